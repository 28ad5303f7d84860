/*
 * Fills one shipped-auction row per case-handling record. The winning bid is shown in the currency
 * of the record's region. The total, the prepaid amount and the supplement derived from them are
 * shown in the user's currency from ConfigStore. Taps on order details, the original-page link and
 * the goods block are forwarded to the listener together with the view id.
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

public class AuctionShippedAdapter extends BaseRecyclerViewAdapter<CaseHandlingEntity.DataBean> {

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, final CaseHandlingEntity.DataBean item, final int position) {

        // Sends the position passed in at bind time rather than reading the holder's current
        // adapter position.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(item, position, v.getId());
            }
        };

        holder.getTextView(R.id.order_details).setOnClickListener(clickListener);

        holder.getTextView(R.id.original_page).setOnClickListener(clickListener);

        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(clickListener);


        final String cc = RegionHelper.currencyForCode(item.getW_cc());

        holder.getTextView(R.id.bid_number).setText(
                String.format(holder.itemView.getContext().getString(R.string.bidding_winning_number_2_s),
                        item.getW_lsh(),
                        item.getW_jpnid()
                ));

        // The state label is the same fixed string for every row of this list.
        holder.getTextView(R.id.bid_state).setText(R.string.post_office);

        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), item.getW_imgsrc());

        holder.getTextView(R.id.goods_name).setText(item.getW_object());

        holder.getTextView(R.id.goods_count).setText(
                String.format(holder.itemView.getContext().getString(R.string.count_d),
                        MoneyUtils.parseInt(item.getW_tbsl())
                ));

        holder.getTextView(R.id.winning_bid_price_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_jbj_jp(), cc));

        holder.getTextView(R.id.current_price_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_total_tw(), ConfigStore.getInstance().getUserCurrency()));
        // The delivery time is shown as the stored string, without parsing.
        holder.getTextView(R.id.deliver_time_body).setText(item.getW_time_jp());
        holder.getTextView(R.id.first_price_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_prepay_tw(), ConfigStore.getInstance().getUserCurrency()));


        // Both amount strings are parsed to double, then MoneyUtils.subtract is given the total
        // first and the prepaid amount second. The result is formatted in the user's currency, not
        // the record's.
        double subtract = MoneyUtils.subtract(MoneyUtils.parseDouble(item.getW_total_tw()), MoneyUtils.parseDouble(item.getW_prepay_tw()));
        holder.getTextView(R.id.supplement_body).setText(MoneyUtils.formatCurrency(subtract, ConfigStore.getInstance().getUserCurrency()));

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_auction_shipped;
    }
}
