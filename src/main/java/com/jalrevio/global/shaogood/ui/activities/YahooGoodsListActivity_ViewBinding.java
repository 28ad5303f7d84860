/*
 * Connects YahooGoodsListActivity's annotated fields and click handler to the views of its
 * inflated layout, and undoes this on unbind. The constructor looks up each required view by id
 * and assigns it to the activity's package-visible field. For ten ids it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked, keeping those views in its own fields.
 * unbind clears the activity fields, removes each listener and nulls the stored views; it works
 * once, and a second call throws IllegalStateException.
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

public class YahooGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, which is how a repeated unbind is detected.
   */
  private YahooGoodsListActivity target;

  /**
   * Views that carry a click listener are kept so unbind can detach each listener.
   */
  private View viewGuide;

  private View viewToolbar;

  private View viewBrandNew;

  private View viewSecondHand;

  private View viewOnePrice;

  private View viewDefaultBtn;

  private View viewNotFreight;

  private View viewScreenBtn;

  private View viewBidding;

  private View viewRightDrawer;

  @UiThread
  public YahooGoodsListActivity_ViewBinding(final YahooGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.groupOptionLine0 = Utils.findRequiredViewAsType(source, R.id.group_option_line_0, "field 'groupOptionLine0'", RadioGroup.class);
    target.groupOptionLine1 = Utils.findRequiredViewAsType(source, R.id.group_option_line_1, "field 'groupOptionLine1'", RadioGroup.class);
    target.groupOptionLine2 = Utils.findRequiredViewAsType(source, R.id.group_option_line_2, "field 'groupOptionLine2'", RadioGroup.class);
    target.minPrice = Utils.findRequiredViewAsType(source, R.id.min_price, "field 'minPrice'", EditText.class);
    target.maxPrice = Utils.findRequiredViewAsType(source, R.id.max_price, "field 'maxPrice'", EditText.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.toolbar_message, "field 'msgImg'", ImageView.class);
    target.drawImg = Utils.findRequiredViewAsType(source, R.id.toolbar_refresh, "field 'drawImg'", ImageView.class);
    // guide_view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.guide_view, "field 'guideView' and method 'onViewClicked'");
    target.guideView = view;
    viewGuide = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    // The remaining ids are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_new, "method 'onViewClicked'");
    viewBrandNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_hand, "method 'onViewClicked'");
    viewSecondHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_price, "method 'onViewClicked'");
    viewOnePrice = view;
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
    view = Utils.findRequiredView(source, R.id.bidding, "method 'onViewClicked'");
    viewBidding = view;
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
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reset.
    YahooGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to the views.
    target.recyclerView = null;
    target.tabLayout = null;
    target.groupOptionLine0 = null;
    target.groupOptionLine1 = null;
    target.groupOptionLine2 = null;
    target.minPrice = null;
    target.maxPrice = null;
    target.drawerLayout = null;
    target.refreshLayout = null;
    target.msgImg = null;
    target.drawImg = null;
    target.guideView = null;
    target.rvClassify = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the activity through these handlers.
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewBrandNew.setOnClickListener(null);
    viewBrandNew = null;
    viewSecondHand.setOnClickListener(null);
    viewSecondHand = null;
    viewOnePrice.setOnClickListener(null);
    viewOnePrice = null;
    viewDefaultBtn.setOnClickListener(null);
    viewDefaultBtn = null;
    viewNotFreight.setOnClickListener(null);
    viewNotFreight = null;
    viewScreenBtn.setOnClickListener(null);
    viewScreenBtn = null;
    viewBidding.setOnClickListener(null);
    viewBidding = null;
    viewRightDrawer.setOnClickListener(null);
    viewRightDrawer = null;
  }
}
