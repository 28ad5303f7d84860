/*
 * Shows the "see more" row under a homepage tab group, reusing the item_homepage_more layout, and
 * reports taps with the group item, its position and the view type.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.HomepageEntity;

/**
 * 首页标签查看更多
 */
public class HomepageTabGoodsMoreAdapter extends BaseVLayoutAdapter<HomepageEntity.DataBean.SpecialBean> {
    public HomepageTabGoodsMoreAdapter(LayoutHelper layoutHelper, int viewTypeItem) {
        super(layoutHelper, viewTypeItem);
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, final HomepageEntity.DataBean.SpecialBean item, final int position) {
        // The background is set to white on every bind, whereas HomepageMoreAdapter leaves the
        // shared layout's own background.
        baseVLayoutViewHolder.itemView.setBackgroundColor(baseVLayoutViewHolder.itemView.getResources().getColor(R.color.color_FFFFFF));
        baseVLayoutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Unlike HomepageMoreAdapter, this passes the row's own group item rather than a
                // category number.
                listener.onItem(item, position, getItemViewType(position));
            }
        });
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_more;
    }
}
