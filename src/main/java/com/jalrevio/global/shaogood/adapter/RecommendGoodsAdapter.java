/*
 * Fills a grid of recommended goods with each item's image, title, current price and a converted
 * price whose amount is highlighted. The currency code given at construction applies to every row.
 * A tap on a row goes to the base listener with the item and the position captured at bind time.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.RecommendGoodsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

public class RecommendGoodsAdapter extends BaseRecyclerViewAdapter<RecommendGoodsEntity.DataBean> {
    /**
     * Resolved through RegionHelper.currencyOf on every bind, for both price lines.
     */
    private String currencyCode;

    public RecommendGoodsAdapter(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_goods_list_grid;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, RecommendGoodsEntity.DataBean item, int position) {
        ImageLoader.displayPlain(holder.getImageView(R.id.goods_img), item.getImage());
        holder.getTextView(R.id.goods_name).setText(item.getTitle());
        // The current price is formatted in this adapter's currency and wrapped in the
        // current_price_s label.
        holder.getTextView(R.id.goods_current_price).setText(String.format(holder.itemView.getContext().getString(R.string.current_price_s), MoneyUtils.formatCurrencyUnit(item.getCurrentPrice(),RegionHelper.currencyOf(currencyCode))));

        String converted = MoneyUtils.formatConverted(item.getCurrentPrice(), RegionHelper.currencyOf(currencyCode));
        String convertedText = String.format(holder.itemView.getContext().getString(R.string.converted_price_s), converted);
        // The converted amount is passed as the text to highlight within the formatted label,
        // using color_aa112d.
        holder.getTextView(R.id.goods_converted_price).setText(UiUtils.buildHighlightSpannable(convertedText, holder.itemView.getContext().getResources().getColor(R.color.color_aa112d), null, converted));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(item, position, v.getId());
            }
        });
    }

    public void release() {
    }
}
