/*
 * Backs a ViewPager with fragments kept in the order addFragment adds them, and getItem and
 * getCount both read that list. FragmentPagerAdapter calls getItem only for positions it has no
 * fragment for. Fragments added after the pager is attached need notifyDataSetChanged, which this
 * class never calls.
 */
package com.jalrevio.global.shaogood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAuctionStateFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 对Fragment数据进行管理
     */
    private final List<RefreshLoadBaseFragment> fragments = new ArrayList<>();

    public ViewPagerAuctionStateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public void addFragment(RefreshLoadBaseFragment fragment) {
        fragments.add(fragment);
    }

    public RefreshLoadBaseFragment getFragment(int position) {
        // Gives callers direct access to a page's fragment; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
