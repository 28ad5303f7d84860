/*
 * Shows case handling as five tabbed fragment pages in a ViewPager, opening on the page whose
 * index comes in the launching intent's position extra. initView builds the adapter, links the
 * tabs to the pager, and registers for the CLOSE_FRAGMENT_ACTIVITY action, which onAction answers
 * by finishing the activity. Toolbar clicks come through onViewClicked, which dispatches on the
 * clicked view's id.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ViewPagerCaseHandlingFragmentAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.fragments.AuctionCloseFragment;
import com.jalrevio.global.shaogood.ui.fragments.AuctionShippedFragment;
import com.jalrevio.global.shaogood.ui.fragments.DeliverProgressFragment;
import com.jalrevio.global.shaogood.ui.fragments.NotifyDeliverFragment;
import com.jalrevio.global.shaogood.ui.fragments.WinningBidProgressFragment;
import com.gyf.immersionbar.ImmersionBar;

public class CaseHandlingActivity extends BaseActivity implements ActionListener{

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_menu_tv)
    TextView menuTv;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the fragments in the order they are added, so page index maps to fragment: 0 winning
     * bid, 1 delivery, 2 notify delivery, 3 shipped, 4 closed.
     */
    private ViewPagerCaseHandlingFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_handling;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(CaseHandlingActivity.this)
                .statusBarDarkFont(true)
                .init();
        // Subscribes through BaseActivity to this action name; onAction below handles it.
        registerActions(new String[]{"CLOSE_FRAGMENT_ACTIVITY"});

        pagerAdapter = new ViewPagerCaseHandlingFragmentAdapter(getSupportFragmentManager());
        // The order of these addFragment calls fixes both the tab order and the meaning of the
        // position extra.
        pagerAdapter.addFragment(new WinningBidProgressFragment(),
                getString(R.string.bidding_processing));
        pagerAdapter.addFragment(new DeliverProgressFragment(),
                getString(R.string.delivery_processing));
        pagerAdapter.addFragment(new NotifyDeliverFragment(),
                getString(R.string.notification_of_delivery));
        pagerAdapter.addFragment(new AuctionShippedFragment(),
                getString(R.string.shipped));
        pagerAdapter.addFragment(new AuctionCloseFragment(),
                getString(R.string.case_handling_bid_closed));

        vp.setAdapter(pagerAdapter);
        // With five pages the limit is 4, so no fragment is destroyed and recreated as the user
        // moves between tabs, and each page keeps its state.
        vp.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        // Falls back to 0, the first page, when the extra is absent; ViewPager clamps an index
        // outside 0 to 4 to the nearest page.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));

        // The menu text starts hidden.
        menuTv.setVisibility(View.GONE);
        // All three callbacks are empty, so page changes cause no extra work here.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Creates the tabs from the pager's pages and keeps tab selection and page selection in
        // step.
        tabLayout.setupWithViewPager(vp);
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu_tv:
                // Delete mode applies only to the closed-bids page; on any other page this branch
                // changes nothing.
                if (pagerAdapter.getFragment(vp.getCurrentItem()) instanceof AuctionCloseFragment) {
                    AuctionCloseFragment fragment =
                            (AuctionCloseFragment) pagerAdapter.getFragment(vp.getCurrentItem());
                    fragment.setDeleteMode(!fragment.getDeleteMode());
                    // The label follows the new mode: cancel while deleting, administration
                    // otherwise.
                    menuTv.setText(fragment.getDeleteMode()?R.string.cancel:R.string.administration);
                }

                break;
            case R.id.toolbar_return:
                finish();
                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        // Only CLOSE_FRAGMENT_ACTIVITY is handled; other actions fall through and are ignored.
        switch (action) {
            case "CLOSE_FRAGMENT_ACTIVITY":
                finish();
                break;
        }
    }
}
