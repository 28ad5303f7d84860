package com.jalrevio.global.shaogood.entity;

/** Reply of a recharge order: tn is the payment serial handed to the payment SDK. */
public class RechargeEntity {
    private String code;
    private String msg;
    private String tn;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTn() {
        return tn;
    }
}
