/*
 * Holds the parsed form of a JSON reply whose top level has a code string, a msg string and a data
 * object, with Gson binding each field by its @SerializedName key or, where none is given, by the
 * field name under Gson's default naming. DataBean reads the data object and binds a fixed set of
 * numeric string keys, each to a list of Bean records. Each Bean binds the keys "0" to "4" plus
 * five keys named after its other fields. Gson fills the private fields directly, so the setters
 * are not used for parsing and serve only code that builds or edits an instance by hand. A key
 * with no matching field is dropped, and a mapped key missing from the JSON leaves its field null,
 * so check each getter's result before use.
 */
package com.jalrevio.global.shaogood.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one, and every field stays
 * null until the JSON supplies it.
 */
public class BrandListEntity {

    /**
     * Kept as a String, so if the reply sends a JSON number here, Gson's String reading keeps its
     * text form; compare it as text rather than as a number.
     */
    private String code;
    /**
     * Null when the reply has no data key or sends JSON null for it, so check this before calling
     * any DataBean getter.
     */
    private DataBean data;
    /**
     * Read as plain text next to code; nothing in this class links the two values.
     */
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

    /**
     * Static nested, so Gson can create it without an enclosing BrandListEntity. JSON object keys
     * are always strings and a Java field name cannot start with a digit, so each field takes its
     * numeric key through the annotation.
     */
    public static class DataBean {

        /**
         * Example: {"0":[{...},{...}]} gives getBrandCategory0() a two-element list, while a reply
         * without "0" leaves it null rather than an empty list.
         */
        @SerializedName("0")
        private List<Bean> brandCategory0;

        public List<Bean> getBrandCategory0() {
            return brandCategory0;
        }

        public void setBrandCategory0(List<Bean> brandCategory0) {
            this.brandCategory0 = brandCategory0;
        }

        @SerializedName("1")
        private List<Bean> brandCategory1;

        public List<Bean> getBrandCategory1() {
            return brandCategory1;
        }

        public void setBrandCategory1(List<Bean> brandCategory1) {
            this.brandCategory1 = brandCategory1;
        }

        @SerializedName("2")
        private List<Bean> brandCategory2;

        public List<Bean> getBrandCategory2() {
            return brandCategory2;
        }

        public void setBrandCategory2(List<Bean> brandCategory2) {
            this.brandCategory2 = brandCategory2;
        }

        @SerializedName("3")
        private List<Bean> brandCategory3;

        public List<Bean> getBrandCategory3() {
            return brandCategory3;
        }

        public void setBrandCategory3(List<Bean> brandCategory3) {
            this.brandCategory3 = brandCategory3;
        }

        @SerializedName("4")
        private List<Bean> brandCategory4;

        public List<Bean> getBrandCategory4() {
            return brandCategory4;
        }

        public void setBrandCategory4(List<Bean> brandCategory4) {
            this.brandCategory4 = brandCategory4;
        }

        @SerializedName("5")
        private List<Bean> brandCategory5;

        public List<Bean> getBrandCategory5() {
            return brandCategory5;
        }

        public void setBrandCategory5(List<Bean> brandCategory5) {
            this.brandCategory5 = brandCategory5;
        }

        @SerializedName("6")
        private List<Bean> brandCategory6;

        public List<Bean> getBrandCategory6() {
            return brandCategory6;
        }

        public void setBrandCategory6(List<Bean> brandCategory6) {
            this.brandCategory6 = brandCategory6;
        }

        @SerializedName("7")
        private List<Bean> brandCategory7;

        public List<Bean> getBrandCategory7() {
            return brandCategory7;
        }

        public void setBrandCategory7(List<Bean> brandCategory7) {
            this.brandCategory7 = brandCategory7;
        }

        @SerializedName("8")
        private List<Bean> brandCategory8;

        public List<Bean> getBrandCategory8() {
            return brandCategory8;
        }

        public void setBrandCategory8(List<Bean> brandCategory8) {
            this.brandCategory8 = brandCategory8;
        }

        @SerializedName("9")
        private List<Bean> brandCategory9;

        public List<Bean> getBrandCategory9() {
            return brandCategory9;
        }

        public void setBrandCategory9(List<Bean> brandCategory9) {
            this.brandCategory9 = brandCategory9;
        }

        /**
         * The mapped keys run "0" to "9" and then continue at "11"; no field takes "10", "13" or
         * "16", so lists under those keys are dropped during parsing and no getter returns them.
         */
        @SerializedName("11")
        private List<Bean> brandCategory11;

        public List<Bean> getBrandCategory11() {
            return brandCategory11;
        }

        public void setBrandCategory11(List<Bean> brandCategory11) {
            this.brandCategory11 = brandCategory11;
        }

        @SerializedName("12")
        private List<Bean> brandCategory12;

        public List<Bean> getBrandCategory12() {
            return brandCategory12;
        }

