/*
 * Binds winning bids to rows showing the bid number, offer type, state, goods, winning price, end
 * time and prepayment. Every value comes straight from the bound dataBean. A single click listener
 * covers the goods block, the recharge button and the original-page link. Prices use the item's
 * region currency from w_cc, while the prepayment uses the user's configured currency.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

public class PaymentWinningBidAdapter extends BaseRecyclerViewAdapter<BiddingStatusEntity.DataBean> {


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_payment_winning_bid;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, BiddingStatusEntity.DataBean dataBean, int position) {
        // The listener receives the clicked view's id, which is how a tap on recharge is told
        // apart from a tap on the goods block or the original page.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(dataBean, position, view.getId());
            }
        };
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(clickListener);
        holder.getTextView(R.id.recharge).setOnClickListener(clickListener);
        holder.getTextView(R.id.original_page).setOnClickListener(clickListener);
        String currencySymbol = RegionHelper.currencyForCode(dataBean.getW_cc());
        // A w_ykj of "2" picks the immediately-offer label; any other value picks the
        // before-bidding one.
        holder.getTextView(R.id.goods_offer).setText(TextUtils.equals(dataBean.getW_ykj(), "2") ? R.string.immediately_offer : R.string.before_bidding_offer);
        holder.getTextView(R.id.bid_number).setText(String.format(holder.itemView.getContext().getString(R.string.bid_number_2_s), dataBean.getId(), dataBean.getW_jpnid()));

        holder.getTextView(R.id.bid_state).setText(UiUtils.getOrderStateText(dataBean.getW_state(), R.string.order_state_winning_bid));
        // Winning rows are tinted color_0FAC0B, and the state text comes from w_state together
        // with order_state_winning_bid.
        holder.getTextView(R.id.bid_state).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_0FAC0B));
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), dataBean.getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(dataBean.getW_object());
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d), MoneyUtils.parseInt(dataBean.getW_tbsl())));
        // Here both the headline price and the ceiling price show w_jbj_jp, unlike the auction and
        // un-awarded rows, which show w_maxpay_jp.
        holder.getTextView(R.id.goods_price_title).setText(MoneyUtils.formatCurrencyUnit(dataBean.getW_jbj_jp(), currencySymbol));
        holder.getTextView(R.id.end_time_body).setText(dataBean.getW_overtime());
        holder.getTextView(R.id.ceiling_price_body).setText(MoneyUtils.formatCurrencyUnit(dataBean.getW_jbj_jp(), currencySymbol));
        //预付款项
        holder.getTextView(R.id.supplement_body).setText(MoneyUtils.formatCurrencyUnit(dataBean.getW_prepay_tw(), ConfigStore.getInstance().getUserCurrency()));
    }


}
