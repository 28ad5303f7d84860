/*
 * Fills each delivery-notice row of a checkable list with the case's number, goods, prices,
 * arrival time, weight and warehouse. CheckBaseAdapter passes convertChecked the row's checked
 * flag, which this binding does not read. The winning price uses the currency of the item's w_cc
 * code, while the supplement uses the user's configured currency.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.CheckBaseAdapter;
import com.jalrevio.global.shaogood.config.LogisticsModes;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;

public class NotifyDeliverAdapter extends CheckBaseAdapter<CaseHandlingEntity.DataBean> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_notification_of_delivery;
    }


    @Override
    protected void convertChecked(BaseRecyclerViewHolder holder, boolean b, CaseHandlingEntity.DataBean item, int position) {

        // One listener serves the order-details link, the original-page link and the goods block;
        // the listener receives the clicked view's id, which is how it tells the three apart, and
        // the position captured at bind time.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(item, position, view.getId());
            }
        };
        holder.getTextView(R.id.order_details).setOnClickListener(clickListener);
        holder.getTextView(R.id.original_page).setOnClickListener(clickListener);
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(clickListener);
        // The symbol comes from the item's own w_cc code, so rows from different regions can show
        // different currencies side by side.
        String currencySymbol = RegionHelper.currencyForCode(item.getW_cc());
        holder.getTextView(R.id.bid_number).setText(String.format(holder.itemView.getContext().getString(R.string.bidding_winning_number_2_s), item.getW_lsh(), item.getW_jpnid()));

        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image), item.getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(item.getW_object());
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d), MoneyUtils.parseInt(item.getW_tbsl())));
        holder.getTextView(R.id.winning_bid_price_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_jbj_jp(), currencySymbol));
        holder.getTextView(R.id.supplement_body).setText(MoneyUtils.formatCurrencyUnit(item.getW_total_tw(), ConfigStore.getInstance().getUserCurrency()));
        holder.getTextView(R.id.arrival_time_body).setText(item.getDhsj());
        holder.getTextView(R.id.weight_body).setText(String.format(holder.itemView.getContext().getString(R.string.kg_1_s), item.getW_kgs()));
        // The warehouse name is looked up from the region code and the receive place together, not
        // from the receive place alone.
        holder.getTextView(R.id.warehouse_body).setText(LogisticsModes.getRegionName(item.getW_cc(), item.getW_receive_place()));
    }
}
