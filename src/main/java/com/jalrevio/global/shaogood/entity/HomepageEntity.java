/*
 * Maps the home page reply into five lists under data: carousel banners, notices, subjects, brands
 * and special sections. Each special section carries products whose fields are wrapped in
 * ValueBean, because the reply nests every value in an object instead of giving it directly. All
 * members are read-only, so the class only mirrors the reply.
 */
package com.jalrevio.global.shaogood.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Home page sections; each product value sits under key "0". */
public class HomepageEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarouselBean> carousel;
        private List<NoticeBean> notice;
        private List<SubjectBean> subject;
        private List<BrandBean> brand;
        private List<SpecialBean> special;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<SpecialBean> getSpecial() {
            return special;
        }

        /** w_sepcial, when set, is the category the banner opens. */
        public static class CarouselBean {
            private String w_pic;
            private String w_link;
            private String w_title;
            private String w_cc;
            /**
             * The field name matches the reply's key exactly as spelled. Gson maps fields by name
             * and no SerializedName is set, so renaming the field would leave it null.
             */
            private String w_sepcial;

            public String getW_pic() {
                return w_pic;
            }

            public String getW_link() {
                return w_link;
            }

            public String getW_title() {
                return w_title;
            }

            public String getW_cc() {
                return w_cc;
            }

            public String getW_sepcial() {
                return w_sepcial;
            }
        }

        public static class NoticeBean {
            private String w_title;
            private String w_content;

            public String getW_title() {
                return w_title;
            }

            public String getW_content() {
                return w_content;
            }
        }

        public static class SubjectBean {
            private String a_title;
            private String a_picture;
            /**
             * is_link is kept as text rather than a boolean, so callers compare it as a string.
             */
            private String is_link;
            private String link_url;

            public String getA_title() {
                return a_title;
            }

            public String getA_picture() {
                return a_picture;
            }

            public String getIs_link() {
                return is_link;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        public static class BrandBean {
            private String a_logo;
            private String a_keyword;

            public String getA_logo() {
                return a_logo;
            }

            public String getA_keyword() {
                return a_keyword;
            }
        }

        /** a_keyword is JSON text like {"cid":"..."}. */
        public static class SpecialBean {
            private String a_title;
            /**
             * Holds raw JSON text, and reading cid needs a second parse of this string into
             * A_KeywordBean.
             */
            private String a_keyword;
            private String platform;
            private List<ProductBean> product;

            public String getA_title() {
                return a_title;
            }

            public String getA_keyword() {
                return a_keyword;
            }

            public String getPlatform() {
                return platform;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            /**
             * Not a field of SpecialBean; it is the target type for that second parse of
             * a_keyword, and it maps only cid.
             */
            public static class A_KeywordBean {
                private String cid;

                public String getCid() {
                    return cid;
                }
            }

            public static class ProductBean {
                /**
                 * The capitalised names AuctionID, Title, CurrentPrice and Image match the reply's
                 * keys, which Gson relies on because no SerializedName is given.
                 */
                private ValueBean AuctionID;
                private ValueBean Title;
                private ValueBean CurrentPrice;
                private ValueBean Image;

                public ValueBean getAuctionID() {
                    return AuctionID;
                }

                public ValueBean getTitle() {
                    return Title;
                }

                public ValueBean getCurrentPrice() {
                    return CurrentPrice;
                }

                public ValueBean getImage() {
                    return Image;
                }

                /**
                 * For a value such as {"0":"abc"}, SerializedName("0") maps the key to _$0, since
                 * "0" cannot be a Java field name. get_$0() and getValue() return the same string,
                 * so either can be used.
                 */
                public static class ValueBean {
                    @SerializedName("0")
                    private String _$0;

                    public String get_$0() {
                        return _$0;
                    }

                    public String getValue() {
                        return _$0;
                    }
                }
            }
        }
    }
}
