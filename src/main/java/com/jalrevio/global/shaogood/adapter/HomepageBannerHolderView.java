/*
 * Shows one carousel picture inside the convenientbanner pager. initView looks up the image view
 * once, and each updateUI call loads the page's picture into it through bindCarousel, so
 * bindCarousel needs initView to have run first.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.entity.HomepageEntity;

public class HomepageBannerHolderView extends Holder<HomepageEntity.DataBean.CarouselBean> {
    private ImageView bannerImage;

    @Override public void updateUI(HomepageEntity.DataBean.CarouselBean data) {
        bindCarousel(data);
    }

    public HomepageBannerHolderView(View itemView) {
        super(itemView);
    }

    @Override protected void initView(View itemView) {
        bannerImage = (ImageView) itemView.findViewById(R.id.banner_img);
        // FIT_XY stretches the picture to fill the view, ignoring its aspect ratio.
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void bindCarousel(HomepageEntity.DataBean.CarouselBean carousel) {
        // The carousel's picture path is turned into a full address by ApiUrlConfig.wwwUrl before
        // loading.
        ImageLoader.displayPlain(bannerImage, ApiUrlConfig.wwwUrl(carousel.getW_pic()));
    }
}
