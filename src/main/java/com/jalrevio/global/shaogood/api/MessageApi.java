/*
 * Loads one page of the message list through the shared client, parses the reply into a
 * MessageListEntity and passes it to the ValueCallback. A client error arrives there as null.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.MessageListEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

/** 消息 - 通讯 */
public class MessageApi extends BaseApi {

    private static MessageApi instance;

    public static MessageApi getInstance() {
        if (instance == null) {
            instance = new MessageApi();
        }
        return instance;
    }

    /** 获取消息列表 */
    public void loadMessageList(String messageType, String orderNo, String page, final ValueCallback<MessageListEntity> callback) {
        // messageType, orderNo and page go to the client in this order as plain strings. The
        // exception from onError is not passed on.
        client.fetchFiltersTriple(messageType, orderNo, page, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                MessageListEntity entity = JsonUtils.fromJson(message, MessageListEntity.class);
                callback.onValue(entity);
            }
        });
    }
}
