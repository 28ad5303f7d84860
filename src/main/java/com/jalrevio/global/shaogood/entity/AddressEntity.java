/*
 * Models an envelope of a status code, a message and a list of address rows, where each row can
 * also hold a nested pair of front and back strings. The envelope and row classes are plain
 * mutable beans whose setters keep the references passed in, so getData returns the very list that
 * was set and changes made through it show in the entity. Every field starts null until set, data
 * included, so callers must check it before iterating.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

public class AddressEntity {
    /**
     * code is text, so any check on it compares strings: "200".equals(getCode()) is false for
     * "0200" and does not throw when code was never set.
     */
    private String code;
    private String msg;
    /**
     * A null list and an empty list are different states here, and the class does not turn one
     * into the other.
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
     * Static nested, so a row can be built with new AddressEntity.DataBean() without an envelope
     * instance.
     */
    public static class DataBean {
        private String id;
        private String w_user;
        private String w_name;
        private String w_mobile;
        private String w_address;
        private String w_address_detail;
        private String w_other;
        private String w_idcard_num;
        private String w_idcard_front;
        private String w_idcard_back;
        private String postal;
        /**
         * Held as text rather than boolean, so reading this flag means comparing strings, and an
         * unset row gives null rather than a false value.
         */
        private String if_default;
        /**
         * Has the same front and back shape as w_idcard_front and w_idcard_back, but the two are
         * stored apart: setting one never updates the other, and idcard stays null unless
         * setIdcard is called.
         */
        private IdcardBean idcard;

        public String getPostal() {
            return postal;
        }

        public void setPostal(String postal) {
            this.postal = postal;
        }

        public IdcardBean getIdcard() {
            return idcard;
        }

        public void setIdcard(IdcardBean idcard) {
            this.idcard = idcard;
        }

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

        public String getW_name() {
            return w_name;
        }

        public void setW_name(String w_name) {
            this.w_name = w_name;
        }

        public String getW_mobile() {
            return w_mobile;
        }

        public void setW_mobile(String w_mobile) {
            this.w_mobile = w_mobile;
        }

        public String getW_address() {
            return w_address;
        }

        public void setW_address(String w_address) {
            this.w_address = w_address;
        }

        public String getW_address_detail() {
            return w_address_detail;
        }

        public void setW_address_detail(String w_address_detail) {
            this.w_address_detail = w_address_detail;
        }

        public String getW_other() {
            return w_other;
        }

        public void setW_other(String w_other) {
            this.w_other = w_other;
        }

        public String getW_idcard_num() {
            return w_idcard_num;
        }

        public void setW_idcard_num(String w_idcard_num) {
            this.w_idcard_num = w_idcard_num;
        }

        public String getW_idcard_front() {
            return w_idcard_front;
        }

        public void setW_idcard_front(String w_idcard_front) {
            this.w_idcard_front = w_idcard_front;
        }

        public String getW_idcard_back() {
            return w_idcard_back;
        }

        public void setW_idcard_back(String w_idcard_back) {
            this.w_idcard_back = w_idcard_back;
        }

        public String getIf_default() {
            return if_default;
        }

        public void setIf_default(String if_default) {
            this.if_default = if_default;
        }

        /**
         * Static nested inside DataBean, so it can be built on its own and attached to a row with
         * setIdcard.
         */
        public static class IdcardBean {
            private String front;
            private String back;

            public String getFront() {
                return front;
            }

            public void setFront(String front) {
                this.front = front;
            }

            public String getBack() {
                return back;
            }

            /**
             * Stores the value as given, and nothing ties back to front, so one may be set while
             * the other stays null.
             */
            public void setBack(String back) {
                this.back = back;
            }
        }
    }
}
