/*
 * Parses one page of the user's price guesses. Each guess has the item, its platform, a status,
 * the old price, the user's guessed price and points, and two confirmation ints. Only user_confirm
 * has a setter, so an item's confirmation can be updated in place without reloading the page.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** One page of the user's guesses, in list.data. */
public class ShaoShaoLeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** status 1 running, 2 won, 3 to receive; type "yahoo" or "ebay". */
        public static class DataBean {
            private String auction_id;
            private String type;
            /**
             * status is an int, so a reply that lacks the key gives 0, which is outside the listed
             * states 1 to 3.
             */
            private int status;
            private String goods_img;
            private String goods_name;
            /**
             * Both prices are doubles, unlike the string user_price in GoodsGameEntity, so they
             * arrive already parsed as numbers.
             */
            private double old_price;
            private double user_price;
            private int user_point;
            /**
             * user_confirm and need_confirm are ints that default to 0 when their keys are absent.
             */
            private int user_confirm;
            private int need_confirm;

            public String getAuction_id() {
                return auction_id;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public double getOld_price() {
                return old_price;
            }

            public double getUser_price() {
                return user_price;
            }

            public int getUser_point() {
                return user_point;
            }

            public int getUser_confirm() {
                return user_confirm;
            }

            public void setUser_confirm(int user_confirm) {
                this.user_confirm = user_confirm;
            }

            public int getNeed_confirm() {
                return need_confirm;
            }
        }
    }
}
