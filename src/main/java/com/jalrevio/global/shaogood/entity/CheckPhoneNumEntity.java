package com.jalrevio.global.shaogood.entity;

/** Reply of the SMS check: data is the one-time token of the next step. */
public class CheckPhoneNumEntity {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
