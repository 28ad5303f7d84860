/*
 * Holds one checkable option filled through setters: optionName holds its text and check holds its
 * state, which is false until set.
 */
package com.jalrevio.global.shaogood.entity;

/** A checkable option; optionID is the string resource id of its name. */
public class OptionEntity {
    private int optionID;
    private String optionName;
    private boolean check;

    public int getOptionID() {
        return optionID;
    }

    public void setOptionID(int optionID) {
        this.optionID = optionID;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
