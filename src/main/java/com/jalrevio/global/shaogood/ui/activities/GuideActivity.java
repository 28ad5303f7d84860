/*
 * Shows a four-page, non-looping banner of guide images with centered dot indicators. Each page
 * holder gets a callback that, once fired, calls setFirstGuide(false), opens MainActivity carrying
 * over the extras of this activity's launch intent, and finishes the guide.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.GuideViewHolder;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide)
    ConvenientBanner guide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle state) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Bundle state) {
        // The creator builds each page holder and gives every holder its own listener, but all of
        // those listeners do the same thing.
        guide.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_guide;
            }

            @Override
            public Holder createHolder(View view) {
                final GuideViewHolder holder = new GuideViewHolder(view);
                holder.setListener(new ValueCallback<Integer>() {
                    @Override
                    public void onValue(Integer value) {
                        // The flag is changed before navigating, so it is set before this activity
                        // finishes.
                        ConfigStore.getInstance().setFirstGuide(false);
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        // Copies the extras of the intent that launched the guide, so MainActivity
                        // receives them as passed in.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        // Finishing removes the guide from the back stack, so pressing back from
                        // MainActivity does not return here.
                        finish();
                    }
                });
                return holder;
            }
        }, Arrays.asList(R.drawable.ic_img_guide_9_1, R.drawable.ic_img_guide_9_2, R.drawable.ic_img_guide_9_3, R.drawable.ic_img_guide_9_4))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.dots_normal, R.drawable.dots_focus})
                .setCanLoop(false);
    }
}
