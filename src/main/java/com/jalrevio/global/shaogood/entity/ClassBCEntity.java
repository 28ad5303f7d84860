/*
 * Holds a response made of a code, a message and a list of entries. Each entry carries an id, a
 * category id, a name and its own list of child entries. The nesting is fixed by the static inner
 * classes: ClassBCEntity owns DataBean items, and each DataBean owns SonCategoryBean items. No
 * accessor validates or copies anything; each setter stores the given value or list reference, and
 * each getter hands it back, or null if it was never set.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

public class ClassBCEntity {

    private String code;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before iterating.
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

    public static class DataBean {

        private String id;
        private String w_categoryid;
        private String w_name_tw;
        /**
         * Child list of this entry; the getter returns the stored list itself, so changes made
         * through it show up in this DataBean.
         */
        private List<SonCategoryBean> son_category;

        public String getW_categoryid() {
            return w_categoryid;
        }

        public void setW_categoryid(String w_categoryid) {
            this.w_categoryid = w_categoryid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getW_name_tw() {
            return w_name_tw;
        }

        public void setW_name_tw(String w_name_tw) {
            this.w_name_tw = w_name_tw;
        }

        public List<SonCategoryBean> getSon_category() {
            return son_category;
        }

        public void setSon_category(List<SonCategoryBean> son_category) {
            this.son_category = son_category;
        }

        public static class SonCategoryBean {

            private String id;
            /**
             * A plain int, so it reads 0 when never set, which cannot be told apart from an
             * explicit 0.
             */
            private int parentPos;
            private String w_imgadd;

            public String getW_imgadd() {
                return w_imgadd;
            }

            public void setW_imgadd(String w_imgadd) {
                this.w_imgadd = w_imgadd;
            }

            public String getW_categoryid() {
                return w_categoryid;
            }

            public void setW_categoryid(String w_categoryid) {
                this.w_categoryid = w_categoryid;
            }

            /**
             * Declared after its accessors; Java resolves fields wherever they sit in the class,
             * so this order has no effect.
             */
            private String w_categoryid;

            public int getParentPos() {
                return parentPos;
            }

            public void setParentPos(int parentPos) {
                this.parentPos = parentPos;
            }

            private String w_name_tw;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getW_name_tw() {
                return w_name_tw;
            }

            public void setW_name_tw(String w_name_tw) {
                this.w_name_tw = w_name_tw;
            }
        }
    }
}
