/*
 * Connects a DetailsGuideActivity to its inflated layout. The constructor stores the pager and
 * indicator container found by id on the activity, and makes taps on the close image call its
 * onViewClicked through a debouncing listener. unbind reverses this once, nulling those fields and
 * detaching the listener; a second call throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class DetailsGuideActivity_ViewBinding implements Unbinder {
  private DetailsGuideActivity target;

  private View closeView;

  @UiThread
  public DetailsGuideActivity_ViewBinding(final DetailsGuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.llIndicate = Utils.findRequiredViewAsType(source, R.id.ll_indicate, "field 'llIndicate'", LinearLayout.class);
    // The close image is only a click source, so it is kept in closeView rather than on the
    // activity, for unbind to clear.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llIndicate = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
