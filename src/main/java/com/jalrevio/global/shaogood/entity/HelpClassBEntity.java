/*
 * Parses the help articles of one class, each with a title, a flow marker and content, along with
 * code and msg for the reply's status.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Help articles; flow "1" marks content as delimited text to be wrapped. */
public class HelpClassBEntity {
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
        private String title;
        private String flow;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getFlow() {
            return flow;
        }

        public String getContent() {
            return content;
        }

        /**
         * content is the only writable field, so the delimited text can be replaced in place once
         * it is wrapped, while title and flow stay as parsed.
         */
        public void setContent(String content) {
            this.content = content;
        }
    }
}
