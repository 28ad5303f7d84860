/*
 * Parses the notice list, where each notice has a title, a date, a short title, a picture, its pic
 * type and the full content.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Notices; pic_type "n" text, "s" small, "b" big picture. */
public class NoticeEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String w_title;
        /**
         * w_date is kept as text, and no date parsing happens here.
         */
        private String w_date;
        private String w_smalltitle;
        private String pic;
        /**
         * pic_type is a one-letter string, unlike the int image_type in MessageListEntity, so the
         * two kinds of item are not tested the same way.
         */
        private String pic_type;
        private String w_content;

        public String getW_content() {
            return w_content;
        }

        public String getW_title() {
            return w_title;
        }

        public String getW_date() {
            return w_date;
        }

        public String getW_smalltitle() {
            return w_smalltitle;
        }

        public String getPic() {
            return pic;
        }

        public String getPic_type() {
            return pic_type;
        }
    }
}
