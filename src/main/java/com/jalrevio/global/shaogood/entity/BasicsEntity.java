package com.jalrevio.global.shaogood.entity;

/** Common reply: code "success" or an error code, msg for the user, data a plain string (an id, a path or a one-time token). */
public class BasicsEntity {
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
