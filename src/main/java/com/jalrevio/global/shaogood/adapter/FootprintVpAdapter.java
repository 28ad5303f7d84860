/*
 * Supplies a ViewPager with one text view per title. All the views are inflated in the constructor
 * and reused, rather than created for each page. instantiateItem attaches a stored view, first
 * detaching it from any other parent, and destroyItem removes it. The view itself is the page key
 * checked by isViewFromObject. getPositionForPage maps a month number to a page index using the
 * month part of each title.
 */
package com.jalrevio.global.shaogood.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:足迹viewpager Adapter
 */
public class FootprintVpAdapter extends PagerAdapter {
    private List<String> titles = null;
    private List<View> pageViews = new ArrayList<>();
    /**
     * Holds the last position passed to instantiateItem; it is set in the finally block, so it
     * updates even when attaching fails.
     */
    private int currentPosition = 0;

    public FootprintVpAdapter(Context context, List<String> titles) {
        this.titles = titles;
        for (int i = 0; i < titles.size(); i++) {
            //设置view
            pageViews.add((TextView) LayoutInflater.from(context).inflate(R.layout.item_footprint_view_pager, null));
            ((TextView) pageViews.get(i)).setText(titles.get(i));
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    /**
     * Compares the second dash-separated part of each title with the month as a plain decimal
     * string, so a part written "03" does not match month 3 but "3" does. Returns 0 when no title
     * matches.
     */
    public int getPositionForPage(int month) {
        for (int i = 0; i < titles.size(); i++) {
            if (TextUtils.equals(titles.get(i).split("-")[1], String.valueOf(month))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        if (pageViews.get(position) != null)
            ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            if (pageViews.get(position).getParent() == null) {//对child进行判断，如果已有parent先从parent删除再加入
                ((ViewPager) container).addView(pageViews.get(position), 0);
            } else {
                ((ViewGroup) pageViews.get(position).getParent()).removeView(pageViews.get(position));
                ((ViewPager) container).addView(pageViews.get(position), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            currentPosition = position;
        }
        // Returns the stored view itself as the page key, which matches the identity check in
        // isViewFromObject.
        return pageViews.get(position);
    }

    /**
     * checks to see if an view is associated with a key object. Required by
     * abstract PagerAdapter class
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
