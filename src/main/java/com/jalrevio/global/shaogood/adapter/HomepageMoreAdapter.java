/*
 * Shows a "see more" row for a homepage section and reports taps with the section's category
 * number, fixed at construction. The Integer item itself is not used when binding.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;

/**
 * 首页查看更多
 */
public class HomepageMoreAdapter extends BaseVLayoutAdapter<Integer> {
    /**
     * Read back through getMoreCategory and sent as the first argument of every click.
     */
    private int moreCategory;

    public HomepageMoreAdapter(LayoutHelper layoutHelper, int viewTypeItem, int moreCategory) {
        super(layoutHelper, viewTypeItem);
        this.moreCategory = moreCategory;
    }

    public int getMoreCategory() {
        return moreCategory;
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, final Integer item, final int position) {
        baseVLayoutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The category takes the place of the row's item, so the listener receives the
                // section's number rather than the row's data.
                listener.onItem(moreCategory, position, getItemViewType(position));
            }
        });
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_more;
    }
}
