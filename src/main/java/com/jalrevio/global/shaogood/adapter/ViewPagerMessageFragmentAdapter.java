/*
 * Backs a ViewPager with BaseFragment pages held in insertion order. getItem delegates to
 * getFragment, and the page count is the list size.
 */
package com.jalrevio.global.shaogood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevio.global.shaogood.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerMessageFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 对Fragment数据进行管理
     * */

    private final List<BaseFragment> fragments = new ArrayList<>();

    public ViewPagerMessageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public BaseFragment getFragment(int position) {
        // The index must lie within 0..size-1, or IndexOutOfBoundsException is thrown.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
