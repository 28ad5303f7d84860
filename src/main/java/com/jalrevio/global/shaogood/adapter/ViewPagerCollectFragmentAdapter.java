/*
 * Backs a ViewPager with AdminBaseFragment pages kept in the order they are added, and getItem and
 * getCount read that list. Pages added after attachment need notifyDataSetChanged, which this
 * class never calls.
 */
package com.jalrevio.global.shaogood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevio.global.shaogood.base.AdminBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerCollectFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 对Fragment数据进行管理
     */
    private final List<AdminBaseFragment> fragments = new ArrayList<>();

    public ViewPagerCollectFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public void addFragment(AdminBaseFragment fragment) {
        fragments.add(fragment);
    }

    public AdminBaseFragment getFragment(int position) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
