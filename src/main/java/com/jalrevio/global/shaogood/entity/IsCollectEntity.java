/*
 * Parses whether an item and its seller are saved as favourites, with code as the reply's status.
 */
package com.jalrevio.global.shaogood.entity;

/** data.goods and data.saler are favourite ids, "0" when not saved. */
public class IsCollectEntity {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both ids are strings, so the not-saved value "0" is compared as text rather than as a
         * number.
         */
        private String goods;
        private String saler;

        public String getGoods() {
            return goods;
        }

        public String getSaler() {
            return saler;
        }
    }
}
