/*
 * Shows collected items on two tabbed pages, baby and business, opening at the index from the
 * intent's position extra. Each page fragment keeps its own delete mode. The toolbar menu text
 * toggles the current page's mode, and its label is refreshed on every page change so it matches
 * the page on screen. Like the case handling screen, it finishes when the CLOSE_FRAGMENT_ACTIVITY
 * action arrives.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ViewPagerCollectFragmentAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.fragments.CollectBabyFragment;
import com.jalrevio.global.shaogood.ui.fragments.CollectBusinessFragment;
import com.gyf.immersionbar.ImmersionBar;

public class CollectActivity extends BaseActivity implements ActionListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_menu_tv)
    TextView menuTv;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Indexed by tab position, so its length must match the number of fragments added: here two
     * titles for indexes 0 and 1.
     */
    private int[] tabTitles = {R.string.baby, R.string.business};

    private ViewPagerCollectFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        registerActions(new String[]{"CLOSE_FRAGMENT_ACTIVITY"});

        pagerAdapter = new ViewPagerCollectFragmentAdapter(getSupportFragmentManager());
        // Adapter order gives index 0 baby and index 1 business, matching tabTitles.
        pagerAdapter.addFragment(new CollectBabyFragment());
        pagerAdapter.addFragment(new CollectBusinessFragment());

        vp.setAdapter(pagerAdapter);
        // Falls back to 0, the baby page, when the extra is absent.
        vp.setCurrentItem(getIntent().getIntExtra("position",0));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page remembers its own mode, so switching pages reloads the label: a page
                // left in delete mode shows cancel, any other page shows administration.
                menuTv.setText(
                        pagerAdapter.getFragment(i).getDeleteMode()?
                                R.string.cancel:R.string.administration
                        );
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The titles set in the loop below replace the tab text that comes from linking the tabs
        // to the pager.
        tabLayout.setupWithViewPager(vp);

        //设置tab的标题和透明背景
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // A tab missing here is replaced with a fresh one so the title and background calls
            // below still have a target.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tab = tabLayout.newTab();
            }
            // Each tab view also gets a transparent background so the tab layout's own background
            // shows through.
            tab.setText(tabTitles[i]);
            ((View) tab.view).setBackgroundColor(
                    ContextCompat.getColor(this, android.R.color.transparent)
            );
        }
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_menu_tv:
                // Flips the current page's delete mode, then reads the mode back to choose the
                // label, cancel or administration.
                pagerAdapter.getFragment(vp.getCurrentItem()).setDeleteMode(
                        !pagerAdapter.getFragment(vp.getCurrentItem()).getDeleteMode());
                menuTv.setText(pagerAdapter.getFragment(vp.getCurrentItem()).getDeleteMode() ?
                    R.string.cancel : R.string.administration);
                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            // Any other action is ignored.
            case "CLOSE_FRAGMENT_ACTIVITY":
                finish();
                break;
        }
    }
}
