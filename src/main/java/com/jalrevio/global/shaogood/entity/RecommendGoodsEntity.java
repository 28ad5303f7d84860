/*
 * Parses a list of similar items, each with an id, an image, a title and a current price, all as
 * strings.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Similar items: status 1 means ok. */
public class RecommendGoodsEntity {
    /**
     * status is an int, so a reply that lacks the key reads as 0. Testing for 1 therefore also
     * rejects a missing status.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String image;
        private String title;
        private String currentPrice;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }
    }
}
