/*
 * Shows hot city entries in a vlayout section, each row displaying the entity's name. A tap passes
 * the entity, its bound position and the section's view type to the inherited listener. Unlike
 * SelectRegionAdapter there is no click throttling, so every tap reaches the listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.ShaogoodHotCityEntity;

public class SelectRegionHotCityAdapter extends BaseVLayoutAdapter<ShaogoodHotCityEntity> {

    public SelectRegionHotCityAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dialog_select_region_hot_city;
    }

    @Override
    protected void convert(final BaseVLayoutViewHolder holder, final ShaogoodHotCityEntity item, final int position) {
        holder.getTextView(R.id.hot_city_tv).setText(item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time.
                listener.onItem(item, position, getItemViewType(position));
            }
        });
    }
}
