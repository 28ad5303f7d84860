/*
 * Full-screen image pager with a row of dot indicators beneath it. initData reads the image URLs
 * and a start position from the intent and adds one dot per URL. It then opens the pager on that
 * position. The page-change listener keeps the dot at the current page selected, and the close
 * button finishes the activity.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.PictPagerAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

public class DetailsGuideActivity extends BaseActivity {

    @BindView(R.id.ll_indicate)
    LinearLayout llIndicate;

    @BindView(R.id.view_page)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.hideStatusBar(getWindow());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The imageUrls extra must be present: its length drives the dot loop and the off-screen
        // page limit.
        String[] imageUrls = getIntent().getStringArrayExtra("imageUrls");

        for (int i = 0; i < imageUrls.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_img_indicate_selector);

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Five dp on each side leaves ten dp between neighbouring dots.
            params.leftMargin = UiUtils.dpToPx(5);
            params.rightMargin = UiUtils.dpToPx(5);
            imageView.setLayoutParams(params);
            // Only the dot whose index equals the position extra (default 0) starts selected. If
            // that position is outside the URL range, no dot starts selected.
            imageView.setSelected(i==getIntent().getIntExtra("position", 0));
            llIndicate.addView(imageView);
        }

        PictPagerAdapter pictPagerAdapter = new PictPagerAdapter(this,imageUrls);
        // Keeps every page loaded: with five URLs the limit is four, so all pages stay alive from
        // any position. With one URL the limit is zero, which ViewPager raises to its minimum of
        // one.
        viewPager.setOffscreenPageLimit(imageUrls.length - 1);
        viewPager.setAdapter(pictPagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 处理原点
                for (int i = 0;i<llIndicate.getChildCount();i++){
                    if (llIndicate.getChildAt(i) != null)
                        llIndicate.getChildAt(i).setSelected(false);
                }
                // After every dot is cleared, only the dot at the new position is selected. The
                // null checks skip any position that has no dot.
                if (llIndicate.getChildAt(position) != null)
                    llIndicate.getChildAt(position).setSelected(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

}
