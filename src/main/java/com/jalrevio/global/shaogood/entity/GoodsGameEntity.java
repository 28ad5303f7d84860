/*
 * Holds the user's points for the guess-price game and, in data, the earlier guess with its
 * user_point and user_price.
 */
package com.jalrevio.global.shaogood.entity;

/** Guess-price game: the user's points, and the earlier guess (data, null when none). */
public class GoodsGameEntity {
    /**
     * The user_point key is an object with base_point and point_val here, but inside DataBean the
     * same key is a plain int. Both names follow the reply.
     */
    private UserPointBean user_point;
    private DataBean data;

    public UserPointBean getUser_point() {
        return user_point;
    }

    public DataBean getData() {
        return data;
    }

    public static class UserPointBean {
        private int base_point;
        private int point_val;

        public int getBase_point() {
            return base_point;
        }

        public int getPoint_val() {
            return point_val;
        }
    }

    public static class DataBean {
        private int user_point;
        private String user_price;

        public int getUser_point() {
            return user_point;
        }

        /**
         * user_price is kept as a string, so callers parse it before doing any arithmetic.
         */
        public String getUser_price() {
            return user_price;
        }
    }
}
