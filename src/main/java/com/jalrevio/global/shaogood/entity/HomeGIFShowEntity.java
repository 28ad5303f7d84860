/*
 * Parses the home pop-up setting, nested under shaogood, into a state code and a picture address.
 */
package com.jalrevio.global.shaogood.entity;

/** Home pop-up: state 1 shows picPath (an absolute URL). */
public class HomeGIFShowEntity {
    private ShaogoodBean shaogood;

    public ShaogoodBean getShaogood() {
        return shaogood;
    }

    public static class ShaogoodBean {
        /**
         * state is a plain int, so a reply that lacks the key parses as 0.
         */
        private int state;
        private String picPath;

        public int getState() {
            return state;
        }

        public String getPicPath() {
            return picPath;
        }
    }
}
