/*
 * Shows a fixed section heading on the homepage; the title passed to the constructor is written
 * into the heading text on every bind.
 */
package com.jalrevio.global.shaogood.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;

/**
 * 首页标题
 */
public class HomepageTitleAdapter extends BaseVLayoutAdapter {
    private String title;

    public HomepageTitleAdapter(LayoutHelper layoutHelper, int viewTypeItem, String title) {
        super(layoutHelper, viewTypeItem);
        this.title = title;
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, Object o, int position) {
        // The bound item is ignored, so every position shows the same title.
        baseVLayoutViewHolder.getTextView(R.id.homepage_title_tv).setText(title);
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_title;
    }
}
