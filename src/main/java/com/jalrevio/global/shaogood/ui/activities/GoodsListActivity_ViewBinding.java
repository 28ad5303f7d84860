/*
 * Wires the goods-list layout into a GoodsListActivity. The constructor looks up each required
 * view in the given root, stores it in the activity's fields, and attaches click listeners; unbind
 * undoes all of it. Six views forward taps to the activity's onViewClicked. Of those six, only
 * guide_view is also kept as an activity field; the other five are bound purely as click targets.
 * Construct this once per inflated layout and call unbind at most once, since a second call
 * throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.TwoWaySeekBar;
import com.google.android.flexbox.FlexboxLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value is how a repeated unbind is detected.
     */
    private GoodsListActivity target;
    /**
     * These fields hold the click-bound views only so unbind can remove the exact listeners it
     * attached. Five of these views have no activity field through which they could be reached.
     */
    private View viewGuideView;
    private View viewDrawerSelectClassify;
    private View viewToolbar;
    private View viewScreenBtn;
    private View viewDrawerToolbar;
    private View viewClDrawer;

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        // This local is reused for each click-bound view, because the same reference is needed
        // both for the stored field and for the listener.
        View view;
        target.drawerFlex = Utils.findRequiredViewAsType(source, R.id.drawer_flex, "field 'drawerFlex'", FlexboxLayout.class);
        target.minPrice = Utils.findRequiredViewAsType(source, R.id.drawer_min_price, "field 'minPrice'", EditText.class);
        target.maxPrice = Utils.findRequiredViewAsType(source, R.id.drawer_max_price, "field 'maxPrice'", EditText.class);
        target.selectionClassify = Utils.findRequiredViewAsType(source, R.id.drawer_selection_classify, "field 'selectionClassify'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.msgImg = Utils.findRequiredViewAsType(source, R.id.toolbar_message, "field 'msgImg'", ImageView.class);
        target.drawImg = Utils.findRequiredViewAsType(source, R.id.toolbar_refresh, "field 'drawImg'", ImageView.class);
        // One untyped lookup serves both the activity field and the click listener.
        view = Utils.findRequiredView(source, R.id.guide_view, "field 'guideView' and method 'onViewClicked'");
        target.guideView = view;
        viewGuideView = view;
        // The debouncing listener drops a rapid second tap. Each bound view passes itself to
        // onViewClicked, so the activity receives the tapped view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
        target.etSeller = Utils.findRequiredViewAsType(source, R.id.drawer_et_seller, "field 'etSeller'", EditText.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.drawer_et_keyword, "field 'etKeyword'", EditText.class);
        target.languageOriginal = Utils.findRequiredViewAsType(source, R.id.language_original, "field 'languageOriginal'", RadioButton.class);
        target.languageChinese = Utils.findRequiredViewAsType(source, R.id.language_chinese, "field 'languageChinese'", RadioButton.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", TwoWaySeekBar.class);
        // From here on, views are bound only for clicks, so each looked-up view is kept solely in
        // a private field of this class.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
        viewToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
        viewScreenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_toolbar, "method 'onViewClicked'");
        viewDrawerToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_select_classify, "method 'onViewClicked'");
        viewDrawerSelectClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_drawer, "method 'onViewClicked'");
        viewClDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the activity's fields can still be nulled
        // after this.target is reset.
        GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, any activity code that touches them afterwards sees null.
        target.drawerFlex = null;
        target.minPrice = null;
        target.maxPrice = null;
        target.selectionClassify = null;
        target.drawerLayout = null;
        target.recyclerView = null;
        target.tabLayout = null;
        target.refreshLayout = null;
        target.msgImg = null;
        target.drawImg = null;
        target.guideView = null;
        target.rvClassify = null;
        target.etSeller = null;
        target.etKeyword = null;
        target.languageOriginal = null;
        target.languageChinese = null;
        target.seekBar = null;

        // Removing each listener drops the reference to the activity that the anonymous listener
        // captured.
        viewGuideView.setOnClickListener(null);
        viewGuideView = null;
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
        viewScreenBtn.setOnClickListener(null);
        viewScreenBtn = null;
        viewDrawerToolbar.setOnClickListener(null);
        viewDrawerToolbar = null;
        viewDrawerSelectClassify.setOnClickListener(null);
        viewDrawerSelectClassify = null;
        viewClDrawer.setOnClickListener(null);
        viewClDrawer = null;
    }
}
