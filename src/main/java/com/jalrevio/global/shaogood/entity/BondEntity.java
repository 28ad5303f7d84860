/*
 * Holds three int values and two boolean flags in a mutable bean with plain getters and setters.
 * With no declared constructor, the ints start at 0 and the flags start at false.
 */
package com.jalrevio.global.shaogood.entity;

public class BondEntity {
    private int maxPrice;
    private int bidNumber;
    private boolean isCurrentOptions;
    /**
     * No setter relates price to maxPrice or bidNumber, so any combination of values, negatives
     * included, is stored as given.
     */
    private int price;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(int bidNumber) {
        this.bidNumber = bidNumber;
    }

    public boolean isCurrentOptions() {
        return isCurrentOptions;
    }

    public void setCurrentOptions(boolean currentOptions) {
        isCurrentOptions = currentOptions;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
