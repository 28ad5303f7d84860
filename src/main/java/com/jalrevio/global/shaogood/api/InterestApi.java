/*
 * Two requests on the shared client deal with the user's interest categories. One reads them into
 * an InterestedEntity; the other sends updated params and returns a BasicsEntity. Both parse the
 * reply with JsonUtils and report a client error to the ValueCallback as null. getInstance creates
 * the shared object lazily.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.InterestedEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

/** 感兴趣的类型 */
public class InterestApi extends BaseApi {

    private static InterestApi instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static InterestApi getInstance() {
        if (instance == null) {
            instance = new InterestApi();
        }
        return instance;
    }

    /** 获取感兴趣的品类 */
    public void loadInterested(String type, final ValueCallback<InterestedEntity> callback) {
        client.fetchInterests(type, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                InterestedEntity entity = JsonUtils.fromJson(message, InterestedEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 更新感兴趣的品类 */
    public void updateInterested(String type, String params, final ValueCallback<BasicsEntity> callback) {
        // params is forwarded as a single string, and nothing here builds or validates its
        // content.
        client.modifyInterest(type, params, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }
}
