/*
 * Shows a help page as one header row followed by one row per help category. The item count is the
 * data size plus one, and position 0 is always the header, so data rows read items at position -
 * 1. Header taps, on the row or on its edit field, pass through a one-second throttle before
 * reaching the base adapter's listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.HelpClassAEntity;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.ImageLoader;

/**
 * @描述:帮助与服务Adapter
 */
public class HelpAndServiceAdapter extends BaseRecyclerViewAdapter<HelpClassAEntity.DataBean> {
    private final int headType = 0;
    private final int itemType = 1;
    private final int defaultType = 1;
    /**
     * Time of the last header click that was let through; every header bind shares it.
     */
    private long lastClickTime;

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final HelpClassAEntity.DataBean data, final int position) {
        if (getItemViewType(position) == headType) {      //如果是head
            View.OnClickListener listener = view -> {
                // A click less than 1000 ms after the last accepted one is dropped. Example: with
                // an accepted click at time t, a tap at t+400 is ignored and one at t+1000 passes.
                if (System.currentTimeMillis() - lastClickTime >= 1000) {
                    lastClickTime = System.currentTimeMillis();
                    this.listener.onItem(data, position, view.getId());
                }
            };
            holder.itemView.setOnClickListener(listener);
            holder.getEditText(R.id.edit).setOnClickListener(listener);
        } else if (getItemViewType(position) == itemType) {
            // The header takes slot 0, so each data row binds and reports items[position - 1]
            // while onItem still receives the adapter position.
            bindItemView(holder, position - 1);
            holder.itemView.setOnClickListener(view -> this.listener.onItem(items.get(position - 1), position, view.getId()));
        }
    }

    /**
     * 显示列表的item
     *
     * @param holder viewHolder:
     * @param position position:
     */
    private void bindItemView(BaseRecyclerViewHolder holder, int position) {
        holder.getTextView(R.id.title).setText(items.get(position).getName());
        // The image URL fills the help_img format with the item's src, the screen drawable from
        // ConfigStore and the item's end value, then passes it through ApiUrlConfig.wwwUrl.
        ImageLoader.displayPlain(holder.getImageView(R.id.img),
                ApiUrlConfig.wwwUrl(String.format(holder.itemView.getContext().getString(R.string.help_img),
                        getItem(position).getSrc(), ConfigStore.getInstance().getScreenDrawable(), getItem(position).getEnd())));

    }

    @Override
    public int getItemCount() {
        // The extra slot is the header row.
        return super.getItemCount() + 1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case headType:
                return R.layout.item_help_and_service_head;
            case itemType:
                return R.layout.item_help_and_service;
        }
        return R.layout.item_help_and_service_head;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? headType : itemType;
    }
}
