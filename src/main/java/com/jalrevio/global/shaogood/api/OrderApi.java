/*
 * Order and bidding requests built on the shared client, each turning the client's ErrorCallback
 * into a single ValueCallback result. The bidding methods fix a type and selector pair and funnel
 * into requestBiddingStatus. The case methods fix a type string and funnel into
 * requestCaseHandling. The remaining methods forward their arguments one-to-one to a single client
 * call. Replies are parsed into an entity with JsonUtils.fromJson, and any error reaches the
 * caller as null, the only failure signal given.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.entity.OrderDetailsEntity;
import com.jalrevio.global.shaogood.entity.OrderStatusNumber;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class OrderApi extends BaseApi {

    private static OrderApi instance;

    public static OrderApi getInstance() {
        if (instance == null) instance = new OrderApi();
        return instance;
    }

    /**
     * The five bidding wrappers differ only in the (type, selector) pair passed on: confirm
     * ("1","a"), submit ("1","b"), resubmit ("2","b"), reject ("-1","a"), cancel ("-1","b").
     */
    public void confirmBidding(String userId, String biddingId, ValueCallback<BiddingStatusEntity> callback1) {
        requestBiddingStatus(userId, "1", "a", biddingId, callback1);
    }

    public void submitBidding(String userId, String biddingId, ValueCallback<BiddingStatusEntity> callback1) {
        requestBiddingStatus(userId, "1", "b", biddingId, callback1);
    }

    public void resubmitBidding(String userId, String biddingId, ValueCallback<BiddingStatusEntity> callback1) {
        requestBiddingStatus(userId, "2", "b", biddingId, callback1);
    }

    public void rejectBidding(String userId, String biddingId, ValueCallback<BiddingStatusEntity> callback1) {
        requestBiddingStatus(userId, "-1", "a", biddingId, callback1);
    }

    public void cancelBidding(String userId, String biddingId, ValueCallback<BiddingStatusEntity> callback1) {
        requestBiddingStatus(userId, "-1", "b", biddingId, callback1);
    }

    /**
     * Public, so callers can pass pairs the wrappers do not cover; the strings go to
     * client.fetchOrderList unchanged and the reply is parsed as BiddingStatusEntity.
     */
    public void requestBiddingStatus(String userId, String type, String selector, String biddingId, ValueCallback<BiddingStatusEntity> callback1) {
        client.fetchOrderList(userId, type, selector, biddingId, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback1.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback1.onValue(JsonUtils.fromJson(result, BiddingStatusEntity.class));
            }
        });
    }

    /**
     * These case wrappers pass null as selector and the order id in the last position, with type
     * naming the step: storage, send, sent or finish.
     */
    public void storeCase(String userId, String orderId, ValueCallback<CaseHandlingEntity> callback1) {
        requestCaseHandling(userId, "storage", null, orderId, callback1);
    }

    public void sendCase(String userId, String orderId, ValueCallback<CaseHandlingEntity> callback1) {
        requestCaseHandling(userId, "send", null, orderId, callback1);
    }

    /**
     * Unlike its siblings, puts orderId in the selector slot and state in the last slot of
     * requestCaseHandling, so both values reach the client.
     */
    public void noticeCase(String userId, String orderId, String state, ValueCallback<CaseHandlingEntity> callback1) {
        requestCaseHandling(userId, "notice", orderId, state, callback1);
    }

    public void sentCase(String userId, String orderId, ValueCallback<CaseHandlingEntity> callback1) {
        requestCaseHandling(userId, "sent", null, orderId, callback1);
    }

    public void finishCase(String userId, String orderId, ValueCallback<CaseHandlingEntity> callback1) {
        requestCaseHandling(userId, "finish", null, orderId, callback1);
    }

    /**
     * Sends through client.fetchSearchResult and parses the reply as CaseHandlingEntity; selector
     * is null for every wrapper except noticeCase.
     */
    public void requestCaseHandling(String userId, String type, String selector, String orderId, ValueCallback<CaseHandlingEntity> callback1) {
        client.fetchSearchResult(userId, type, selector, orderId, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback1.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback1.onValue(JsonUtils.fromJson(result, CaseHandlingEntity.class));
            }
        });
    }

    /**
     * Token, user id and order id go to client.fetchOrderDetail in that order; the parsed
     * OrderDetailsEntity, or null on error, is delivered.
     */
    public void getOrderDetails(String token, String userId, String orderId, ValueCallback<OrderDetailsEntity> callback) {
        client.fetchOrderDetail(token, userId, orderId, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, OrderDetailsEntity.class));
            }
        });
    }

    public void getOrderStatusNumber(String entityId, ValueCallback<OrderStatusNumber> callback) {
        client.fetchOrderCount(entityId, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                // After parsing, the data part is serialized back to JSON and stored on the
                // entity, so callers get both the object and its JSON string. The null check skips
                // this when parsing yields nothing, and that null is still delivered.
                OrderStatusNumber entity = JsonUtils.fromJson(result, OrderStatusNumber.class);
                if (entity != null) entity.setDataJson(JsonUtils.toJson(entity.getData()));
                callback.onValue(entity);
            }
        });
    }

    /**
     * All eleven fields are forwarded in order to client.fetchOffer; the reply is parsed as
     * BasicsEntity.
     */
    public void saveBasics(String entityId, String value, String orderId, String name, String contact, String province, String city, String district, String liveQuarters, String cate, String subs, ValueCallback<BasicsEntity> callback) {
        client.fetchOffer(entityId, value, orderId, name, contact, province, city, district, liveQuarters, cate, subs, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }

    /**
     * A shorter form: six fields go to client.addOrder, with quarters in place of the address
     * fields.
     */
    public void saveBasicsPart(String entityId, String value, String orderId, String name, String contact, String quarters, ValueCallback<BasicsEntity> callback) {
        client.addOrder(entityId, value, orderId, name, contact, quarters, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }


    /**
     * Forwards to client.cutOrder with the token last and parses the reply as BasicsEntity.
     */
    public void queryBasics(String entityId, String value, String token, ValueCallback<BasicsEntity> callback) {
        client.cutOrder(entityId, value, token, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }

    /**
     * Forwards user id, bidding id and status to client.deleteLossOrder; the result is parsed as
     * BasicsEntity.
     */
    public void queryBasicsAlt(String userId, String biddingId, String status, ValueCallback<BasicsEntity> callback) {
        client.deleteLossOrder(userId, biddingId, status, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }


    /**
     * Forwards the remark to client.queueOrder along with the id and value.
     */
    public void deleteBasics(String entityId, String value, String remark, ValueCallback<BasicsEntity> callback) {
        client.queueOrder(entityId, value, remark, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }

    /**
     * Nine fields go to client.sendOrder in order; unlike saveBasics there is no district or subs.
     */
    public void updateBasics(String entityId, String value, String orderNo, String name, String phone, String province, String city, String liveQuarters, String cate, ValueCallback<BasicsEntity> callback) {
        client.sendOrder(entityId, value, orderNo, name, phone, province, city, liveQuarters, cate, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }

}
