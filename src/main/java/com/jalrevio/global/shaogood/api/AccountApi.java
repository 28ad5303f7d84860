/*
 * Wraps three account-cancellation requests on the client inherited from BaseApi and hands each
 * reply to the caller as a BasicsEntity. A usual order is checkCancellation, then sendCode to the
 * number it returns, then confirmCancellation with the code the user enters. A transport error
 * reaches each ValueCallback as null.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

/** 注销账户 */
public class AccountApi extends BaseApi {

    /**
     * A lazily created singleton: getInstance builds it on the first call and returns that same
     * object afterwards.
     */
    private static AccountApi instance;

    public static AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /** 注销前检查：成功时 msg 为验证码发往的手机号 */
    public void checkCancellation(final ValueCallback<BasicsEntity> callback) {
        // Reads the id of ShaogoodApplication.currentUser, so a user must be signed in before this
        // is called.
        client.checkCancellation(ShaogoodApplication.currentUser.getId(), basics(callback));
    }

    /** 注销验证码，发往注销账户的手机号 */
    public void sendCode(String mobile, final ValueCallback<BasicsEntity> callback) {
        client.requestCheckCode(mobile, "1", basics(callback));
    }

    /** 确认注销 */
    public void confirmCancellation(String userId, String code, final ValueCallback<BasicsEntity> callback) {
        client.confirmCancellation(userId, code, basics(callback));
    }

    /** A transport error gives null. */
    private ErrorCallback basics(final ValueCallback<BasicsEntity> callback) {
        // Adapts the client's two-path ErrorCallback to one ValueCallback. onMessage parses the
        // reply text with JsonUtils into a BasicsEntity, and onError passes null, so callers must
        // check for null before reading code or msg.
        return new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, BasicsEntity.class));
            }
        };
    }
}
