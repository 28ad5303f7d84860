/*
 * Supplies a vlayout section that inflates the Chinese mainland region layout for the count passed
 * to the base class. Binding adds nothing, so each row shows only what the layout itself defines.
 */
package com.jalrevio.global.shaogood.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;

public class SelectRegionChineseMainlandAdapter extends BaseVLayoutAdapter<String> {

    public SelectRegionChineseMainlandAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dialog_select_region_chinese_mainland;
    }

    @Override
    protected void convert(final BaseVLayoutViewHolder holder, final String item, final int position) {

    }
}
