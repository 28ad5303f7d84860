/*
 * Binds each homepage product cell with its name, its image, a current price and a converted price
 * in the currency chosen through setCurrency. setCurrency stores the currency and derives
 * currencyCode from it with RegionHelper.currencyOf, and convert formats both prices with that
 * code. setCurrency should therefore be called before rows are bound; until then currencyCode is
 * null. The converted price is placed inside a string resource with the amount itself highlighted.
 */
package com.jalrevio.global.shaogood.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.HomepageEntity;

import java.util.List;

/**
 * 首页商品
 */
public class HomepageGoodsAdapter extends BaseVLayoutAdapter<HomepageEntity.DataBean.SpecialBean.ProductBean> {
    private String currency;
    /**
     * Derived from currency in setCurrency and never set on its own.
     */
    private String currencyCode;

    public HomepageGoodsAdapter(LayoutHelper layoutHelper, int viewTypeItem, List<CountDownTimer> timerList) {
        super(layoutHelper, viewTypeItem);
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        currencyCode = RegionHelper.currencyOf(this.currency);
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, final HomepageEntity.DataBean.SpecialBean.ProductBean item, final int position) {
        baseVLayoutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItem(item, position, getItemViewType(position));
            }
        });
        baseVLayoutViewHolder.getTextView(R.id.goods_name).setText(item.getTitle().getValue());
        // The product's price is formatted by MoneyUtils.formatCurrencyUnit and placed into the
        // current_price_s template.
        baseVLayoutViewHolder.getTextView(R.id.goods_current_price).setText(String.format(baseVLayoutViewHolder.itemView.getContext().getString(R.string.current_price_s), MoneyUtils.formatCurrencyUnit(item.getCurrentPrice().getValue(), currencyCode)));
        // The same price goes through formatCurrencyUnit3 for the converted line; s is kept
        // separate so it can be found again inside s2.
        String s = MoneyUtils.formatCurrencyUnit3(item.getCurrentPrice().getValue(), currencyCode);
        String s2 = String.format(baseVLayoutViewHolder.itemView.getContext().getString(R.string.converted_price_s), s);
        // buildHighlightSpannable colours the occurrence of s within the full sentence s2, so only
        // the amount stands out.
        baseVLayoutViewHolder.getTextView(R.id.goods_converted_price).setText(UiUtils.buildHighlightSpannable(s2, baseVLayoutViewHolder.itemView.getContext().getResources().getColor(R.color.color_aa112d), null, s));
        // The product image is loaded from the value as given, without the wwwUrl expansion used
        // for brand and theme pictures.
        ImageLoader.displayPlain(baseVLayoutViewHolder.getImageView(R.id.goods_img), item.getImage().getValue());
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_goods;
    }
}
