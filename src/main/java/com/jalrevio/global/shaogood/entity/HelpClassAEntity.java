/*
 * Parses a reply that has code and msg as its status and a list of help classes, each with an id,
 * a name, src and end. All fields are read-only after parsing.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Help classes; the icon is built from src and end. */
public class HelpClassAEntity {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * src and end are stored apart, and nothing in this class combines them, so joining them
         * is left to the caller.
         */
        private String src;
        private String end;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSrc() {
            return src;
        }

        public String getEnd() {
            return end;
        }
    }
}
