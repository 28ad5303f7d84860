/*
 * Binds city entries into one vlayout section, each row showing the entity's name and, when
 * present, its letter. Taps go to the inherited listener through one shared timestamp, so a tap
 * within 200 ms of the last accepted one is ignored.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.ShaogoodCityParentEntity;

public class SelectRegionAdapter extends BaseVLayoutAdapter<ShaogoodCityParentEntity> {

    /**
     * Shared by all rows, so the 200 ms window also blocks a quick tap on a different row.
     */
    private long lastClickTime = 0;

    public SelectRegionAdapter(LayoutHelper layoutHelper, int count) {
        super(layoutHelper, count);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dialog_select_region;
    }

    @Override
    protected void convert(final BaseVLayoutViewHolder holder, final ShaogoodCityParentEntity item, final int position) {
        if (!TextUtils.isEmpty(item.getLetter())) {
            holder.getTextView(R.id.letter).setText(item.getLetter());
            holder.getTextView(R.id.letter).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the letter's space, so names stay aligned whether or not a letter is
            // shown.
            holder.getTextView(R.id.letter).setVisibility(View.INVISIBLE);
        }

        holder.getTextView(R.id.name).setText(item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long diff = System.currentTimeMillis() - lastClickTime;

                //防止重复点击
                if (diff > 200L) {

                    // Updated only when a tap is accepted, so ignored taps do not extend the
                    // window.
                    lastClickTime = System.currentTimeMillis();

                    listener.onItem(item, position, getItemViewType(position));
                }
            }
        });
    }
}
