package com.jalrevio.global.shaogood.entity;

/** Game reply: status 0 means accepted, mes is the text to show. */
public class WangBasicsEntity {
    private int status;
    private String mes;

    public int getStatus() {
        return status;
    }

    public String getMes() {
        return mes;
    }
}
