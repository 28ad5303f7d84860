/*
 * Binds case-handling records into rows of the shared item_winning_bid_progress layout. Each row
 * shows the bid number, a fixed post_office state, the image, name, quantity and end time, the
 * item price in the record's currency and the total in the user's currency. One click handler
 * serves three views, and two overseas labels follow the parsed w_state and w_hwsh values. The
 * code matches CaseDeliverAdapter step for step.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;

public class CaseWinningBidAdapter extends BaseRecyclerViewAdapter<CaseHandlingEntity.DataBean> {

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final CaseHandlingEntity.DataBean item, final int position) {
        // The item and position captured at bind time are reported, so the three targets differ
        // only by the view id passed along.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        };

        holder.getTextView(R.id.order_details).setOnClickListener(onClickListener);
        holder.getTextView(R.id.original_page).setOnClickListener(onClickListener);
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(onClickListener);

        String symbol = RegionHelper.currencyForCode(item.getW_cc());

        // The two placeholders of bidding_winning_number_2_s take w_lsh and then w_jpnid.
        holder.getTextView(R.id.bid_number)
                .setText(String.format(holder.itemView.getContext().getString(R.string.bidding_winning_number_2_s),
                        item.getW_lsh(),
                        item.getW_jpnid()));
        // post_office is set for every record, independent of w_state.
        holder.getTextView(R.id.bid_state).setText(R.string.post_office);
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), item.getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(item.getW_object());
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d),
                MoneyUtils.parseInt(item.getW_tbsl())));

        holder.getTextView(R.id.end_time_body)
                .setText(item.getW_overtime());
        // The ceiling field formats w_jbj_jp with the symbol looked up from w_cc.
        holder.getTextView(R.id.ceiling_price_body)
                .setText(MoneyUtils.formatCurrencyUnit(item.getW_jbj_jp(), symbol));

        // The total w_total_tw is formatted in the user's currency from ConfigStore, not the
        // item's.
        holder.getTextView(R.id.supplement_body)
                .setText(MoneyUtils.formatCurrencyUnit(item.getW_total_tw(),
                        ConfigStore.getInstance().getUserCurrency()));

        // A parsed w_state of 3 or more shows the overseas-payment label. The shipped label
        // additionally needs w_hwsh to parse to exactly 1.
        // Both start hidden, since a recycled row may still show an earlier item's labels.
        holder.getTextView(R.id.overseas_payment_made).setVisibility(View.GONE);
        holder.getTextView(R.id.overseas_shipped).setVisibility(View.GONE);
        // Example: w_state "3" with w_hwsh "1" shows both labels, "3" with "2" shows only the
        // payment label, and "1" shows neither.
        if (MoneyUtils.parseInt(item.getW_state()) >= 3) {
            holder.getTextView(R.id.overseas_payment_made).setVisibility(View.VISIBLE);
            if (MoneyUtils.parseInt(item.getW_hwsh()) == 1) {
                holder.getTextView(R.id.overseas_shipped).setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_winning_bid_progress;
    }


}
