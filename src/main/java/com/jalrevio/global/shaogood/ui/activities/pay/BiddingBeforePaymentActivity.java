/*
 * Hosts three bidding fragments in a ViewPager with matching tabs, opening on the tab given by the
 * "position" extra. The toolbar menu text appears only on the last page, where it switches that
 * fragment's delete mode and is labelled to match. Each tab has a custom view with a red marker,
 * hidden for the starting tab and for any tab once it is selected. A CLOSE_FRAGMENT_ACTIVITY
 * action finishes the screen.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ViewPagerAuctionStateFragmentAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.fragments.BiddingAuctionFragment;
import com.jalrevio.global.shaogood.ui.fragments.BiddingUnAwardedFragment;
import com.jalrevio.global.shaogood.ui.fragments.BiddingWinningBidFragment;
import com.gyf.immersionbar.ImmersionBar;

public class BiddingBeforePaymentActivity extends BaseActivity implements ActionListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar_menu_tv)
    TextView menuTv;

    private ViewPagerAuctionStateFragmentAdapter pagerAdapter;

    /**
     * Titles are matched to tabs by index, in the same order as the fragments added below.
     */
    private int[] tabTitles = {R.string.auction, R.string.winning_bid, R.string.un_awarded};

    @Override protected void initView(Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        registerActions("CLOSE_FRAGMENT_ACTIVITY");

        pagerAdapter = new ViewPagerAuctionStateFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BiddingAuctionFragment());
        pagerAdapter.addFragment(new BiddingWinningBidFragment());
        pagerAdapter.addFragment(new BiddingUnAwardedFragment());
        vp.setAdapter(pagerAdapter);
        // With three pages this keeps the other two alive, so the unawarded fragment and its
        // delete mode persist while the user pages away.
        vp.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
        // The menu text belongs only to the last page, which is the unawarded fragment given the
        // order of the addFragment calls.
        menuTv.setVisibility(vp.getCurrentItem() == pagerAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                menuTv.setVisibility(position == pagerAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);

                // On returning to the last page, the label is refreshed to match the fragment's
                // current delete mode: cancel while in delete mode, administration otherwise.
                if (position == pagerAdapter.getCount() - 1)
                    menuTv.setText(((BiddingUnAwardedFragment) pagerAdapter.getFragment(position)).getDeleteMode() ?
                            R.string.cancel : R.string.administration);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(vp);

        // Gives each tab an inflated view holding its title; the tab matching the starting
        // position hides its red marker straight away.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null)
                tab = tabLayout.newTab();

            View customView = LayoutInflater.from(this).inflate(R.layout.item_bidding_before_payment_tab, null);
            customView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tabName = customView.findViewById(R.id.tab_name);
            tabName.setText(tabTitles[i]);
            if (i == getIntent().getIntExtra("position", 0))
                customView.findViewById(R.id.new_versions_red).setVisibility(View.GONE);
            tab.setCustomView(customView);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab hides its marker; nothing here shows it again.
                if (null != tab.getCustomView())
                    tab.getCustomView().findViewById(R.id.new_versions_red).setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override protected void initData(Bundle bundle) {
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_menu_tv:
                // The menu action works only when the current page is the unawarded fragment; it
                // flips delete mode and updates the label to match.
                if (pagerAdapter.getFragment(vp.getCurrentItem()) instanceof BiddingUnAwardedFragment) {
                    BiddingUnAwardedFragment fragment = (BiddingUnAwardedFragment) pagerAdapter.getFragment(vp.getCurrentItem());
                    fragment.setDeleteMode(!fragment.getDeleteMode());
                    menuTv.setText(fragment.getDeleteMode() ? R.string.cancel : R.string.administration);
                }
                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            // Another screen can close this one by sending this action.
            case "CLOSE_FRAGMENT_ACTIVITY":
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_before_payment;
    }
}
