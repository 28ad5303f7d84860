/*
 * Fills each row of a checkable list of un-awarded bids with the bid number, state text, offer
 * type, image, name, quantity, ceiling price, bidding account and end time. convertChecked
 * receives the holder, a check flag and the record. Prices are formatted with the currency symbol
 * looked up from the record's w_cc code. Taps on the goods block go to the shared listener with
 * the item, the position captured at bind time and the tapped view's id.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.CheckBaseAdapter;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;

public class BiddingUnAwardedAdapter extends CheckBaseAdapter<BiddingStatusEntity.DataBean> {

    @Override
    protected void convertChecked(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, boolean isCheck, final BiddingStatusEntity.DataBean item, final int position) {

        // The symbol is looked up once and reused for both price fields below, so both show the
        // same currency.
        String symbol = RegionHelper.currencyForCode(getItem(holder.getAdapterPosition()).getW_cc());

        // The record id and w_jpnid fill the two placeholders of bid_number_2_s, in that order.
        holder.getTextView(R.id.bid_number).setText(String.format(holder.itemView.getContext().getString(R.string.bid_number_2_s),
                getItem(holder.getAdapterPosition()).getId(),
                getItem(holder.getAdapterPosition()).getW_jpnid()));
        // The label is built by UiUtils.getOrderStateText from w_state together with the
        // order_state_un_awarded resource.
        holder.getTextView(R.id.bid_state)
                .setText(UiUtils.getOrderStateText(item.getW_state(), R.string.order_state_un_awarded));
        holder.getTextView(R.id.bid_state)
                .setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_560010));

        // Only a w_ykj exactly equal to "2" shows the immediate-offer label. Any other value shows
        // the before-bidding label, including null, since TextUtils.equals accepts nulls.
        holder.getTextView(R.id.goods_offer)
                .setText(TextUtils.equals(item.getW_ykj(), "2") ? R.string.immediately_offer : R.string.before_bidding_offer);
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image),
                getItem(holder.getAdapterPosition()).getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(getItem(holder.getAdapterPosition()).getW_object());
        // w_tbsl arrives as a string and is parsed by MoneyUtils.parseInt before it fills the %d
        // placeholder of count_d.
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d),
                MoneyUtils.parseInt(getItem(holder.getAdapterPosition()).getW_tbsl())));
        holder.getTextView(R.id.goods_price_title)
                .setText(MoneyUtils.formatCurrencyUnit(getItem(holder.getAdapterPosition()).getW_maxpay_jp(), symbol));

        // A null or empty bidder clears the field instead of leaving it alone, so a recycled row
        // never keeps an earlier record's account text. Otherwise w_biduser and w_signal fill the
        // yahoo_offer_account pattern.
        if (!TextUtils.isEmpty(items.get(holder.getAdapterPosition()).getW_biduser())) {
            holder.getTextView(R.id.bid_account_body)
                    .setText(String.format(holder.itemView.getContext().getString(R.string.yahoo_offer_account),
                            items.get(holder.getAdapterPosition()).getW_biduser(),
                            items.get(holder.getAdapterPosition()).getW_signal()));
        } else {
            holder.getTextView(R.id.bid_account_body).setText("");
        }

        holder.getTextView(R.id.end_time_body).setText(getItem(holder.getAdapterPosition()).getW_overtime());

        // This shows the same w_maxpay_jp value and symbol as goods_price_title above.
        holder.getTextView(R.id.ceiling_price_body)
                .setText(MoneyUtils.formatCurrencyUnit(getItem(holder.getAdapterPosition()).getW_maxpay_jp(), symbol));

        // The listener gets the item and position captured at bind time, not a position read again
        // at click time.
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        });

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bidding_un_awarded;
    }
}
