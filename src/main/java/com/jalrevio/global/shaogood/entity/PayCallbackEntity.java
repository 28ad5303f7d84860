package com.jalrevio.global.shaogood.entity;

/** Result the payment SDK returns: state "success", "cancel" or "fail". */
public class PayCallbackEntity {
    private String state;
    private String errorDetail;

    public String getState() {
        return state;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
