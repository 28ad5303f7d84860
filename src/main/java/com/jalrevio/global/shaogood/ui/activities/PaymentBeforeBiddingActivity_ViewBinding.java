/*
 * Binds the toolbar, tab layout, menu text and pager into PaymentBeforeBiddingActivity, following
 * ButterKnife's Unbinder contract. The toolbar also gets a debounced click listener that forwards
 * to onViewClicked. unbind reverses both steps and expects to be called once.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class PaymentBeforeBiddingActivity_ViewBinding implements Unbinder {
  private PaymentBeforeBiddingActivity target;

  private View toolbarView;

  @UiThread
  public PaymentBeforeBiddingActivity_ViewBinding(final PaymentBeforeBiddingActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar is both a field and a click source, so it is looked up once and then cast. A
    // missing id or a wrong view type throws an exception naming the quoted members.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_tv, "field 'menuTv'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBeforeBiddingActivity target = this.target;
    // A second unbind call throws here, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.menuTv = null;
    target.vp = null;

    // Removing the listener drops its captured reference to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
