/*
 * Shows the user's awards in three tabs (not used, used and expired), each backed by its own
 * fragment in a pager adapter, with the tab strip driven by that pager. The starting tab comes
 * from the launching intent.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ViewPagerCaseHandlingFragmentAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.ui.fragments.AwardExpiredFragment;
import com.jalrevio.global.shaogood.ui.fragments.AwardUsedFragment;
import com.jalrevio.global.shaogood.ui.fragments.AwardValidFragment;
import com.gyf.immersionbar.ImmersionBar;

public class AwardActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private ViewPagerCaseHandlingFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        pagerAdapter = new ViewPagerCaseHandlingFragmentAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(new AwardValidFragment(), getString(R.string.not_used));
        pagerAdapter.addFragment(new AwardUsedFragment(), getString(R.string.used));
        pagerAdapter.addFragment(new AwardExpiredFragment(), getString(R.string.expired));

        vp.setAdapter(pagerAdapter);
        // With three pages the limit is 2, so every fragment stays created while the user swipes
        // between tabs.
        vp.setOffscreenPageLimit(pagerAdapter.getCount() - 1);


        // The "position" extra picks the opening tab: 0 is not used, 1 is used, 2 is expired. It
        // defaults to 0 when absent.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));

        // Linked after the adapter is set so the tabs can be created from the pager's pages.
        tabLayout.setupWithViewPager(vp);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick({R.id.toolbar_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
        }
    }
}
