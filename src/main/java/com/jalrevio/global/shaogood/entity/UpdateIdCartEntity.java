package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Reply of the real-name upload: data holds the front and back photo paths, in that order. */
public class UpdateIdCartEntity {
    private String code;
    private String msg;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
