/*
 * Describes an envelope of a status code, a message and a list of DataBean rows, where each row is
 * a wide mutable record. No constructor is declared anywhere, so references start null, isCheck
 * starts false and position starts 0. Several names come in related groups, such as w_maxpay_jp,
 * w_maxpay_jp_edited and newW_maxpay_jp. Each is its own field and no setter touches another, so a
 * caller that needs them to agree must set each one.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

public class BiddingStatusEntity {
    private String code;
    private String msg;
    /**
     * getData returns the stored list itself, so sorting or removing rows through it changes this
     * envelope; the field is null until setData runs.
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
     * Static nested, so rows are created directly. Each row holds sixty-two fields: fifty-eight
     * String values, two Object values, one boolean and one int.
     */
    public static class DataBean {
        private String id;
        private String w_main_category_id;
        private String w_goods_category_id;
        /**
         * State is text, so branching on it compares strings, and a switch on a null w_state
         * throws NullPointerException; check for null first.
         */
        private String w_state;
        private String w_type;
        private String w_user;
        private String w_zwpm;
        private String w_object;
        private String w_link;
        /**
         * This field is independent of w_maxpay_jp_edited and newW_maxpay_jp. For example,
         * setNewW_maxpay_jp("5000") leaves getW_maxpay_jp() returning its earlier value, which may
         * still be null.
         */
        private String w_maxpay_jp;
        private String w_ordertime;
        private String w_overtime;
        private String w_lsh;
        private String w_name;
        private String w_phone;
        private String w_address;
        private String w_email;
        private String w_hf_jp;
        private String w_sj_jp;
        private String w_dgf_jp;
        private String w_dgf_tw;
        private String w_prepay_tw;
        private String w_jbj_jp;
        private String w_ykj;
        private String w_jpnid;
        /**
         * Kept as text, so it must be parsed before any arithmetic, and parsing fails while the
         * field still holds its initial null.
         */
        private String w_rate;
        private String w_tbsl;
        private String w_exbuy;
        private String w_advance;
        private String w_ysfw;
        private String w_cc;
        private String w_ykj_isdone;
        private String w_biduser;
        private String w_bidlock;
        private String w_getype;
        private String w_maxpay_jp_edited;
        /**
         * Typed Object, so it can hold any value. Readers must test it with instanceof before
         * casting, because a wrong cast throws ClassCastException.
         */
        private Object w_notify_tag;
        private String w_imgsrc;
        private String w_zplp_jp;
        private String w_shlp_jp;
        /**
         * w_zplp_jp_edited and w_shlp_jp_edited sit beside w_zplp_jp and w_shlp_jp as separate
         * fields, and no accessor copies between the pairs.
         */
        private String w_zplp_jp_edited;
        private String w_shlp_jp_edited;
        private String w_gs_jp;
        private String w_gs_tw;
        private String w_ifover;
        /**
         * Separate from w_dgf_tw: writing either one leaves the other unchanged.
         */
        private String w_dgf_tw_edited;
        private String w_fwf_update_if;
        private String w_bidtag;
        private String w_losstime;
        private String w_smsnotice;
        private String w_tehuo;
        private String w_notice;
        private String w_smsend_bk;
        private String w_state_loss;
        private String w_2hurry;
        private String w_receive_place;
        private String w_blackname;
        private String w_signal;
        /**
         * This is the only camel-case field in the row; its getter and setter are
         * getNewW_maxpay_jp and setNewW_maxpay_jp.
         */
        private String newW_maxpay_jp;
        /**
         * Primitive, so it starts false and can never be null, which means unset and explicitly
         * false look the same.
         */
        private boolean isCheck;
        /**
         * An int, unlike nearly every other field, so it starts at 0 and cannot be null; a row
         * never given a position is indistinguishable from one set to 0.
         */
        private int position;
        /**
         * Declared last, but its accessors sit between getW_cc and getW_ykj_isdone. As an Object
         * it needs the same instanceof check as w_notify_tag before any cast.
         */
        private Object w_ykj_dotime;

        public String getW_signal() {
            return w_signal;
        }

        public void setW_signal(String w_signal) {
            this.w_signal = w_signal;
        }

        public String getNewW_maxpay_jp() {
            return newW_maxpay_jp;
        }

        public void setNewW_maxpay_jp(String newW_maxpay_jp) {
            this.newW_maxpay_jp = newW_maxpay_jp;
        }

        /**
         * Returns 0 until setPosition runs, and the setter has no range check, so negative values
         * are stored as given.
         */
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Because the getter is isCheck() and the setter is setCheck, JavaBeans introspection sees
         * a property named check, not isCheck.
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

        public String getW_state() {
            return w_state;
        }

        public void setW_state(String w_state) {
            this.w_state = w_state;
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

        public String getW_maxpay_jp() {
            return w_maxpay_jp;
        }

        /**
         * Overwrites only this field; the edited and new variants keep whatever they held.
         */
        public void setW_maxpay_jp(String w_maxpay_jp) {
            this.w_maxpay_jp = w_maxpay_jp;
        }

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

        public String getW_lsh() {
            return w_lsh;
        }

        public void setW_lsh(String w_lsh) {
            this.w_lsh = w_lsh;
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

        public String getW_prepay_tw() {
            return w_prepay_tw;
        }

        public void setW_prepay_tw(String w_prepay_tw) {
            this.w_prepay_tw = w_prepay_tw;
        }

        public String getW_jbj_jp() {
            return w_jbj_jp;
        }

        public void setW_jbj_jp(String w_jbj_jp) {
            this.w_jbj_jp = w_jbj_jp;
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

        public String getW_exbuy() {
            return w_exbuy;
        }

        public void setW_exbuy(String w_exbuy) {
            this.w_exbuy = w_exbuy;
        }

        public String getW_advance() {
            return w_advance;
        }

        public void setW_advance(String w_advance) {
            this.w_advance = w_advance;
        }

        public String getW_ysfw() {
            return w_ysfw;
        }

        public void setW_ysfw(String w_ysfw) {
            this.w_ysfw = w_ysfw;
        }

        public String getW_cc() {
            return w_cc;
        }

        public void setW_cc(String w_cc) {
            this.w_cc = w_cc;
        }

        /**
         * Returns the stored Object unchanged, so the caller performs any cast itself.
         */
        public Object getW_ykj_dotime() {
            return w_ykj_dotime;
        }

        public void setW_ykj_dotime(Object w_ykj_dotime) {
            this.w_ykj_dotime = w_ykj_dotime;
        }

        public String getW_ykj_isdone() {
            return w_ykj_isdone;
        }

        public void setW_ykj_isdone(String w_ykj_isdone) {
            this.w_ykj_isdone = w_ykj_isdone;
        }

        public String getW_biduser() {
            return w_biduser;
        }

        public void setW_biduser(String w_biduser) {
            this.w_biduser = w_biduser;
        }

        public String getW_bidlock() {
            return w_bidlock;
        }

        public void setW_bidlock(String w_bidlock) {
            this.w_bidlock = w_bidlock;
        }

        public String getW_getype() {
            return w_getype;
        }

        public void setW_getype(String w_getype) {
            this.w_getype = w_getype;
        }

        /**
         * Read separately from getW_maxpay_jp, since the two fields are never synchronised.
         */
        public String getW_maxpay_jp_edited() {
            return w_maxpay_jp_edited;
        }

        public void setW_maxpay_jp_edited(String w_maxpay_jp_edited) {
            this.w_maxpay_jp_edited = w_maxpay_jp_edited;
        }

        /**
         * Like getW_ykj_dotime, this returns an untyped Object, so a null check and an instanceof
         * check come before use.
         */
        public Object getW_notify_tag() {
            return w_notify_tag;
        }

        public void setW_notify_tag(Object w_notify_tag) {
            this.w_notify_tag = w_notify_tag;
        }

        public String getW_imgsrc() {
            return w_imgsrc;
        }

        public void setW_imgsrc(String w_imgsrc) {
            this.w_imgsrc = w_imgsrc;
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

        public String getW_zplp_jp_edited() {
            return w_zplp_jp_edited;
        }

        public void setW_zplp_jp_edited(String w_zplp_jp_edited) {
            this.w_zplp_jp_edited = w_zplp_jp_edited;
        }

        public String getW_shlp_jp_edited() {
            return w_shlp_jp_edited;
        }

        public void setW_shlp_jp_edited(String w_shlp_jp_edited) {
            this.w_shlp_jp_edited = w_shlp_jp_edited;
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

        /**
         * Stored as text, like w_gs_jp; the setters relate neither value to the other.
         */
        public void setW_gs_tw(String w_gs_tw) {
            this.w_gs_tw = w_gs_tw;
        }

        public String getW_ifover() {
            return w_ifover;
        }

        public void setW_ifover(String w_ifover) {
            this.w_ifover = w_ifover;
        }

        public String getW_dgf_tw_edited() {
            return w_dgf_tw_edited;
        }

        public void setW_dgf_tw_edited(String w_dgf_tw_edited) {
            this.w_dgf_tw_edited = w_dgf_tw_edited;
        }

        public String getW_fwf_update_if() {
            return w_fwf_update_if;
        }

        public void setW_fwf_update_if(String w_fwf_update_if) {
            this.w_fwf_update_if = w_fwf_update_if;
        }

        public String getW_bidtag() {
            return w_bidtag;
        }

        public void setW_bidtag(String w_bidtag) {
            this.w_bidtag = w_bidtag;
        }

        public String getW_losstime() {
            return w_losstime;
        }

        public void setW_losstime(String w_losstime) {
            this.w_losstime = w_losstime;
        }

        public String getW_smsnotice() {
            return w_smsnotice;
        }

        public void setW_smsnotice(String w_smsnotice) {
            this.w_smsnotice = w_smsnotice;
        }

        public String getW_tehuo() {
            return w_tehuo;
        }

        public void setW_tehuo(String w_tehuo) {
            this.w_tehuo = w_tehuo;
        }

        public String getW_notice() {
            return w_notice;
        }

        public void setW_notice(String w_notice) {
            this.w_notice = w_notice;
        }

        public String getW_smsend_bk() {
            return w_smsend_bk;
        }

        public void setW_smsend_bk(String w_smsend_bk) {
            this.w_smsend_bk = w_smsend_bk;
        }

        public String getW_state_loss() {
            return w_state_loss;
        }

        public void setW_state_loss(String w_state_loss) {
            this.w_state_loss = w_state_loss;
        }

        public String getW_2hurry() {
            return w_2hurry;
        }

        /**
         * The digit after w_ carries straight into the accessor names getW_2hurry and setW_2hurry;
         * the field itself is a plain String.
         */
        public void setW_2hurry(String w_2hurry) {
            this.w_2hurry = w_2hurry;
        }

        public String getW_receive_place() {
            return w_receive_place;
        }

        public void setW_receive_place(String w_receive_place) {
            this.w_receive_place = w_receive_place;
        }

        public String getW_blackname() {
            return w_blackname;
        }

        /**
         * Like every setter in the row, it overwrites without validation and accepts null.
         */
        public void setW_blackname(String w_blackname) {
            this.w_blackname = w_blackname;
        }
    }
}
