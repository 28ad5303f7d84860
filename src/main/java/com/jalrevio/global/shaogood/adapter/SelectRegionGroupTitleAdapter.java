/*
 * Supplies a vlayout section header in which every row shows the same string resource fixed at
 * construction. The String items and positions play no part in what is displayed.
 */
package com.jalrevio.global.shaogood.adapter;

import android.support.annotation.StringRes;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;

public class SelectRegionGroupTitleAdapter extends BaseVLayoutAdapter<String> {

    @StringRes
    private int titleResId;

    public SelectRegionGroupTitleAdapter(LayoutHelper layoutHelper, int count, @StringRes int titleResId) {
        super(layoutHelper, count);
        this.titleResId = titleResId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dialog_select_region_group_title;
    }

    @Override
    protected void convert(final BaseVLayoutViewHolder holder, final String item, final int position) {
        // setText with an int resolves the resource id to its string.
        holder.getTextView(R.id.group_title).setText(titleResId);
    }
}
