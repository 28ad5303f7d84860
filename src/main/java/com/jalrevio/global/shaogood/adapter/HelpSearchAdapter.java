/*
 * Lists help-article search results and, while more results may still arrive, appends one footer
 * row after them. getItemCount adds the footer slot, getItemViewType marks the position just past
 * the data as the footer, and getItemLayoutId maps each type to its layout; convert then fills
 * only item rows. The allLoaded flag, fixed at construction, drives all three, and
 * setSearchKeyword supplies the text to highlight in titles.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.HelpClassBEntity;
import com.jalrevio.global.shaogood.util.UiUtils;

public class HelpSearchAdapter extends BaseRecyclerViewAdapter<HelpClassBEntity.DataBean> {
    /**
     * Footer is 0 and item is 1; any type other than these falls back to the item layout in
     * getItemLayoutId.
     */
    private final int viewTypeFooter = 0, viewTypeItem = 1;
    private final int viewTypeDefault = viewTypeItem;
    private String searchKeyword;
    private boolean allLoaded;

    public HelpSearchAdapter(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override protected void convert(BaseRecyclerViewHolder baseRecyclerViewHolder, final HelpClassBEntity.DataBean item, final int position) {
        switch (getItemViewType(position)) {
            case viewTypeItem:
                // Keyword highlighting is applied only when allLoaded is true; otherwise the plain
                // title is shown.
                if (allLoaded) {
                    baseRecyclerViewHolder.getTextView(R.id.title).setText(UiUtils.buildHighlightSpannable(item.getTitle(), baseRecyclerViewHolder.itemView.getContext().getResources().getColor(R.color.color_aa112d), null, searchKeyword));
                } else {
                    baseRecyclerViewHolder.getTextView(R.id.title).setText(item.getTitle());
                }
                break;
            case viewTypeFooter:
                break;
            default:
                break;
        }


        // The click listener is attached for every row type, footer included, and its third
        // argument is the clicked view's id.
        baseRecyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItem(item, position, v.getId());
            }
        });
    }

    @Override public int getItemCount() {
        int itemCount = super.getItemCount();

        // With no data the list shows nothing, not even the footer.
        if (itemCount == 0) {
            return 0;
        }

        //为了让滑动列表进入最后时，能够显示“待加载底部提示”
        return allLoaded ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override public int getItemViewType(int position) {
        // Example: with 5 items and allLoaded false, getItemCount is 6 and position 5 is the
        // footer.
        if (!allLoaded && position == items.size()) {
            return viewTypeFooter;
        }
        return viewTypeDefault;
    }

    @Override protected int getItemLayoutId(int viewType) {
        int layoutId = viewType;
        switch (layoutId) {
            case viewTypeFooter:
                return R.layout.item_help_search_foot;
            case viewTypeItem:
                return R.layout.item_help_search;
            default:
                return R.layout.item_help_search;
        }
    }
}
