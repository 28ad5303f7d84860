/*
 * Parses one page of messages, each with a timing, a title, a summary and an optional picture with
 * its type.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** A page of messages in data.data; image is a path on the bms host, image_type 0 text, 1 small, 2 big picture. */
public class MessageListEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String timing;
            private String title;
            private String summary;
            /**
             * Holds only a path, so the bms host must be put in front of it before the picture can
             * be loaded.
             */
            private String image;
            /**
             * image_type is an int, so a reply that lacks the key reads as 0, the text-only type.
             */
            private int image_type;

            public String getTiming() {
                return timing;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getImage() {
                return image;
            }

            public int getImage_type() {
                return image_type;
            }
        }
    }
}
