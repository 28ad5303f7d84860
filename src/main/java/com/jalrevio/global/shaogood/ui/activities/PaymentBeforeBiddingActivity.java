/*
 * Hosts a three-page auction status screen with auction, winning-bid and un-awarded pages in a
 * ViewPager, with a TabLayout above it. initView builds the pages and tabs and picks the starting
 * page from the "position" intent extra. The page listener and the click handler keep the toolbar
 * menu text in sync with the un-awarded fragment's delete mode; that text appears only on the last
 * page. A tab's red marker is hidden when the tab is first shown or selected. A
 * CLOSE_FRAGMENT_ACTIVITY action delivered to onAction closes the screen.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ViewPagerAuctionStateFragmentAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.fragments.PaymentAuctionFragment;
import com.jalrevio.global.shaogood.ui.fragments.PaymentUnAwardedFragment;
import com.jalrevio.global.shaogood.ui.fragments.PaymentWinningBidFragment;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;

public class PaymentBeforeBiddingActivity extends BaseActivity implements ActionListener {

    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar_menu_tv)
    TextView menuTv;
    /**
     * Titles are read by tab index in the loop below, so their order must match the order of the
     * addFragment calls. With three of each, a fourth fragment would push tabTitles[i] out of
     * range.
     */
    private int[] tabTitles = {R.string.auction, R.string.winning_bid, R.string.un_awarded};
    private ViewPagerAuctionStateFragmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_before_payment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Subscribes to the close action that onAction handles, so another screen can finish this
        // one.
        registerActions(new String[]{"CLOSE_FRAGMENT_ACTIVITY"});
        adapter = new ViewPagerAuctionStateFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new PaymentAuctionFragment());
        adapter.addFragment(new PaymentWinningBidFragment());
        adapter.addFragment(new PaymentUnAwardedFragment());
        vp.setAdapter(adapter);
        // A limit of count - 1 (2 for three pages) keeps every page alive off screen, so the
        // un-awarded fragment and its delete mode survive swipes between tabs.
        vp.setOffscreenPageLimit(adapter.getCount() - 1);
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
        // The menu shows only on the last page; for example, a position extra of 2 shows it and
        // the default 0 hides it. Its label is not set here, only on later page changes and menu
        // clicks.
        menuTv.setVisibility(vp.getCurrentItem() == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                menuTv.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                if (position == adapter.getCount() - 1) {
                    // On returning to the last page, the label is taken again from the fragment:
                    // cancel while delete mode is on, administration otherwise.
                    menuTv.setText(((PaymentUnAwardedFragment) adapter.getFragment(position)).getDeleteMode() ? R.string.cancel : R.string.administration);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Creates one tab per adapter page; the loop then gives each tab a custom view with its
        // title and red marker.
        tabLayout.setupWithViewPager(vp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tab = tabLayout.newTab();
            }
            View customView = LayoutInflater.from(this).inflate(R.layout.item_bidding_before_payment_tab, null);
            // -2 is WRAP_CONTENT for both width and height, so each custom tab view takes only the
            // size of its content.
            customView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            TextView title = customView.findViewById(R.id.tab_name);
            title.setText(tabTitles[i]);
            // Only the tab opened on entry loses its marker at once; the other tabs keep theirs
            // until selected, which the listener below handles.
            if (i == getIntent().getIntExtra("position", 0)) {
                customView.findViewById(R.id.new_versions_red).setVisibility(View.GONE);
            }
            tab.setCustomView(customView);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.new_versions_red).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setTitleText(R.string.payment_before_bidding);
    }

    @OnClick(R.id.toolbar_return)
    public void onViewClicked(View view) {
        // All click ids come through here and are told apart by the view's id.
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_menu_tv:
                // The menu case flips the current fragment's delete mode and then sets the label
                // from the new mode, so the label and the fragment stay in sync. It does nothing
                // on any page that is not the un-awarded fragment.
                if (adapter.getFragment(vp.getCurrentItem()) instanceof PaymentUnAwardedFragment) {
                    PaymentUnAwardedFragment fragment = (PaymentUnAwardedFragment) adapter.getFragment(vp.getCurrentItem());
                    fragment.setDeleteMode(!fragment.getDeleteMode());
                    menuTv.setText(fragment.getDeleteMode() ? R.string.cancel : R.string.administration);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        // Only the close action is acted on; any other registered action is ignored.
        switch (action) {
            case "CLOSE_FRAGMENT_ACTIVITY":
                finish();
                break;
            default:
                break;
        }
    }
}
