/*
 * Hosts the tab strip of homepage product groups. setTabs stores the groups, marks them dirty and
 * requests a rebind, and convert rebuilds the strip only while that flag is set. Selecting a tab
 * reports the matching group, its index and the tab layout id to the shared listener.
 */
package com.jalrevio.global.shaogood.adapter;

import android.support.design.widget.TabLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseVLayoutAdapter;
import com.jalrevio.global.shaogood.entity.HomepageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页标签
 */
public class HomepageTabAdapter extends BaseVLayoutAdapter<HomepageEntity.DataBean.SpecialBean> {
    /**
     * Cleared at the start of the rebuild, so only the first convert after setTabs rebuilds the
     * tabs.
     */
    private boolean tabsDirty = false;
    private List<HomepageEntity.DataBean.SpecialBean> tabs = new ArrayList<>();

    public HomepageTabAdapter(LayoutHelper layoutHelper, int viewTypeItem) {
        super(layoutHelper, viewTypeItem);
    }

    public void setTabs(List<HomepageEntity.DataBean.SpecialBean> tabs) {
        this.tabs = tabs;
        tabsDirty = true;
        notifyDataSetChanged();
    }

    @Override protected void convert(BaseVLayoutViewHolder baseVLayoutViewHolder, HomepageEntity.DataBean.SpecialBean item, int position) {
        if (tabsDirty) {
            tabsDirty = false;
            // Old listeners are dropped before the tabs are removed and re-added, and the new
            // listener is attached only after all tabs exist, so building the strip does not
            // itself report a selection.
            baseVLayoutViewHolder.getTabLayout(R.id.tab_layout).clearOnTabSelectedListeners();
            baseVLayoutViewHolder.getTabLayout(R.id.tab_layout).removeAllTabs();
            for (int index = 0; index < tabs.size(); index++) {
                TabLayout.Tab tab = baseVLayoutViewHolder.getTabLayout(R.id.tab_layout).newTab();
                tab.setText(tabs.get(index).getA_title());
                baseVLayoutViewHolder.getTabLayout(R.id.tab_layout).addTab(tab);
            }

            baseVLayoutViewHolder.getTabLayout(R.id.tab_layout).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab's position indexes into tabs, which lines up because tabs were added
                    // in list order; for example, tapping the third tab reports tabs.get(2) with
                    // position 2.
                    listener.onItem(tabs.get(tab.getPosition()), tab.getPosition(), R.id.tab_layout);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Resets the strip's scroll to its start after the rebuild.
            baseVLayoutViewHolder.getTabLayout(R.id.tab_layout).scrollTo(0, 0);
        }
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_home_tab_goods;
    }
}
