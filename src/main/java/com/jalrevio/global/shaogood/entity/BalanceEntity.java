/*
 * Wraps a status code, a message and a list of DataBean rows, where each row is a flat record of
 * twenty-one text fields. Both levels are mutable beans with no declared constructors, so
 * everything starts null, and the setters keep the exact references passed in. The envelope has
 * the same code, msg and data shape as AddressEntity and BiddingStatusEntity, but the three
 * classes share no base type, so code that reads the status must be written against each class
 * separately.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

public class BalanceEntity {
    private String code;
    private String msg;
    /**
     * data may still be null after construction, and getData hands back the stored list itself, so
     * edits through it change this entity.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including any whose values look numeric. Summing or comparing them
     * needs parsing first, because text comparison misorders numbers: "100".compareTo("9") is
     * negative.
     */
    public static class DataBean {

        /**
         * Rows match on id only by string equality, so "01" and "1" count as different ids.
         */
        private String id;
        private String w_user;
        private String w_zwpm;
        private String w_object;
        private String w_link;
        private String w_fse;
        private String w_yk;
        private String w_jk;
        private String w_sz;
        /**
         * Kept as raw text with no parsing, so any ordering by this value depends entirely on the
         * format the text arrives in.
         */
        private String w_time;
        private String w_cause;
        private String w_module;
        /**
         * The same name appears on AddCollectEntity and BiddingStatusEntity.DataBean, but nothing
         * in these classes links rows across the types.
         */
        private String w_jpnid;
        private String w_cc;
        private String w_type;
        private String w_ysfw;
        /**
         * w_zplp_jp and w_shlp_jp also appear on BiddingStatusEntity.DataBean, which has separate
         * _edited variants that this row does not have.
         */
        private String w_zplp_jp;
        private String w_shlp_jp;
        private String w_myid;
        /**
         * Stored as plain text; the setter applies no format check.
         */
        private String w_ip;
        private String w_ccode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getW_user() {
            return w_user;
        }

        public void setW_user(String w_user) {
            this.w_user = w_user;
        }

        public String getW_zwpm() {
            return w_zwpm;
        }

        public void setW_zwpm(String w_zwpm) {
            this.w_zwpm = w_zwpm;
        }

        public String getW_object() {
            return w_object;
        }

        public void setW_object(String w_object) {
            this.w_object = w_object;
        }

        public String getW_link() {
            return w_link;
        }

        public void setW_link(String w_link) {
            this.w_link = w_link;
        }

        public String getW_fse() {
            return w_fse;
        }

        public void setW_fse(String w_fse) {
            this.w_fse = w_fse;
        }

        public String getW_yk() {
            return w_yk;
        }

        public void setW_yk(String w_yk) {
            this.w_yk = w_yk;
        }

        public String getW_jk() {
            return w_jk;
        }

        public void setW_jk(String w_jk) {
            this.w_jk = w_jk;
        }

        public String getW_sz() {
            return w_sz;
        }

        public void setW_sz(String w_sz) {
            this.w_sz = w_sz;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getW_cause() {
            return w_cause;
        }

        public void setW_cause(String w_cause) {
            this.w_cause = w_cause;
        }

        public String getW_module() {
            return w_module;
        }

        public void setW_module(String w_module) {
            this.w_module = w_module;
        }

        public String getW_jpnid() {
            return w_jpnid;
        }

        public void setW_jpnid(String w_jpnid) {
            this.w_jpnid = w_jpnid;
        }

        public String getW_cc() {
            return w_cc;
        }

        public void setW_cc(String w_cc) {
            this.w_cc = w_cc;
        }

        public String getW_type() {
            return w_type;
        }

        public void setW_type(String w_type) {
            this.w_type = w_type;
        }

        public String getW_ysfw() {
            return w_ysfw;
        }

        public void setW_ysfw(String w_ysfw) {
            this.w_ysfw = w_ysfw;
        }

        public String getW_zplp_jp() {
            return w_zplp_jp;
        }

        public void setW_zplp_jp(String w_zplp_jp) {
            this.w_zplp_jp = w_zplp_jp;
        }

        public String getW_shlp_jp() {
            return w_shlp_jp;
        }

        public void setW_shlp_jp(String w_shlp_jp) {
            this.w_shlp_jp = w_shlp_jp;
        }

        public String getW_myid() {
            return w_myid;
        }

        public void setW_myid(String w_myid) {
            this.w_myid = w_myid;
        }

        public String getW_ip() {
            return w_ip;
        }

        public void setW_ip(String w_ip) {
            this.w_ip = w_ip;
        }

        public String getW_ccode() {
            return w_ccode;
        }

        /**
         * Like every setter in this row, it overwrites the field without validation and accepts
         * null.
         */
        public void setW_ccode(String w_ccode) {
            this.w_ccode = w_ccode;
        }
    }
}
