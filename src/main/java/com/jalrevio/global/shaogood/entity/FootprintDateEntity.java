/*
 * Carries the calendar bounds of the footprint history: the days that have entries, and the newest
 * and oldest year and month, all as strings. Every field has a setter, so the object can be filled
 * in code as well as parsed.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.List;

/** Days that have footprints ("yyyy-MM-dd") and the newest and oldest year and month. */
public class FootprintDateEntity {
    private String minYear;
    private String minMonth;
    private String maxYear;
    private String maxMonth;
    /**
     * Each entry is a "yyyy-MM-dd" day string, while the years and months above are held as
     * separate strings rather than numbers.
     */
    private List<String> list;

    public String getMinYear() {
        return minYear;
    }

    public void setMinYear(String minYear) {
        this.minYear = minYear;
    }

    public String getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(String minMonth) {
        this.minMonth = minMonth;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(String maxYear) {
        this.maxYear = maxYear;
    }

    public String getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(String maxMonth) {
        this.maxMonth = maxMonth;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
