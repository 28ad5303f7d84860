/*
 * Connects a BiddingBeforePaymentActivity to its inflated layout. The constructor looks up the tab
 * layout, the toolbar menu text and the ViewPager by id and stores them in the activity's fields,
 * then sends toolbar clicks to the activity's onViewClicked. unbind undoes both steps and may run
 * only once per binding.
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

public class BiddingBeforePaymentActivity_ViewBinding implements Unbinder {
  private BiddingBeforePaymentActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the toolbar.
   */
  private View viewToolbar;

  @UiThread
  public BiddingBeforePaymentActivity_ViewBinding(final BiddingBeforePaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the description, if the id is missing or the view has another
    // class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_tv, "field 'menuTv'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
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
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.menuTv = null;
    target.vp = null;

    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
