/*
 * Binds won-bid records into rows and sends four clickable views through one handler, which
 * reports whatever item sits at the holder's adapter position at the moment of the tap. Item
 * prices use the currency symbol looked up from the record's w_cc code. The supplement amount uses
 * the user's currency from ConfigStore. removeItem drops one row and signals the removal to the
 * RecyclerView.
 */
package com.jalrevio.global.shaogood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;

public class BiddingWinningBidAdapter extends BaseRecyclerViewAdapter<BiddingStatusEntity.DataBean> {

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, final BiddingStatusEntity.DataBean item, final int position) {
        // The handler reads holder.getAdapterPosition again when tapped, so after rows above are
        // removed the tap still reports the right item. A negative position means the holder is
        // not bound to a row (for example during removal), and the tap is ignored.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0) {
                    return;
                }
                listener.onItem(items.get(adapterPosition), adapterPosition, view.getId());
            }
        };

        // All four views share the handler, and the receiver tells them apart by view.getId().
        holder.getConstraintLayout(R.id.include_goods).setOnClickListener(onClickListener);
        holder.getTextView(R.id.recharge).setOnClickListener(onClickListener);
        holder.getTextView(R.id.accession_event).setOnClickListener(onClickListener);
        holder.getTextView(R.id.original_page).setOnClickListener(onClickListener);

        String symbol = RegionHelper.currencyForCode(items.get(holder.getAdapterPosition()).getW_cc());

        // The first placeholder takes w_lsh rather than the id field used in the un-awarded list.
        holder.getTextView(R.id.bid_number)
                .setText(String.format(holder.itemView.getContext().getString(R.string.bidding_winning_number_2_s),
                        items.get(holder.getAdapterPosition()).getW_lsh(),
                        items.get(holder.getAdapterPosition()).getW_jpnid()));
        holder.getTextView(R.id.bid_state)
                .setText(UiUtils.getOrderStateText(item.getW_state(), R.string.order_state_winning_bid));
        holder.getTextView(R.id.bid_state)
                .setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_0FAC0B));
        holder.getTextView(R.id.goods_offer)
                .setText(TextUtils.equals(item.getW_ykj(), "2") ? R.string.immediately_offer : R.string.before_bidding_offer);
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_image),
                items.get(holder.getAdapterPosition()).getW_imgsrc());
        holder.getTextView(R.id.goods_name).setText(items.get(holder.getAdapterPosition()).getW_object());
        holder.getTextView(R.id.goods_count).setText(String.format(holder.itemView.getContext().getString(R.string.count_d),
                MoneyUtils.parseInt(items.get(holder.getAdapterPosition()).getW_tbsl())));
        // Both the title and the ceiling field show w_jbj_jp, not w_maxpay_jp as in the un-awarded
        // list.
        holder.getTextView(R.id.goods_price_title)
                .setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_jbj_jp(),
                        symbol));
        holder.getTextView(R.id.end_time_body)
                .setText(items.get(holder.getAdapterPosition()).getW_overtime());
        holder.getTextView(R.id.ceiling_price_body)
                .setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_jbj_jp(), symbol));

        // w_prepay_tw is formatted with the user's currency from ConfigStore instead of the item's
        // symbol.
        holder.getTextView(R.id.supplement_body)
                .setText(MoneyUtils.formatCurrencyUnit(items.get(holder.getAdapterPosition()).getW_prepay_tw(),
                        ConfigStore.getInstance().getUserCurrency()));

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bidding_winning_bid;
    }

    /**
     * The removal is signalled first and the entry is then taken out of items. position must be a
     * valid index into items, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        items.remove(position);
    }

}
