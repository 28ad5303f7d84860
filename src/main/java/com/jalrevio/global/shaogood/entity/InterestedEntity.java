/*
 * Parses the interest categories under data.interest, each with an id, a src and a name. select is
 * the only writable field and stays false unless the reply carries it, so choices are marked on
 * the same parsed objects.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Interest categories the user may pick. */
public class InterestedEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InterestBean> interest;

        public List<InterestBean> getInterest() {
            return interest;
        }

        /**
         * Each item keeps its own select flag, so clearing a choice means setting it back on that
         * item, and nothing here limits how many items are selected.
         */
        public static class InterestBean {
            private String id;
            private String src;
            private String name;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getSrc() {
                return src;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
