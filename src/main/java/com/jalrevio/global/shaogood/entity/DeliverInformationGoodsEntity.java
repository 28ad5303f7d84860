/*
 * Pairs an input flag with a price kept as text; the setters store values unchanged, so price is
 * null and isInput false until set.
 */
package com.jalrevio.global.shaogood.entity;

public class DeliverInformationGoodsEntity {

    private boolean isInput;

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
