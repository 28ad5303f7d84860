/*
 * Parses one page of viewed goods, nested as data.data, into DataBean items. Server fields are
 * read-only except read_time. show_goods_img, endTimeStamp and check have setters, so each item
 * can also carry a display image, an end time and a mark. FootprintFormatListEntity regroups these
 * same DataBean objects by day.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** A page of viewed goods in data.data; show_goods_img, endTimeStamp and check are set locally. */
public class FootprintHttpListEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** goods_img is JSON text; read_time and over_time are "yyyy-MM-dd HH:mm:ss"; source "yahoo" or "ebay". */
        public static class DataBean {
            private int id;
            private String goods_img;
            /**
             * read_time is the only server field with a setter, so it can be rewritten after
             * parsing.
             */
            private String read_time;
            private String over_time;
            private String goods_name;
            private String goods_url;
            private String source;
            private String auction_id;
            /**
             * Stays null after parsing unless the reply has a show_goods_img key, and nothing in
             * this class fills it.
             */
            private String show_goods_img;
            /**
             * Defaults to 0 until setEndTimeStamp is called, so a 0 means no end time has been
             * stored yet.
             */
            private long endTimeStamp;
            /**
             * A flag that is false by default and independent of the day-level check in
             * FootprintFormatListEntity, so marking an item does not mark its day.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getRead_time() {
                return read_time;
            }

            public void setRead_time(String read_time) {
                this.read_time = read_time;
            }

            public String getOver_time() {
                return over_time;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public String getSource() {
                return source;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public String getShow_goods_img() {
                return show_goods_img;
            }

            public void setShow_goods_img(String show_goods_img) {
                this.show_goods_img = show_goods_img;
            }

            public long getEndTimeStamp() {
                return endTimeStamp;
            }

            public void setEndTimeStamp(long endTimeStamp) {
                this.endTimeStamp = endTimeStamp;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