        public void setBrandCategory12(List<Bean> brandCategory12) {
            this.brandCategory12 = brandCategory12;
        }
        @SerializedName("14")
        private List<Bean> brandCategory14;

        public List<Bean> getBrandCategory14() {
            return brandCategory14;
        }

        public void setBrandCategory14(List<Bean> brandCategory14) {
            this.brandCategory14 = brandCategory14;
        }
        @SerializedName("15")
        private List<Bean> brandCategory15;

        public List<Bean> getBrandCategory15() {
            return brandCategory15;
        }

        public void setBrandCategory15(List<Bean> brandCategory15) {
            this.brandCategory15 = brandCategory15;
        }
        @SerializedName("17")
        private List<Bean> brandCategory17;

        public List<Bean> getBrandCategory17() {
            return brandCategory17;
        }

        public void setBrandCategory17(List<Bean> brandCategory17) {
            this.brandCategory17 = brandCategory17;
        }
        @SerializedName("18")
        private List<Bean> brandCategory18;

        public List<Bean> getBrandCategory18() {
            return brandCategory18;
        }

        public void setBrandCategory18(List<Bean> brandCategory18) {
            this.brandCategory18 = brandCategory18;
        }
        @SerializedName("19")
        private List<Bean> brandCategory19;

        public List<Bean> getBrandCategory19() {
            return brandCategory19;
        }

        public void setBrandCategory19(List<Bean> brandCategory19) {
            this.brandCategory19 = brandCategory19;
        }
        @SerializedName("20")
        private List<Bean> brandCategory20;

        public List<Bean> getBrandCategory20() {
            return brandCategory20;
        }

        public void setBrandCategory20(List<Bean> brandCategory20) {
            this.brandCategory20 = brandCategory20;
        }
        @SerializedName("21")
        private List<Bean> brandCategory21;

        public List<Bean> getBrandCategory21() {
            return brandCategory21;
        }

        public void setBrandCategory21(List<Bean> brandCategory21) {
            this.brandCategory21 = brandCategory21;
        }
        @SerializedName("22")
        private List<Bean> brandCategory22;

        public List<Bean> getBrandCategory22() {
            return brandCategory22;
        }

        public void setBrandCategory22(List<Bean> brandCategory22) {
            this.brandCategory22 = brandCategory22;
        }
        @SerializedName("23")
        private List<Bean> brandCategory23;

        public List<Bean> getBrandCategory23() {
            return brandCategory23;
        }

        public void setBrandCategory23(List<Bean> brandCategory23) {
            this.brandCategory23 = brandCategory23;
        }

        @SerializedName("24")
        private List<Bean> brandCategory24;

        public List<Bean> getBrandCategory24() {
            return brandCategory24;
        }

        public void setBrandCategory24(List<Bean> brandCategory24) {
            this.brandCategory24 = brandCategory24;
        }
        /**
         * Highest key mapped here; a key such as "26" is ignored in the same way as the unmapped
         * ones.
         */
        @SerializedName("25")
        private List<Bean> brandCategory25;

        public List<Bean> getBrandCategory25() {
            return brandCategory25;
        }

        public void setBrandCategory25(List<Bean> brandCategory25) {
            this.brandCategory25 = brandCategory25;
        }


        /**
         * One list element. Annotated fields take the keys "0" to "4", and the others take their
         * own field names, underscores included. The two sets are filled independently, so an
         * element may carry only numbered keys, only named ones, or a mix, with the rest left
         * null.
         */
        public static class Bean {
            /**
             * Every Bean value is a String, so a number in the element arrives as text and must be
             * parsed by the caller before any arithmetic.
             */
            @SerializedName("0")
            private String value0;

            public String getValue0() {
                return value0;
            }

            public void setValue0(String value0) {
                this.value0 = value0;
            }

            private String w_cc;

            public String getW_cc() {
                return w_cc;
            }

            public void setW_cc(String w_cc) {
                this.w_cc = w_cc;
            }

            @SerializedName("1")
            private String value1;

            public String getValue1() {
                return value1;
            }

            public void setValue1(String value1) {
                this.value1 = value1;
            }

            /**
             * Bound to the key "id" by field name, and null when the element lacks that key.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @SerializedName("2")
            private String value2;

            public String getValue2() {
                return value2;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }

            private String w_type;

            public String getW_type() {
                return w_type;
            }

            public void setW_type(String w_type) {
                this.w_type = w_type;
            }

            @SerializedName("3")
            private String value3;

            public String getValue3() {
                return value3;
            }

            public void setValue3(String value3) {
                this.value3 = value3;
            }

            private String w_title;

            public String getW_title() {
                return w_title;
            }

            public void setW_title(String w_title) {
                this.w_title = w_title;
            }

            @SerializedName("4")
            private String value4;

            public String getValue4() {
                return value4;
            }

            public void setValue4(String value4) {
                this.value4 = value4;
            }

            private String w_link;

            public String getW_link() {
                return w_link;
            }

            public void setW_link(String w_link) {
                this.w_link = w_link;
            }

        }
    }
}
