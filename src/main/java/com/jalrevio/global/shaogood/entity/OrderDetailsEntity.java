/*
 * Holds one decoded order-details response: a top-level code and msg, and a data object whose
 * fields and nested transport record Gson fills from JSON keys that match the field names exactly.
 * Gson writes the fields directly by reflection, so the getters and setters play no part in
 * parsing and serve only the code that reads or builds the object afterwards. Values nest in one
 * direction, from OrderDetailsEntity to DataBean to Transport to a list of DataBeanY entries, and
 * any key absent from the JSON leaves its field null. Instances share no state, and no call order
 * is required.
 */
package com.jalrevio.global.shaogood.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsEntity {

    /**
     * Declared as String, so a numeric JSON code is stored as its literal text: 200 becomes "200".
     * Callers comparing it must compare strings, and a missing key leaves it null rather than
     * empty.
     */
    private String code;
    /**
     * Filled from the "msg" key as raw text; nothing here checks or trims it.
     */
    private String msg;
    /**
     * A single object here, not a list, unlike the field of the same name inside Transport. It
     * stays null when the key is absent or explicitly null, so any chain such as
     * getData().getTransport() needs a null check first.
     */
    private DataBean data;

    /**
     * Returns whatever Gson or setCode last stored, which may be null.
     */
    public String getCode() {
        return code;
    }

    /**
     * Stores the value with no check; null and empty strings are accepted unchanged.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * holder of this entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so that Gson can create it without an enclosing OrderDetailsEntity instance. It has
     * no constructor, so the implicit no-argument one is used, and every field starts null until
     * Gson or a setter assigns it.
     */
    public static class DataBean {

        /**
         * Every field in DataBean except transport is a String, and this class does no parsing or
         * formatting of any of them. A JSON number or boolean at one of these keys arrives as its
         * text, for example 1 becomes "1" and true becomes "true". A JSON object or array at one
         * of them makes Gson throw JsonSyntaxException and abort the whole parse.
         */
        private String w_state;
        private String id;
        private String w_main_category_id;
        private String w_goods_category_id;
        private String w_type;
        private String w_user;
        private String w_zwpm;
        private String w_object;
        private String w_link;
        private String w_coins;
        private String w_maxpay_jp;
        private String w_bidpay_jp;
        private String w_prepay_tw;
        private String w_tb_tw;
        private String w_sb_tw;
        private String w_ordertime;
        private String w_overtime;
        private String w_jbj_jp;
        private String w_sj_jp;
        private String w_yz_jp;
        private String w_gs_jp;
        /**
         * The annotation binds the JSON key "21", which cannot be a Java identifier, to this
         * field. The field can be renamed freely while the annotation stays; without it Gson would
         * look for a key named "field21" instead, and the value would stay null.
         */
        @SerializedName("21")
        private String field21;
        /**
         * This field and the matching _edited field below are separate JSON keys stored side by
         * side.
         */
        private String w_hf_jp;
        /**
         * Nothing in this class copies, compares or prefers one of a base/_edited pair over the
         * other, so which one a caller shows is decided entirely outside this class. The same
         * holds for every other _edited pair in DataBean.
         */
        private String w_hf_jp_edited;
        private String w_dgf_jp;
        private String w_gjyz_tw;
        private String w_gs_tw;
        private String w_dgf_tw;
        private String w_total_tw;
        private String w_name;
        private String w_phone;
        private String w_address;
        private String w_email;
        private String w_tz_tag;
        private String w_ykj;
        private String w_ykj_dotime;
        private String w_ykj_isdone;
        private String w_lsh;
        private String w_sj_jp_edited;
        private String w_yz_jp_edited;
        private String w_gjyz_tw_edited;
        private String w_gs_tw_edited;
        private String w_dgf_tw_edited;
        private String w_jpnid;
        private String w_rate;
        private String w_gb_tag;
        private String w_dfzt;
        private String w_tbsl;
        private String w_ysfw;
        private String w_ze;
        private String w_cc;
        private String w_hwsh;
        private String w_hwshtime;
        private String w_hwzfze;
        private String w_jjrq;
        private String w_notice;
        private String w_dhsj_cn;
        private String w_ems_zzfh;
        private String w_photo_jp;
        private String w_photo_jp1;
        private String w_photo_jp2;
        private String w_zplp_jp;
        private String w_zplp_jp_edited;
        private String w_shlp_jp;
        private String w_shlp_jp_edited;
        private String w_imgsrc;
        private String w_time_jp;
        private String w_exbuy;
        private String w_advance;
        private String w_biduser;
        private String w_bidlock;
        private String w_ab_tag;
        private String w_getype;
        private String w_ifover;
        private String w_bidtag;
        private String w_upload_time;
        private String w_kg_input;
        private String w_kg_input_edited;
        private String w_if_ch;
        private String w_kgs;
        private String w_gs_jp_edited;
        private String w_smsnotice;
        private String w_tehuo;
        private String w_store_jp;
        private String w_store_jp_edited;
        private String w_gnyz_tw;
        private String w_gnyz_tw_edited;
        private String w_tehuo_allow;
        private String w_docid;
        private String w_sendbag;
        private String w_sendcheck;
        private String w_notice_arr;
        private String w_q_anjian;
        /**
         * caiji and caijizhong, like used_lucky_type further down, carry no w_ prefix. Gson
         * matches key names exactly, so these must keep their spelling even though they break the
         * pattern of the neighbouring fields.
         */
        private String caiji;
        private String caijizhong;
        private String w_attwday;
        private String w_docid_date;
        private String w_newbag;
        private String w_newbag_edited;
        private String w_mgf;
        private String w_cangchu;
        private String w_cangchu_edited;
        private String w_updown;
        private String w_special;
        /**
         * Bound to the JSON key "used_lucky_type" exactly; adding a w_ prefix for consistency
         * would leave it null after parsing.
         */
        private String used_lucky_type;
        private String w_receive_place;
        private String w_blackname;
        private String w_hktime;

        /**
         * A nested object, not a string, so a JSON string at the "transport" key would fail the
         * parse. It stays null when the key is missing, and callers must check before reading its
         * fields or list.
         */
        private Transport transport;
        /**
         * ysfwstr, ysfw and the earlier w_ysfw are three distinct JSON keys held in three
         * independent fields. No code here keeps them in step, so setting one leaves the other two
         * untouched.
         */
        private String ysfwstr;
        private String ysfw;

        /**
         * Returns the stored Transport reference, not a copy, so edits made through it are seen by
         * this DataBean.
         */
        public Transport getTransport() {
            return transport;
        }

        /**
         * Replaces the whole Transport; passing null clears it without any check.
         */
        public void setTransport(Transport transport) {
            this.transport = transport;
        }

        /**
         * Each accessor pair from here on only reads or writes its one field. Setters run no
         * validation and accept null and empty strings as given, and Gson never calls them while
         * parsing, so logic added to a setter would not run for parsed data.
         */
        public String getW_state() {
            return w_state;
        }

        public void setW_state(String w_state) {
            this.w_state = w_state;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getW_coins() {
            return w_coins;
        }

        public void setW_coins(String w_coins) {
            this.w_coins = w_coins;
        }

        public String getW_maxpay_jp() {
            return w_maxpay_jp;
        }

        public void setW_maxpay_jp(String w_maxpay_jp) {
            this.w_maxpay_jp = w_maxpay_jp;
        }

        public String getW_bidpay_jp() {
            return w_bidpay_jp;
        }

        public void setW_bidpay_jp(String w_bidpay_jp) {
            this.w_bidpay_jp = w_bidpay_jp;
        }

        public String getW_prepay_tw() {
            return w_prepay_tw;
        }

        public void setW_prepay_tw(String w_prepay_tw) {
            this.w_prepay_tw = w_prepay_tw;
        }

        public String getW_tb_tw() {
            return w_tb_tw;
        }

        public void setW_tb_tw(String w_tb_tw) {
            this.w_tb_tw = w_tb_tw;
        }

        public String getW_sb_tw() {
            return w_sb_tw;
        }

        public void setW_sb_tw(String w_sb_tw) {
            this.w_sb_tw = w_sb_tw;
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

        public String getW_jbj_jp() {
            return w_jbj_jp;
        }

        public void setW_jbj_jp(String w_jbj_jp) {
            this.w_jbj_jp = w_jbj_jp;
        }

        public String getW_sj_jp() {
            return w_sj_jp;
        }

        public void setW_sj_jp(String w_sj_jp) {
            this.w_sj_jp = w_sj_jp;
        }

        public String getW_yz_jp() {
            return w_yz_jp;
        }

        public void setW_yz_jp(String w_yz_jp) {
            this.w_yz_jp = w_yz_jp;
        }

        public String getW_gs_jp() {
            return w_gs_jp;
        }

        public void setW_gs_jp(String w_gs_jp) {
            this.w_gs_jp = w_gs_jp;
        }

        /**
         * The accessor name get_$21 does not follow the field name. Gson ignores methods, so this
         * name matters only to the callers that use it, and renaming it has no effect on parsing.
         */
        public String get_$21() {
            return field21;
        }

        /**
         * Writes the same field that the "21" key fills during parsing.
         */
        public void set_$21(String field21) {
            this.field21 = field21;
        }

        public String getW_hf_jp() {
            return w_hf_jp;
        }

        public void setW_hf_jp(String w_hf_jp) {
            this.w_hf_jp = w_hf_jp;
        }

        public String getW_hf_jp_edited() {
            return w_hf_jp_edited;
        }

        public void setW_hf_jp_edited(String w_hf_jp_edited) {
            this.w_hf_jp_edited = w_hf_jp_edited;
        }

        public String getW_dgf_jp() {
            return w_dgf_jp;
        }

        public void setW_dgf_jp(String w_dgf_jp) {
            this.w_dgf_jp = w_dgf_jp;
        }

        public String getW_gjyz_tw() {
            return w_gjyz_tw;
        }

        public void setW_gjyz_tw(String w_gjyz_tw) {
            this.w_gjyz_tw = w_gjyz_tw;
        }

        public String getW_gs_tw() {
            return w_gs_tw;
        }

        public void setW_gs_tw(String w_gs_tw) {
            this.w_gs_tw = w_gs_tw;
        }

        public String getW_dgf_tw() {
            return w_dgf_tw;
        }

        public void setW_dgf_tw(String w_dgf_tw) {
            this.w_dgf_tw = w_dgf_tw;
        }

        public String getW_total_tw() {
            return w_total_tw;
        }

        public void setW_total_tw(String w_total_tw) {
            this.w_total_tw = w_total_tw;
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

        public String getW_tz_tag() {
            return w_tz_tag;
        }

        public void setW_tz_tag(String w_tz_tag) {
            this.w_tz_tag = w_tz_tag;
        }

        public String getW_ykj() {
            return w_ykj;
        }

        public void setW_ykj(String w_ykj) {
            this.w_ykj = w_ykj;
        }

        public String getW_ykj_dotime() {
            return w_ykj_dotime;
        }

        public void setW_ykj_dotime(String w_ykj_dotime) {
            this.w_ykj_dotime = w_ykj_dotime;
        }

        public String getW_ykj_isdone() {
            return w_ykj_isdone;
        }

        public void setW_ykj_isdone(String w_ykj_isdone) {
            this.w_ykj_isdone = w_ykj_isdone;
        }

        public String getW_lsh() {
            return w_lsh;
        }

        public void setW_lsh(String w_lsh) {
            this.w_lsh = w_lsh;
        }

        public String getW_sj_jp_edited() {
            return w_sj_jp_edited;
        }

        public void setW_sj_jp_edited(String w_sj_jp_edited) {
            this.w_sj_jp_edited = w_sj_jp_edited;
        }

        public String getW_yz_jp_edited() {
            return w_yz_jp_edited;
        }

        public void setW_yz_jp_edited(String w_yz_jp_edited) {
            this.w_yz_jp_edited = w_yz_jp_edited;
        }

        public String getW_gjyz_tw_edited() {
            return w_gjyz_tw_edited;
        }

        public void setW_gjyz_tw_edited(String w_gjyz_tw_edited) {
            this.w_gjyz_tw_edited = w_gjyz_tw_edited;
        }

        public String getW_gs_tw_edited() {
            return w_gs_tw_edited;
        }

        public void setW_gs_tw_edited(String w_gs_tw_edited) {
            this.w_gs_tw_edited = w_gs_tw_edited;
        }

        public String getW_dgf_tw_edited() {
            return w_dgf_tw_edited;
        }

        public void setW_dgf_tw_edited(String w_dgf_tw_edited) {
            this.w_dgf_tw_edited = w_dgf_tw_edited;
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

        public String getW_gb_tag() {
            return w_gb_tag;
        }

        public void setW_gb_tag(String w_gb_tag) {
            this.w_gb_tag = w_gb_tag;
        }

        public String getW_dfzt() {
            return w_dfzt;
        }

        public void setW_dfzt(String w_dfzt) {
            this.w_dfzt = w_dfzt;
        }

        public String getW_tbsl() {
            return w_tbsl;
        }

        public void setW_tbsl(String w_tbsl) {
            this.w_tbsl = w_tbsl;
        }

        /**
         * Reads w_ysfw only; the separate ysfw and ysfwstr fields have their own accessors near
         * the end of DataBean.
         */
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

        public String getW_cc() {
            return w_cc;
        }

        public void setW_cc(String w_cc) {
            this.w_cc = w_cc;
        }

        public String getW_hwsh() {
            return w_hwsh;
        }

        public void setW_hwsh(String w_hwsh) {
            this.w_hwsh = w_hwsh;
        }

        public String getW_hwshtime() {
            return w_hwshtime;
        }

        public void setW_hwshtime(String w_hwshtime) {
            this.w_hwshtime = w_hwshtime;
        }

        public String getW_hwzfze() {
            return w_hwzfze;
        }

        public void setW_hwzfze(String w_hwzfze) {
            this.w_hwzfze = w_hwzfze;
        }

        public String getW_jjrq() {
            return w_jjrq;
        }

        public void setW_jjrq(String w_jjrq) {
            this.w_jjrq = w_jjrq;
        }

        public String getW_notice() {
            return w_notice;
        }

        public void setW_notice(String w_notice) {
            this.w_notice = w_notice;
        }

        public String getW_dhsj_cn() {
            return w_dhsj_cn;
        }

        public void setW_dhsj_cn(String w_dhsj_cn) {
            this.w_dhsj_cn = w_dhsj_cn;
        }

        public String getW_ems_zzfh() {
            return w_ems_zzfh;
        }

        public void setW_ems_zzfh(String w_ems_zzfh) {
            this.w_ems_zzfh = w_ems_zzfh;
        }

        public String getW_photo_jp() {
            return w_photo_jp;
        }

        public void setW_photo_jp(String w_photo_jp) {
            this.w_photo_jp = w_photo_jp;
        }

        public String getW_photo_jp1() {
            return w_photo_jp1;
        }

        public void setW_photo_jp1(String w_photo_jp1) {
            this.w_photo_jp1 = w_photo_jp1;
        }

        public String getW_photo_jp2() {
            return w_photo_jp2;
        }

        public void setW_photo_jp2(String w_photo_jp2) {
            this.w_photo_jp2 = w_photo_jp2;
        }

        public String getW_zplp_jp() {
            return w_zplp_jp;
        }

        public void setW_zplp_jp(String w_zplp_jp) {
            this.w_zplp_jp = w_zplp_jp;
        }

        public String getW_zplp_jp_edited() {
            return w_zplp_jp_edited;
        }

        public void setW_zplp_jp_edited(String w_zplp_jp_edited) {
            this.w_zplp_jp_edited = w_zplp_jp_edited;
        }

        public String getW_shlp_jp() {
            return w_shlp_jp;
        }

        public void setW_shlp_jp(String w_shlp_jp) {
            this.w_shlp_jp = w_shlp_jp;
        }

        public String getW_shlp_jp_edited() {
            return w_shlp_jp_edited;
        }

        public void setW_shlp_jp_edited(String w_shlp_jp_edited) {
            this.w_shlp_jp_edited = w_shlp_jp_edited;
        }

        public String getW_imgsrc() {
            return w_imgsrc;
        }

        public void setW_imgsrc(String w_imgsrc) {
            this.w_imgsrc = w_imgsrc;
        }

        public String getW_time_jp() {
            return w_time_jp;
        }

        public void setW_time_jp(String w_time_jp) {
            this.w_time_jp = w_time_jp;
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

        public String getW_ab_tag() {
            return w_ab_tag;
        }

        public void setW_ab_tag(String w_ab_tag) {
            this.w_ab_tag = w_ab_tag;
        }

        public String getW_getype() {
            return w_getype;
        }

        public void setW_getype(String w_getype) {
            this.w_getype = w_getype;
        }

        public String getW_ifover() {
            return w_ifover;
        }

        public void setW_ifover(String w_ifover) {
            this.w_ifover = w_ifover;
        }

        public String getW_bidtag() {
            return w_bidtag;
        }

        public void setW_bidtag(String w_bidtag) {
            this.w_bidtag = w_bidtag;
        }

        public String getW_upload_time() {
            return w_upload_time;
        }

        public void setW_upload_time(String w_upload_time) {
            this.w_upload_time = w_upload_time;
        }

        public String getW_kg_input() {
            return w_kg_input;
        }

        public void setW_kg_input(String w_kg_input) {
            this.w_kg_input = w_kg_input;
        }

        public String getW_kg_input_edited() {
            return w_kg_input_edited;
        }

        public void setW_kg_input_edited(String w_kg_input_edited) {
            this.w_kg_input_edited = w_kg_input_edited;
        }

        public String getW_if_ch() {
            return w_if_ch;
        }

        public void setW_if_ch(String w_if_ch) {
            this.w_if_ch = w_if_ch;
        }

        public String getW_kgs() {
            return w_kgs;
        }

        public void setW_kgs(String w_kgs) {
            this.w_kgs = w_kgs;
        }

        public String getW_gs_jp_edited() {
            return w_gs_jp_edited;
        }

        public void setW_gs_jp_edited(String w_gs_jp_edited) {
            this.w_gs_jp_edited = w_gs_jp_edited;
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

        public String getW_store_jp() {
            return w_store_jp;
        }

        public void setW_store_jp(String w_store_jp) {
            this.w_store_jp = w_store_jp;
        }

        public String getW_store_jp_edited() {
            return w_store_jp_edited;
        }

        public void setW_store_jp_edited(String w_store_jp_edited) {
            this.w_store_jp_edited = w_store_jp_edited;
        }

        public String getW_gnyz_tw() {
            return w_gnyz_tw;
        }

        public void setW_gnyz_tw(String w_gnyz_tw) {
            this.w_gnyz_tw = w_gnyz_tw;
        }

        public String getW_gnyz_tw_edited() {
            return w_gnyz_tw_edited;
        }

        public void setW_gnyz_tw_edited(String w_gnyz_tw_edited) {
            this.w_gnyz_tw_edited = w_gnyz_tw_edited;
        }

        public String getW_tehuo_allow() {
            return w_tehuo_allow;
        }

        public void setW_tehuo_allow(String w_tehuo_allow) {
            this.w_tehuo_allow = w_tehuo_allow;
        }

        public String getW_docid() {
            return w_docid;
        }

        public void setW_docid(String w_docid) {
            this.w_docid = w_docid;
        }

        public String getW_sendbag() {
            return w_sendbag;
        }

        public void setW_sendbag(String w_sendbag) {
            this.w_sendbag = w_sendbag;
        }

        public String getW_sendcheck() {
            return w_sendcheck;
        }

        public void setW_sendcheck(String w_sendcheck) {
            this.w_sendcheck = w_sendcheck;
        }

        public String getW_notice_arr() {
            return w_notice_arr;
        }

        public void setW_notice_arr(String w_notice_arr) {
            this.w_notice_arr = w_notice_arr;
        }

        public String getW_q_anjian() {
            return w_q_anjian;
        }

        public void setW_q_anjian(String w_q_anjian) {
            this.w_q_anjian = w_q_anjian;
        }

        public String getCaiji() {
            return caiji;
        }

        public void setCaiji(String caiji) {
            this.caiji = caiji;
        }

        public String getCaijizhong() {
            return caijizhong;
        }

        public void setCaijizhong(String caijizhong) {
            this.caijizhong = caijizhong;
        }

        public String getW_attwday() {
            return w_attwday;
        }

        public void setW_attwday(String w_attwday) {
            this.w_attwday = w_attwday;
        }

        public String getW_docid_date() {
            return w_docid_date;
        }

        public void setW_docid_date(String w_docid_date) {
            this.w_docid_date = w_docid_date;
        }

        public String getW_newbag() {
            return w_newbag;
        }

        public void setW_newbag(String w_newbag) {
            this.w_newbag = w_newbag;
        }

        public String getW_newbag_edited() {
            return w_newbag_edited;
        }

        public void setW_newbag_edited(String w_newbag_edited) {
            this.w_newbag_edited = w_newbag_edited;
        }

        public String getW_mgf() {
            return w_mgf;
        }

        public void setW_mgf(String w_mgf) {
            this.w_mgf = w_mgf;
        }

        public String getW_cangchu() {
            return w_cangchu;
        }

        public void setW_cangchu(String w_cangchu) {
            this.w_cangchu = w_cangchu;
        }

        public String getW_cangchu_edited() {
            return w_cangchu_edited;
        }

        public void setW_cangchu_edited(String w_cangchu_edited) {
            this.w_cangchu_edited = w_cangchu_edited;
        }

        public String getW_updown() {
            return w_updown;
        }

        public void setW_updown(String w_updown) {
            this.w_updown = w_updown;
        }

        public String getW_special() {
            return w_special;
        }

        public void setW_special(String w_special) {
            this.w_special = w_special;
        }

        public String getUsed_lucky_type() {
            return used_lucky_type;
        }

        public void setUsed_lucky_type(String used_lucky_type) {
            this.used_lucky_type = used_lucky_type;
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

        public void setW_blackname(String w_blackname) {
            this.w_blackname = w_blackname;
        }

        public String getW_hktime() {
            return w_hktime;
        }

        public void setW_hktime(String w_hktime) {
            this.w_hktime = w_hktime;
        }

        /**
         * Reads the unprefixed ysfw field, not w_ysfw. The two come from different JSON keys and
         * can hold different values.
         */
        public String getYsfw() {
            return ysfw;
        }

        public void setYsfw(String ysfw) {
            this.ysfw = ysfw;
        }

        public String getYsfwstr() {
            return ysfwstr;
        }

        public void setYsfwstr(String ysfwstr) {
            this.ysfwstr = ysfwstr;
        }

        /**
         * These two accessors sit at the end although their fields are declared near the top; Gson
         * binds by field name, so declaration and accessor order has no effect on parsing.
         */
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

        /**
         * Static for the same reason as DataBean: Gson can create it without an outer instance. It
         * groups the tracking record stored under the "transport" key, with scalar fields and a
         * list of entries. Like DataBean it has no constructor, so every field stays null until
         * filled.
         */
        public static class Transport {

            /**
             * Scalar fields of the transport record, each filled from a key of the same name and
             * kept as raw text.
             */
            private String message;
            private String nu;
            private String com;
            /**
             * ischeck, condition, status and state are plain strings, so a numeric or boolean
             * value in the JSON is stored as its text form, for example 0 becomes "0".
             */
            private String ischeck;
            private String condition;
            private String status;
            private String state;
            /**
             * Unlike the outer data field this one is a list. Gson reads the element type
             * DataBeanY from the generic declaration and keeps the order of the JSON array. An
             * empty array gives an empty list, but a missing or null key gives null, so callers
             * iterating it must check for null first.
             */
            private List<DataBeanY> data;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getNu() {
                return nu;
            }

            public void setNu(String nu) {
                this.nu = nu;
            }

            public String getIscheck() {
                return ischeck;
            }

            public void setIscheck(String ischeck) {
                this.ischeck = ischeck;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getCom() {
                return com;
            }

            public void setCom(String com) {
                this.com = com;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Returns the stored list itself, so adding, removing or reordering entries through it
             * changes this Transport.
             */
            public List<DataBeanY> getData() {
                return data;
            }

            /**
             * Stores the caller's list reference without copying, so later changes the caller
             * makes to that list show through here. Null is accepted and clears the entries.
             */
            public void setData(List<DataBeanY> data) {
                this.data = data;
            }

            /**
             * One entry of the transport list. Entries keep the order of the JSON array, and this
             * class neither sorts them nor removes duplicates.
             */
            public static class DataBeanY {

                /**
                 * time and ftime are both kept as text from their own keys; any date handling or
                 * comparison between them is left to callers.
                 */
                private String time;
                private String ftime;
                /**
                 * context and location are filled from keys of the same names and may be null when
                 * an entry omits them.
                 */
                private String context;
                private String location;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getFtime() {
                    return ftime;
                }

                public void setFtime(String ftime) {
                    this.ftime = ftime;
                }

                /**
                 * Returns the raw context text, null if the entry had no such key.
                 */
                public String getContext() {
                    return context;
                }

                public void setContext(String context) {
                    this.context = context;
                }

                public String getLocation() {
                    return location;
                }

                /**
                 * Stores the location with no check; null is kept as is.
                 */
                public void setLocation(String location) {
                    this.location = location;
                }
            }
        }
    }
}
