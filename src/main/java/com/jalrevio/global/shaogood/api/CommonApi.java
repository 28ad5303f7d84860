/*
 * Thin wrappers that forward a request to the shared client and turn its ErrorCallback outcome
 * into one ValueCallback value. loadText passes the raw response string through, while the two
 * query methods parse it into BasicsEntity. Every error is reported as null, so null is the only
 * failure signal callers get.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class CommonApi extends BaseApi {

    private static CommonApi instance;

    public static CommonApi getInstance() {
        if (instance == null) instance = new CommonApi();
        return instance;
    }

    /**
     * Delivers the response body unchanged, without JSON parsing.
     */
    public void loadText(String keyId, ValueCallback<String> callback1) {
        client.fetchWechatToken(keyId, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback1.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback1.onValue(result);
            }
        });
    }

    /**
     * Forwards type and id to client.loginByThirdParty and parses the reply with
     * JsonUtils.fromJson.
     */
    public void queryBasicsById(String type, String id, ValueCallback<BasicsEntity> callback1) {
        client.loginByThirdParty(type, id, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback1.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback1.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }

    /**
     * Same pattern through client.loginWithMobile, with the three arguments passed in order.
     */
    public void queryBasicsByKeys(String key_words, String shop_id, String value, ValueCallback<BasicsEntity> callback1) {
        client.loginWithMobile(key_words, shop_id, value, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback1.onValue(null);
            }

            @Override
            public void onMessage(String result) {
                callback1.onValue(JsonUtils.fromJson(result, BasicsEntity.class));
            }
        });
    }

}
