/*
 * Fills one closed-auction row per case-handling record inside a CheckBaseAdapter, which supplies
 * the checked flag to convertChecked. Taps on the order-details text and on the goods block both
 * go to the listener with the view id, so the receiver tells them apart by id.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.CheckBaseAdapter;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;

public class AuctionCloseAdapter extends CheckBaseAdapter<CaseHandlingEntity.DataBean> {


    @Override
    protected void convertChecked(final BaseRecyclerViewHolder holder, boolean checked, final CaseHandlingEntity.DataBean item, int position) {

        // Reads the adapter position at click time, so the reported index follows any later
        // inserts or removals.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(item, holder.getAdapterPosition(), v.getId());
            }
        };

        holder.getTextView(R.id.order_details).setOnClickListener(clickListener);

        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(clickListener);

        // The currency comes from the record's region code and is used only for the winning bid.
        // The supplement amount below uses the user's currency from ConfigStore instead.
        final String cc = RegionHelper.currencyForCode(item.getW_cc());

        holder.getTextView(R.id.bid_number).setText(
                String.format(holder.itemView.getContext().getString(R.string.winning_bid_ID_s),
                        item.getW_lsh()));

        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), item.getW_imgsrc());

        holder.getTextView(R.id.goods_name).setText(item.getW_object());

        // The quantity string is parsed to an int because the count format takes a %d argument.
        holder.getTextView(R.id.goods_count).setText(
                String.format(holder.itemView.getContext().getString(R.string.count_d),
                        MoneyUtils.parseInt(item.getW_tbsl())
                ));

        holder.getTextView(R.id.winning_bid_price_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_jbj_jp(), cc));


        holder.getTextView(R.id.supplement_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_total_tw(), ConfigStore.getInstance().getUserCurrency()));


        holder.getTextView(R.id.start_time_body).setText(item.getW_ordertime());
        holder.getTextView(R.id.end_time_body).setText(item.getW_overtime());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_auction_close;
    }
}
