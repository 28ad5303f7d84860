/*
 * Fills each homepage brand cell with the brand logo and reports taps to the shared listener. The
 * logo path from getA_logo is expanded by ApiUrlConfig.wwwUrl before loading, and the single
 * layout from getItemLayoutId is used for every position.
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
 * 首页品牌
 */
public class HomepageBrandAdapter extends BaseVLayoutAdapter<HomepageEntity.DataBean.BrandBean> {

    public HomepageBrandAdapter(LayoutHelper layoutHelper, int viewTypeItem) {
        super(layoutHelper, viewTypeItem);
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, final HomepageEntity.DataBean.BrandBean item, final int position) {
        ImageLoader.displayPlain(baseVLayoutViewHolder.getImageView(R.id.brand_image), ApiUrlConfig.wwwUrl(item.getA_logo()));
        baseVLayoutViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reports the adapter's item view type as the third argument, whereas the
                // RecyclerView adapters in this package pass the clicked view's id.
                listener.onItem(item, position, getItemViewType(position));
            }
        });
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_homepage_brand;
    }
}
