/*
 * Wires a BiddingBeforePaymentActivity to its inflated layout. The constructor looks up the tab
 * layout, toolbar menu text and view pager by id, stores them in the activity's fields, and routes
 * toolbar clicks to the activity's onViewClicked. unbind must come after the constructor and may
 * run only once; it clears those fields and detaches the toolbar listener so the views no longer
 * reach the activity.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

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

public class BiddingBeforePaymentActivity_ViewBinding implements Unbinder {
  private BiddingBeforePaymentActivity target;

  private View toolbarView;

  @UiThread
  public BiddingBeforePaymentActivity_ViewBinding(final BiddingBeforePaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_tv, "field 'menuTv'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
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
    BiddingBeforePaymentActivity target = this.target;
    // A second call finds target already null and throws, so unbind can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.menuTv = null;
    target.vp = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
