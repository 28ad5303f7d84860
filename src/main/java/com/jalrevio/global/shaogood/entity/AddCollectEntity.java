/*
 * Holds twelve text values in a flat, mutable bean with one getter and one setter per field and no
 * other behaviour. No constructor is declared, so Java's default one leaves every field null, and
 * no setter validates, trims or copies the value it is given.
 */
package com.jalrevio.global.shaogood.entity;

/**
 * Seven field names here, w_main_category_id through w_imgsrc, also appear on
 * BiddingStatusEntity.DataBean. Neither class has a constructor or method that converts one into
 * the other, so moving values across means calling each setter in turn.
 */
public class AddCollectEntity {
    private String customer;
    private String area;
    private String type;
    /**
     * Category ids are kept as String, so comparing them as text misorders numbers unless they are
     * parsed first: "100".compareTo("9") is negative.
     */
    private String w_main_category_id;
    private String w_goods_category_id;
    private String w_object;
    private String w_link;
    private String w_overtime;
    private String w_jpnid;
    private String w_imgsrc;
    private String w_saler;
    private String w_tag;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getW_main_category_id() {
        return w_main_category_id;
    }

    public void setW_main_category_id(String w_main_category_id) {
        this.w_main_category_id = w_main_category_id;
    }

    public String getW_goods_category_id() {
        return w_goods_category_id;
    }

    public void setW_goods_category_id(String w_goods_category_id) {
        this.w_goods_category_id = w_goods_category_id;
    }

    public String getW_object() {
        return w_object;
    }

    public void setW_object(String w_object) {
        this.w_object = w_object;
    }

    public String getW_link() {
        return w_link;
    }

    public void setW_link(String w_link) {
        this.w_link = w_link;
    }

    public String getW_overtime() {
        return w_overtime;
    }

    public void setW_overtime(String w_overtime) {
        this.w_overtime = w_overtime;
    }

    public String getW_jpnid() {
        return w_jpnid;
    }

    public void setW_jpnid(String w_jpnid) {
        this.w_jpnid = w_jpnid;
    }

    public String getW_imgsrc() {
        return w_imgsrc;
    }

    public void setW_imgsrc(String w_imgsrc) {
        this.w_imgsrc = w_imgsrc;
    }

    public String getW_saler() {
        return w_saler;
    }

    public void setW_saler(String w_saler) {
        this.w_saler = w_saler;
    }

    public String getW_tag() {
        return w_tag;
    }

    /**
     * Replaces the tag outright; passing null clears it, and nothing here merges or appends
     * values.
     */
    public void setW_tag(String w_tag) {
        this.w_tag = w_tag;
    }
}
