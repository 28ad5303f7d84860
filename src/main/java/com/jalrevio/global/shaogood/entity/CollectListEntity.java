/*
 * Models a response whose data part holds two independent lists, goods and saler, next to a code
 * and a message. GoodsBean and SalerBean are flat records of fields plus a boolean isCheck that
 * only setCheck changes, so a caller can mark entries and leave the loaded values untouched. Every
 * setter stores its argument as given, with no parsing, trimming or null check. Every getter
 * returns the stored value: null for references never set and false for isCheck.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

public class CollectListEntity {

    private String code;
    /**
     * A single DataBean, not a list, unlike the data field in ClassBCEntity; it is null until
     * setData runs, so getData().getGoods() needs a null check first.
     */
    private DataBean data;
    private String msg;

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

    public static class DataBean {
        /**
         * goods and saler are separate lists with no shared index, so position i in one says
         * nothing about position i in the other.
         */
        private List<GoodsBean> goods;
        private List<SalerBean> saler;

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * DataBean; it is null until setGoods is called.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Same sharing as getGoods: the caller gets the live list, not a copy.
         */
        public List<SalerBean> getSaler() {
            return saler;
        }

        public void setSaler(List<SalerBean> saler) {
            this.saler = saler;
        }

        /**
         * Flat record of six String fields plus the isCheck flag; nothing here checks that id or
         * any other field is present.
         */
        public static class SalerBean {

            private String w_user;
            private String w_saler;
            private String w_tag;
            private String w_time;
            private String w_cc;
            private String id;
            /**
             * Starts false for each new instance and changes only through setCheck; it is kept
             * apart from the loaded fields, so toggling it leaves them as they were.
             */
            private boolean isCheck;

            /**
             * Under JavaBean naming the accessors isCheck and setCheck name a property called
             * check, while the field itself is isCheck, so tools that go through accessors and
             * tools that read fields see different names.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getW_saler() {
                return w_saler;
            }

            public void setW_saler(String w_saler) {
                this.w_saler = w_saler;
            }

            public String getW_tag() {
                return w_tag;
            }

            public void setW_tag(String w_tag) {
                this.w_tag = w_tag;
            }

            public String getW_time() {
                return w_time;
            }

            public void setW_time(String w_time) {
                this.w_time = w_time;
            }

            public String getW_cc() {
                return w_cc;
            }

            public void setW_cc(String w_cc) {
                this.w_cc = w_cc;
            }

            public String getW_user() {
                return w_user;
            }

            public void setW_user(String w_user) {
                this.w_user = w_user;
            }
        }

        /**
         * Flat record of 39 String fields, two Object fields and the isCheck flag; every String
         * value stays as text, so any numeric use needs the caller to parse it.
         */
        public static class GoodsBean {

            /**
             * SalerBean also has w_user, w_cc and id fields, but the two classes share no code, so
             * a change to one does not carry over to the other.
             */
            private String w_cc;
            private String w_main_category_id;
            private String w_goods_category_id;
            private String w_type;
            private String w_user;
            private String w_zwpm;
            private String w_object;
            private String w_link;
            private String w_maxpay_jp;
            private String w_shlp_jp;
            private String w_zplp_jp;
            private String w_ordertime;
            private String w_overtime;
            private String w_name;
            private String w_phone;
            private String w_imgsrc;
            private String w_address;
            private String w_email;
            /**
             * w_dgf and w_gs each appear twice, once with _jp and once with _tw; the class keeps
             * all four as separate strings and does no conversion between them.
             */
            private String w_hf_jp;
            private String w_sj_jp;
            private String w_dgf_jp;
            private String w_dgf_tw;
            private String w_gs_jp;
            private String w_gs_tw;
            private String w_gjje_tw;
            private String w_prepay_tw;
            private String w_ykj;
            private String w_jpnid;
            private String w_rate;
            private String w_tbsl;
            private String w_ysfw;
            private String w_ze;
            private String w_tzmail_tag;
            private String w_notice;
            private String w_memo_edited;
            private String w_b_if;
            private String w_ifover;
            private String w_add_agent;
            /**
             * id arrives as a String like the rest; nothing here makes it unique within the goods
             * list.
             */
            private String id;
            /**
             * Typed Object rather than String, so it can hold whatever value is set, including a
             * non-text one; callers must check the runtime type before casting.
             */
            private Object w_maxpay_jp_edited;
            /**
             * Also Object, while w_memo_edited is a String, so the two memo fields cannot be
             * assumed to hold the same type.
             */
            private Object w_memo;
            private boolean isCheck;

            /**
             * Same check-versus-isCheck property naming as in SalerBean; it starts false and is
             * independent of the loaded fields.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getW_main_category_id() {
                return w_main_category_id;
            }

            public void setW_main_category_id(String w_main_category_id) {
                this.w_main_category_id = w_main_category_id;
            }

            public String getW_goods_category_id() {
                return w_goods_category_id;
            }

            public void setW_goods_category_id(String w_goods_category_id) {
                this.w_goods_category_id = w_goods_category_id;
            }

            public String getW_type() {
                return w_type;
            }

            public void setW_type(String w_type) {
                this.w_type = w_type;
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

            /**
             * Keeps the text exactly as set; with no parsing, an empty or non-numeric value is
             * stored without error and shows up only where a caller parses it.
             */
            public String getW_maxpay_jp() {
                return w_maxpay_jp;
            }

            public void setW_maxpay_jp(String w_maxpay_jp) {
                this.w_maxpay_jp = w_maxpay_jp;
            }

            /**
             * w_ordertime and w_overtime are plain Strings; this class neither parses them nor
             * checks one against the other.
             */
            public String getW_ordertime() {
                return w_ordertime;
            }

            public void setW_ordertime(String w_ordertime) {
                this.w_ordertime = w_ordertime;
            }

            public String getW_overtime() {
                return w_overtime;
            }

            public void setW_overtime(String w_overtime) {
                this.w_overtime = w_overtime;
            }

            public String getW_name() {
                return w_name;
            }

            public void setW_name(String w_name) {
                this.w_name = w_name;
            }

            public String getW_phone() {
                return w_phone;
            }

            public void setW_phone(String w_phone) {
                this.w_phone = w_phone;
            }

            public String getW_address() {
                return w_address;
            }

            public void setW_address(String w_address) {
                this.w_address = w_address;
            }

            public String getW_email() {
                return w_email;
            }

            public void setW_email(String w_email) {
                this.w_email = w_email;
            }

            public String getW_hf_jp() {
                return w_hf_jp;
            }

            public void setW_hf_jp(String w_hf_jp) {
                this.w_hf_jp = w_hf_jp;
            }

            public String getW_sj_jp() {
                return w_sj_jp;
            }

            public void setW_sj_jp(String w_sj_jp) {
                this.w_sj_jp = w_sj_jp;
            }

            public String getW_dgf_jp() {
                return w_dgf_jp;
            }

            public void setW_dgf_jp(String w_dgf_jp) {
                this.w_dgf_jp = w_dgf_jp;
            }

            public String getW_dgf_tw() {
                return w_dgf_tw;
            }

            public void setW_dgf_tw(String w_dgf_tw) {
                this.w_dgf_tw = w_dgf_tw;
            }

            public String getW_gs_jp() {
                return w_gs_jp;
            }

            public void setW_gs_jp(String w_gs_jp) {
                this.w_gs_jp = w_gs_jp;
            }

            public String getW_gs_tw() {
                return w_gs_tw;
            }

            public void setW_gs_tw(String w_gs_tw) {
                this.w_gs_tw = w_gs_tw;
            }

            public String getW_gjje_tw() {
                return w_gjje_tw;
            }

            public void setW_gjje_tw(String w_gjje_tw) {
                this.w_gjje_tw = w_gjje_tw;
            }

            public String getW_prepay_tw() {
                return w_prepay_tw;
            }

            public void setW_prepay_tw(String w_prepay_tw) {
                this.w_prepay_tw = w_prepay_tw;
            }

            public String getW_ykj() {
                return w_ykj;
            }

            public void setW_ykj(String w_ykj) {
                this.w_ykj = w_ykj;
            }

            public String getW_jpnid() {
                return w_jpnid;
            }

            public void setW_jpnid(String w_jpnid) {
                this.w_jpnid = w_jpnid;
            }

            public String getW_rate() {
                return w_rate;
            }

            public void setW_rate(String w_rate) {
                this.w_rate = w_rate;
            }

            public String getW_tbsl() {
                return w_tbsl;
            }

            public void setW_tbsl(String w_tbsl) {
                this.w_tbsl = w_tbsl;
            }

            public String getW_ysfw() {
                return w_ysfw;
            }

            public void setW_ysfw(String w_ysfw) {
                this.w_ysfw = w_ysfw;
            }

            public String getW_ze() {
                return w_ze;
            }

            public void setW_ze(String w_ze) {
                this.w_ze = w_ze;
            }

            public String getW_tzmail_tag() {
                return w_tzmail_tag;
            }

            public void setW_tzmail_tag(String w_tzmail_tag) {
                this.w_tzmail_tag = w_tzmail_tag;
            }

            public String getW_cc() {
                return w_cc;
            }

            public void setW_cc(String w_cc) {
                this.w_cc = w_cc;
            }

            public String getW_notice() {
                return w_notice;
            }

            public void setW_notice(String w_notice) {
                this.w_notice = w_notice;
            }

            /**
             * Returns Object; a cast to String fails at run time with ClassCastException if
             * something other than a String was stored.
             */
            public Object getW_maxpay_jp_edited() {
                return w_maxpay_jp_edited;
            }

            public void setW_maxpay_jp_edited(Object w_maxpay_jp_edited) {
                this.w_maxpay_jp_edited = w_maxpay_jp_edited;
            }

            /**
             * Same as getW_maxpay_jp_edited: the Object is returned unchanged, and it is null
             * until set.
             */
            public Object getW_memo() {
                return w_memo;
            }

            public void setW_memo(Object w_memo) {
                this.w_memo = w_memo;
            }

            public String getW_memo_edited() {
                return w_memo_edited;
            }

            public void setW_memo_edited(String w_memo_edited) {
                this.w_memo_edited = w_memo_edited;
            }

            public String getW_shlp_jp() {
                return w_shlp_jp;
            }

            public void setW_shlp_jp(String w_shlp_jp) {
                this.w_shlp_jp = w_shlp_jp;
            }

            public String getW_zplp_jp() {
                return w_zplp_jp;
            }

            public void setW_zplp_jp(String w_zplp_jp) {
                this.w_zplp_jp = w_zplp_jp;
            }

            public String getW_imgsrc() {
                return w_imgsrc;
            }

            public void setW_imgsrc(String w_imgsrc) {
                this.w_imgsrc = w_imgsrc;
            }

            /**
             * Stored as Strings like the rest, so any value set is returned unchanged; the class
             * puts no fixed set of allowed values on w_b_if or w_ifover.
             */
            public String getW_b_if() {
                return w_b_if;
            }

            public void setW_b_if(String w_b_if) {
                this.w_b_if = w_b_if;
            }

            public String getW_ifover() {
                return w_ifover;
            }

            public void setW_ifover(String w_ifover) {
                this.w_ifover = w_ifover;
            }

            public String getW_add_agent() {
                return w_add_agent;
            }

            public void setW_add_agent(String w_add_agent) {
                this.w_add_agent = w_add_agent;
            }
        }
    }
}
