/*
 * Parses a page of goods search results. Each item's main fields are objects unwrapped through
 * ValueBean, while ItemUrl and EndTime are plain strings. classifyList has a setter so the caller
 * can attach the list it builds.
 */
package com.jalrevio.global.shaogood.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A page of goods; EndTime is in epoch seconds. classifyList is filled from "patharr" by the caller. */
public class SearchGoodsEntity {
    private String code;
    private String msg;
    private List<DataBean> data;
    /**
     * The element type comes from GoodsDetailsEntity, so search results and goods details share
     * one category type.
     */
    private List<GoodsDetailsEntity.ClassifyListEntity> classifyList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<GoodsDetailsEntity.ClassifyListEntity> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<GoodsDetailsEntity.ClassifyListEntity> classifyList) {
        this.classifyList = classifyList;
    }

    public static class DataBean {
        private ValueBean AuctionID;
        private ValueBean Title;
        private ValueBean Image;
        private ValueBean CurrentPrice;
        private String ItemUrl;
        /**
         * Holds epoch seconds as a string, so it must be parsed and multiplied by 1000 to get Java
         * milliseconds: "120" becomes 120000L.
         */
        private String EndTime;

        public ValueBean getAuctionID() {
            return AuctionID;
        }

        public ValueBean getTitle() {
            return Title;
        }

        public ValueBean getImage() {
            return Image;
        }

        public ValueBean getCurrentPrice() {
            return CurrentPrice;
        }

        public String getItemUrl() {
            return ItemUrl;
        }

        public String getEndTime() {
            return EndTime;
        }

        /**
         * Has the same shape as HomepageEntity's ValueBean but is a separate class with only
         * get_$0(), so the two cannot be swapped in code.
         */
        public static class ValueBean {
            @SerializedName("0")
            private String _$0;

            public String get_$0() {
                return _$0;
            }
        }
    }
}
