/*
 * Holds the top categories parsed from a reply, each with an id, a name and a select flag. Only
 * select has a setter, so the other fields stay as parsed.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Top categories of a platform; select is the list's own highlight flag. */
public class ClassAEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String w_name_tw;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getW_name_tw() {
            return w_name_tw;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
