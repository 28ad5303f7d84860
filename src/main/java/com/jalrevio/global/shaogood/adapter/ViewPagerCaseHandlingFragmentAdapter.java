/*
 * Backs a tabbed ViewPager with fragments and their titles kept in two parallel lists in insertion
 * order. getItem, getCount and getPageTitle all index these lists.
 */
package com.jalrevio.global.shaogood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerCaseHandlingFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 对Fragment数据进行管理
     */
    private final List<RefreshLoadBaseFragment> fragments = new ArrayList<>();
    /**
     * Filled only alongside fragments in addFragment, so both lists stay the same length and a
     * title's index matches its fragment's.
     */
    private final List<String> titles = new ArrayList<>();

    public ViewPagerCaseHandlingFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public void addFragment(RefreshLoadBaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public RefreshLoadBaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
