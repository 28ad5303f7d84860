/*
 * Shows exactly three auction history rows whose text color depends on rank. The first row uses
 * color_aa112d, the second color_333333, and later rows color_666666 on a transparent background.
 */
package com.jalrevio.global.shaogood.adapter;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;

public class CommodityDetailsAuctionHistoryAdapter extends BaseRecyclerViewAdapter {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_commodity_details_auction_history;
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, regardless of the items set on the adapter.
        return 3;
    }

    @Override
    protected void convert(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, Object o, int position) {
        int color = 0;
        if (position == 0) {
            color = holder.itemView.getContext().getResources().getColor(R.color.color_aa112d);
        } else if (position == 1) {
            color = holder.itemView.getContext().getResources().getColor(R.color.color_333333);
        } else {
            color = holder.itemView.getContext().getResources().getColor(R.color.color_666666);
            // Only this branch sets a background, so the first two rows keep the background from
            // the layout.
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.transparent));
        }
        // The same color goes to all four text fields of the row.
        holder.getTextView(R.id.name).setTextColor(color);
        holder.getTextView(R.id.lead).setTextColor(color);
        holder.getTextView(R.id.time).setTextColor(color);
        holder.getTextView(R.id.offer).setTextColor(color);
    }
}
