/*
 * Lists search results from one adapter in either a grid or a single-column layout, and also feeds
 * Glide's list preloader with each item's image. The layout choice is one field, returned as the
 * view type for every position, and that type picks the layout file. Switching layouts marks all
 * rows changed so they are rebound. Prices are formatted in the currency derived from the country
 * name given at construction, and taps and long presses go to an optional ItemListener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.Logger;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.List;

/**
 * 搜索结果列表
 */
public class GoodsListAdapter extends BaseRecyclerViewAdapter<SearchGoodsEntity.DataBean>
        implements ListPreloader.PreloadModelProvider<SearchGoodsEntity.DataBean> {
    /**
     * View type codes; being final int fields, both can serve as case labels in getItemLayoutId.
     */
    public final int linearViewType = 1;
    public final int gridViewType = 2;
    private Context context;
    private String currency;
    /**
     * Grid is the starting layout.
     */
    private int viewType = gridViewType;
    private ItemListener itemListener;

    public GoodsListAdapter(Context context, String countryName) {
        this.context = context;
        currency = RegionHelper.currencyOf(countryName);
    }

    public void setListener(ItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Marks every row changed so RecyclerView rebinds it and picks up the linear view type.
     */
    public void setLinearLayout() {
        viewType = linearViewType;
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setGridLayout() {
        viewType = gridViewType;
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Every position gets the same type, so the list never mixes the two layouts.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, SearchGoodsEntity.DataBean item, int position) {
        // Image, title and price each read the get_$0 value of their field.
        ImageLoader.display(holder.getImageView(R.id.goods_img), item.getImage().get_$0());
        holder.getTextView(R.id.goods_name).setText(item.getTitle().get_$0());
        holder.getTextView(R.id.goods_current_price).
                setText(String.format(holder.itemView.getContext().getString(R.string.current_price_s),
                        MoneyUtils.formatCurrencyUnit(item.getCurrentPrice().get_$0(), currency)));

        // The converted-price text is built around the price string, and that same substring is
        // then highlighted in the accent colour.
        String price = MoneyUtils.formatCurrencyUnit3(item.getCurrentPrice().get_$0(), currency);
        String converted = String.format(holder.itemView.getContext().getString(R.string.converted_price_s), price);
        holder.getTextView(R.id.goods_converted_price)
                .setText(UiUtils.buildHighlightSpannable(converted, holder.itemView.getContext()
                        .getResources().getColor(R.color.color_aa112d), null, price));


        // Returning true consumes the long press, so a click does not also fire. A long press
        // reports onCollectClick, a click onItem; neither does anything when no listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemListener != null) {
                    itemListener.onCollectClick(item, position, view.getId());
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItem(item, position, v.getId());
                }
            }
        });


    }

    /**
     * Redeclares onItem and adds onCollectClick, which is fired by a long press.
     */
    public interface ItemListener extends IndexedCallback<SearchGoodsEntity.DataBean> {
        void onItem(SearchGoodsEntity.DataBean bean, int position, int viewId);
        void onCollectClick(SearchGoodsEntity.DataBean bean, int position, int viewId);
    }

    @NonNull
    @Override
    public List<SearchGoodsEntity.DataBean> getPreloadItems(int position) {
        return items.subList(position, position + 1);
    }

    @Nullable
    @Override
    public RequestBuilder<Drawable> getPreloadRequestBuilder(@NonNull SearchGoodsEntity.DataBean item) {
        // Logs the image URL, then builds the drawable request the preloader runs for that item.
        Logger.logInfo("RequestBuilder = " + item.getImage().get_$0());
        return ImageLoader.loadDrawable(context, item.getImage().get_$0());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Any view type other than the two codes falls back to the grid layout.
        switch (viewType) {
            case linearViewType:
                return R.layout.item_goods_list_linear;
            case gridViewType:
                return R.layout.item_goods_list_grid;
        }
        return R.layout.item_goods_list_grid;
    }

    public void refresh() {

    }

    public void release() {
    }
}
