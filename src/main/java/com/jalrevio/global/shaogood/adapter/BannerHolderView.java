/*
 * Banner page holder for ConvenientBanner. initView looks up the image view of the page layout,
 * and updateUI loads each page's URL string into it through ImageLoader.
 */
package com.jalrevio.global.shaogood.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.ImageLoader;

public class BannerHolderView extends Holder<String> {
    /**
     * Set in initView and read by loadImage.
     */
    private ImageView imageView;
    @Override
    public void updateUI(String data) {
        loadImage(data);
    }

    public BannerHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.banner_img);
    }

    public void loadImage(String url) {
        ImageLoader.displayPlain(imageView, url);
    }
}
