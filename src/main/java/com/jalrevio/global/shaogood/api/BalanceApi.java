/*
 * Wraps balance and payment calls on the shared ApiClient: password change, bill log query,
 * recharge order creation and withdrawal submission. Each method parses the response string into
 * an entity with JsonUtils and hands it to the callback, or hands null when the client reports an
 * error.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.BalanceEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.RechargeEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class BalanceApi extends BaseApi {

    private static BalanceApi instance;

    public static BalanceApi getInstance() {
        // Same lazily created single instance as the other API classes.
        return instance = (instance == null) ? new BalanceApi() : instance;
    }

    /**
     * 修改密码
     *
     * @param oldPassword 原密码
     * @param newPassword 新密码
     */
    public void changePassword(String oldPassword, String newPassword, final ValueCallback<BasicsEntity> callback) {
        // The old and new passwords go unchanged to ApiClient.updateRemainAppear, and the reply
        // arrives as a BasicsEntity.
        client.updateRemainAppear(oldPassword, newPassword, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, BasicsEntity.class));
            }
        });
    }

    /**
     * 余额查询
     */
    public void getBalance(String id, String key, String dat1, String date2, final ValueCallback<BalanceEntity> callback) {
        // key and the two date strings are forwarded unchanged; no format check happens here.
        client.fetchBillLog(id, key, dat1, date2, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, BalanceEntity.class));
            }
        });
    }

    /**
     * 余额充值  对余额进行充值
     */
    public void recharge(String id, String cost, String mode, String key, final ValueCallback<RechargeEntity> callback) {
        // recharge is createRechargeOrder with betting fixed to "1", so both share one request and
        // one response type.
        createRechargeOrder(id, "1", cost, mode, key, callback);
    }

    /**
     * 创建充值订单
     */
    public void createRechargeOrder(String id, String betting, String cost, String mode, String key, final ValueCallback<RechargeEntity> callback) {
        // All five arguments go to ApiClient.requestAllPay in order, and the reply parses into a
        // RechargeEntity.
        client.requestAllPay(id, betting, cost, mode, key, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, RechargeEntity.class));
            }
        });
    }

    /**
     * 提交提现申请    申请提现
     */
    public void submitWithdrawal(String id, String name, String bank, String facility, String cost, String mobile, String pwd, final ValueCallback<BasicsEntity> callback) {
        // The withdrawal details, including pwd, are forwarded unchanged; no value is checked
        // here.
        client.submitReturn(id, name, bank, facility, cost, mobile, pwd, new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, BasicsEntity.class));
            }
        });
    }

}
