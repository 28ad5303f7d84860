/*
 * Holds one shipping mode, filled through setters, with its title, weight limit, styled estimated
 * time and key.
 */
package com.jalrevio.global.shaogood.entity;

import android.text.SpannableStringBuilder;

/** A shipping mode; id is the string resource id of its title. */
public class LogisticsModeEntity {
    private int id;
    private String title;
    /**
     * maxWeight is an int with no unit given here and defaults to 0 until it is set.
     */
    private int maxWeight;
    /**
     * A SpannableStringBuilder keeps styled spans, so the estimate can carry mixed formatting. It
     * is mutable and shared by reference with whoever set it.
     */
    private SpannableStringBuilder estimateTime;
    /**
     * modeKey is a free string that is not checked here.
     */
    private String modeKey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public SpannableStringBuilder getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(SpannableStringBuilder estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getModeKey() {
        return modeKey;
    }

    public void setModeKey(String modeKey) {
        this.modeKey = modeKey;
    }
}
