/*
 * Parses the login reply: code and msg give the status, and data holds the signed-in user's
 * profile, token, version notice and, once stored, real-name details. Every member is read-only,
 * so a changed profile needs a new parse.
 */
package com.jalrevio.global.shaogood.entity;

/** Login reply; data is the user (auth is null until real-name data is stored). */
public class LoginEntity {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * The token arrives in the same object as the profile, and this class keeps no other copy
         * of it.
         */
        private String token;
        private String w_user;
        private String w_nickname;
        private String w_mobile;
        private String pay_password;
        /**
         * w_born and w_sex are plain strings with no date or enum parsing, so any format checks
         * fall to the caller.
         */
        private String w_born;
        private String w_sex;
        private String w_photo;
        private String w_message;
        /**
         * version and version_message come with the login reply, so they can be read straight
         * after sign-in without another request.
         */
        private String version;
        private String version_message;
        private String wechat_unionid;
        private AuthBean auth;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getW_user() {
            return w_user;
        }

        public String getW_nickname() {
            return w_nickname;
        }

        public String getW_mobile() {
            return w_mobile;
        }

        public String getPay_password() {
            return pay_password;
        }

        public String getW_born() {
            return w_born;
        }

        public String getW_sex() {
            return w_sex;
        }

        public String getW_photo() {
            return w_photo;
        }

        public String getW_message() {
            return w_message;
        }

        public String getVersion() {
            return version;
        }

        public String getVersion_message() {
            return version_message;
        }

        public String getWechat_unionid() {
            return wechat_unionid;
        }

        public AuthBean getAuth() {
            return auth;
        }

        /**
         * Holds the real-name record as five strings: front, back, mobile, num and name. Call
         * getAuth() and check the result for null before reading any of them.
         */
        public static class AuthBean {
            private String front;
            private String back;
            private String mobile;
            private String num;
            private String name;

            public String getFront() {
                return front;
            }

            public String getBack() {
                return back;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNum() {
                return num;
            }

            public String getName() {
                return name;
            }
        }
    }
}
