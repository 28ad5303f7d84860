/*
 * Binds CaseHandlingActivity's tab layout, menu text view and pager fields from the source view,
 * and forwards toolbar clicks, debounced, to its onViewClicked. Each lookup requires its id to be
 * present in the layout. unbind may run only once; it clears the three fields and detaches the
 * toolbar listener.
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

public class CaseHandlingActivity_ViewBinding implements Unbinder {
  private CaseHandlingActivity target;

  /**
   * The only reference to the toolbar, kept so that unbind can detach its listener.
   */
  private View viewToolbar;

  @UiThread
  public CaseHandlingActivity_ViewBinding(final CaseHandlingActivity target, View source) {
    this.target = target;

    View view;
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
    CaseHandlingActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.menuTv = null;
    target.vp = null;

    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
