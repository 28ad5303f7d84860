/*
 * Wires an EbayGoodsListActivity to its inflated layout. The constructor stores twelve views in
 * the activity's fields and attaches a click listener to eight views, each forwarding to the
 * activity's onViewClicked; guide_view is both a stored field and a click source. Every click view
 * is also kept in a field of this binding so unbind can detach its listener. unbind nulls all of
 * these and may run only once per binding.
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
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;

public class EbayGoodsListActivity_ViewBinding implements Unbinder {
  private EbayGoodsListActivity target;

  private View viewGuide;

  private View viewToolbar;

  private View viewDirectPurchase;

  private View viewNewGoods;

  private View viewDefaultBtn;

  private View viewNotFreight;

  private View viewScreenBtn;

  private View viewRightDrawer;

  @UiThread
  public EbayGoodsListActivity_ViewBinding(final EbayGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or its view is
    // not the given class, so a broken layout fails while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.groupOptionLine0 = Utils.findRequiredViewAsType(source, R.id.group_option_line_0, "field 'groupOptionLine0'", RadioGroup.class);
    target.groupOptionLine1 = Utils.findRequiredViewAsType(source, R.id.group_option_line_1, "field 'groupOptionLine1'", RadioGroup.class);
    target.minPrice = Utils.findRequiredViewAsType(source, R.id.min_price, "field 'minPrice'", EditText.class);
    target.maxPrice = Utils.findRequiredViewAsType(source, R.id.max_price, "field 'maxPrice'", EditText.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.toolbar_message, "field 'msgImg'", ImageView.class);
    target.drawImg = Utils.findRequiredViewAsType(source, R.id.toolbar_refresh, "field 'drawImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guide_view, "field 'guideView' and method 'onViewClicked'");
    target.guideView = view;
    viewGuide = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before passing the view
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    // The toolbar, the four radio options, the screen button and the right drawer are click
    // sources only; no activity field is set for them here.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.direct_purchase, "method 'onViewClicked'");
    viewDirectPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goods, "method 'onViewClicked'");
    viewNewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_btn, "method 'onViewClicked'");
    viewDefaultBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_freight, "method 'onViewClicked'");
    viewNotFreight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
    viewScreenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_drawer, "method 'onViewClicked'");
    viewRightDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EbayGoodsListActivity target = this.target;
    // Nulling target before anything else makes a repeat unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
    target.groupOptionLine0 = null;
    target.groupOptionLine1 = null;
    target.minPrice = null;
    target.maxPrice = null;
    target.drawerLayout = null;
    target.refreshLayout = null;
    target.msgImg = null;
    target.drawImg = null;
    target.guideView = null;
    target.rvClassify = null;

    // Removing each listener drops the anonymous class that holds the activity reference, then the
    // stored view is released.
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewDirectPurchase.setOnClickListener(null);
    viewDirectPurchase = null;
    viewNewGoods.setOnClickListener(null);
    viewNewGoods = null;
    viewDefaultBtn.setOnClickListener(null);
    viewDefaultBtn = null;
    viewNotFreight.setOnClickListener(null);
    viewNotFreight = null;
    viewScreenBtn.setOnClickListener(null);
    viewScreenBtn = null;
    viewRightDrawer.setOnClickListener(null);
    viewRightDrawer = null;
  }
}
