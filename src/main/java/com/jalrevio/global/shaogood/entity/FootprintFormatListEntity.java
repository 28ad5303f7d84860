/*
 * Groups the footprints of one date into a list, with one check flag for the whole day.
 */
package com.jalrevio.global.shaogood.entity;

import java.util.ArrayList;
import java.util.List;

/** The footprints of one day. */
public class FootprintFormatListEntity {
    private String date;
    /**
     * Starts as an empty ArrayList and has no setter, so callers add items through getList().
     */
    private List<FootprintHttpListEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private boolean check;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FootprintHttpListEntity.DataBeanX.DataBean> getList() {
        return list;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
