/*
 * Fills each homepage theme cell with its picture and forwards taps to the shared listener. The
 * picture path from getA_picture is expanded by ApiUrlConfig.wwwUrl before loading, the same way
 * brand logos are.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.entity.HomepageEntity;

/**
 * 首页主题
 */
public class HomepageThemeAdapter extends BaseVLayoutAdapter<HomepageEntity.DataBean.SubjectBean> {

    public HomepageThemeAdapter(LayoutHelper layoutHelper, int viewTypeItem) {
        super(layoutHelper, viewTypeItem);
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, final HomepageEntity.DataBean.SubjectBean item, final int position) {
        // The image is reloaded on every bind, so a recycled cell shows the new theme's picture.
        ImageLoader.displayPlain(baseVLayoutViewHolder.getImageView(R.id.homepage_theme_img), ApiUrlConfig.wwwUrl(item.getA_picture()));
        baseVLayoutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener receives the theme item, its position and this adapter's view type.
                listener.onItem(item, position, getItemViewType(position));
            }
        });
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_theme;
    }
}
