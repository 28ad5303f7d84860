/*
 * Shows announcements as three swipeable pages, each a NewNoticeFragment created with a type
 * argument of "2", "1" or "0" and a tab title from string resources. The tabs are linked to the
 * pager, and the starting page is taken from the launching intent.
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
import com.jalrevio.global.shaogood.ui.fragments.NewNoticeFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 公告
 */
public class NoticeActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;



    /**
     * 此处初始化view
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ViewPagerCaseHandlingFragmentAdapter adapter = new ViewPagerCaseHandlingFragmentAdapter(getSupportFragmentManager());

        adapter.addFragment(NewNoticeFragment.newInstance("2"),getString(R.string.latest_announcement));
        adapter.addFragment(NewNoticeFragment.newInstance("1"),getString(R.string.overseas_strategy));
        adapter.addFragment(NewNoticeFragment.newInstance("0"),getString(R.string.historical_rate));
        vp.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays alive and switching tabs does not
        // rebuild a fragment.
        vp.setOffscreenPageLimit(adapter.getCount() - 1);
        // The "position" extra is a page index from 0 to 2; when it is absent the first page is
        // shown.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
        // ------------------ Tab ------------------
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }


    /**
     * view的点击事件
     */
    @OnClick(R.id.toolbar)
    public void onViewClicked(View view) {
        // Only a view whose id is toolbar_return ends the activity; any other id does nothing.
        switch (view.getId()) {
            case R.id.toolbar_return:
                //返回
                finish();
                break;
            default:
                break;
        }
    }
}
