/*
 * Binds un-awarded bids in a checkable list, filling in the bid number, state, offer type, goods,
 * ceiling price, bid user and end time. Most values are read from
 * getItem(holder.getAdapterPosition()), while the state, the offer label and the click callback
 * use the bound dataBean and position. The checked flag from CheckBaseAdapter is not read here,
 * and only the goods block gets a click listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.CheckBaseAdapter;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

public class PaymentUnAwardedAdapter extends CheckBaseAdapter<BiddingStatusEntity.DataBean> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_payment_un_awarded;
    }

    @Override
    protected void convertChecked(BaseRecyclerViewHolder holder, boolean b, BiddingStatusEntity.DataBean dataBean, int position) {
        //设置货币
        String currencySymbol = RegionHelper.currencyForCode(getItem(holder.getAdapterPosition()).getW_cc());
        // The bid number text combines the item's id and w_jpnid through the two-argument
        // bid_number_2_s format.
        holder.getTextView(R.id.bid_number).setText(String.format(holder.itemView.getContext().getString(R.string.bid_number_2_s), getItem(holder.getAdapterPosition()).getId(), getItem(holder.getAdapterPosition()).getW_jpnid()));
        holder.getTextView(R.id.bid_state).setText(UiUtils.getOrderStateText(dataBean.getW_state(), R.string.order_state_un_awarded));
        // The state text is built from w_state together with order_state_un_awarded, and the
        // color_560010 tint is reapplied on every bind.
        holder.getTextView(R.id.bid_state).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_560010));
        holder.getTextView(R.id.goods_offer).setText(TextUtils.equals(dataBean.getW_ykj(), "2") ? R.string.immediately_offer : R.string.before_bidding_offer);
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), getItem(holder.getAdapterPosition()).getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(getItem(holder.getAdapterPosition()).getW_object());
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d), MoneyUtils.parseInt(getItem(holder.getAdapterPosition()).getW_tbsl())));
        // The headline price and the ceiling price both show w_maxpay_jp in the item's own region
        // currency.
        holder.getTextView(R.id.goods_price_title).setText(MoneyUtils.formatCurrencyUnit(getItem(holder.getAdapterPosition()).getW_maxpay_jp(), currencySymbol));
        holder.getTextView(R.id.bid_account_body).setText(getItem(holder.getAdapterPosition()).getW_biduser());
        holder.getTextView(R.id.end_time_body).setText(getItem(holder.getAdapterPosition()).getW_overtime());
        holder.getTextView(R.id.ceiling_price_body).setText(MoneyUtils.formatCurrencyUnit(getItem(holder.getAdapterPosition()).getW_maxpay_jp(), currencySymbol));
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the dataBean and position captured when this row was bound, plus the
                // goods block's id, so the listener knows which view was tapped.
                listener.onItem(dataBean, position, v.getId());
            }
        });
    }
}
