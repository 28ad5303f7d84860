/*
 * Holds one parsed reply with a top-level code and msg, a nested DataBean of status fields and a
 * separate dataJson string. When Gson parses into this class it fills the fields directly by
 * reflection, so each JSON key must match a field name or its @SerializedName value. The getters
 * and setters are only for callers.
 */
package com.jalrevio.global.shaogood.entity;

import com.google.gson.annotations.SerializedName;

public class OrderStatusNumber {
    /**
     * The code is kept as a String, so callers compare text, not numbers, and it is null when the
     * reply has no code key.
     */
    private String code;
    private DataBean data;
    private String msg;
    private String dataJson;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    /**
     * Every DataBean value is a String, even where the name reads like an amount, so a caller that
     * needs a number must parse it and handle null when the key was absent.
     */
    public static class DataBean {
        private String goods;
        private String remain;
        private String remainappear;
        private String saler;
        private String coin;
        @SerializedName("auction-a")
        private String auctiona;
        @SerializedName("auction-b")
        private String auctionb;
        @SerializedName("close-a")
        private String closea;
        @SerializedName("close-b")
        private String closeb;
        @SerializedName("loss-a")
        private String lossa;
        @SerializedName("loss-b")
        private String lossb;
        private String storage;
        private String send;
        /**
         * The same hyphen mapping applies here. A key that matches neither a field name nor an
         * annotation value is skipped during parsing.
         */
        @SerializedName("notice-j")
        private String noticej;
        @SerializedName("notice-u")
        private String noticeu;
        private String sent;
        private String finish;

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getSaler() {
            return saler;
        }

        public void setSaler(String saler) {
            this.saler = saler;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getRemainappear() {
            return remainappear;
        }

        public void setRemainappear(String remainappear) {
            this.remainappear = remainappear;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getAuctiona() {
            return auctiona;
        }

        public void setAuctiona(String auctiona) {
            this.auctiona = auctiona;
        }

        public String getAuctionb() {
            return auctionb;
        }

        public void setAuctionb(String auctionb) {
            this.auctionb = auctionb;
        }

        public String getCloseb() {
            return closeb;
        }

        public void setCloseb(String closeb) {
            this.closeb = closeb;
        }

        public String getLossa() {
            return lossa;
        }

        public void setLossa(String lossa) {
            this.lossa = lossa;
        }

        public String getLossb() {
            return lossb;
        }

        public void setLossb(String lossb) {
            this.lossb = lossb;
        }

        public String getStorage() {
            return storage;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public String getSend() {
            return send;
        }

        public void setSend(String send) {
            this.send = send;
        }

        public String getNoticej() {
            return noticej;
        }

        public void setNoticej(String noticej) {
            this.noticej = noticej;
        }

        public String getNoticeu() {
            return noticeu;
        }

        public void setNoticeu(String noticeu) {
            this.noticeu = noticeu;
        }

        public String getSent() {
            return sent;
        }

        public void setSent(String sent) {
            this.sent = sent;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }
    }
}
