/*
 * Shows four message lists as pages in a ViewPager, with a TabLayout of custom tab views that each
 * carry a title and a red marker. The "position" extra chooses the starting page. Each tab's
 * marker is hidden when that tab is the starting one or when the user selects it later. Each page
 * is the same fragment type created with a different type argument, "0" to "3", in the same order
 * as tabTitles.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ViewPagerMessageFragmentAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.ui.fragments.MsgPushDailyFragment;
import com.gyf.immersionbar.ImmersionBar;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * Indexed by tab position. Its order must match the order of the fragments added to the
     * adapter below.
     */
    private int[] tabTitles = {R.string.notification_message, R.string.logistics_progress, R.string.system_bulletin, R.string.daily_push};

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        ViewPagerMessageFragmentAdapter adapter = new ViewPagerMessageFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(MsgPushDailyFragment.newInstance("0"));
        adapter.addFragment(MsgPushDailyFragment.newInstance("1"));
        adapter.addFragment(MsgPushDailyFragment.newInstance("2"));
        adapter.addFragment(MsgPushDailyFragment.newInstance("3"));
        vp.setAdapter(adapter);
        // With four pages the limit is 3, so every page stays alive after it is first created and
        // never reloads on switching.
        vp.setOffscreenPageLimit(adapter.getCount() - 1);

        // Set before setupWithViewPager so the linked TabLayout starts on the same page. Without
        // the extra, page 0 is used.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));

        // This creates one tab per adapter page, which is why the loop below can index tabTitles
        // by tab position.
        tabLayout.setupWithViewPager(vp);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null == tab) {
                tab = tabLayout.newTab();
            }

            // Inflated with no parent, so the root has no layout parameters. They are set
            // explicitly to wrap content with zero padding.
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(this).inflate(R.layout.item_bidding_before_payment_tab, null);

            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layout.setPadding(0, 0, 0, 0);

            TextView title = layout.findViewById(R.id.tab_name);
            title.setText(tabTitles[i]);

            // The selection listener is added after this loop and does not fire for the starting
            // tab, so that tab's marker is hidden here instead.
            if (i == getIntent().getIntExtra("position", 0)) {
                layout.findViewById(R.id.new_versions_red).setVisibility(View.GONE);
            }

            tab.setCustomView(layout);
        }

        // Hides the marker of each tab as it is selected and never shows it again. Unselecting and
        // reselecting a tab change nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != tab.getCustomView()) {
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
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.toolbar_return)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_return) {
            finish();
        }
    }
}
