/*
 * Binds an ExpressProgressActivity to its layout. The recycler view found by id is stored on the
 * activity, and taps on the toolbar go to onViewClicked through a debouncing listener. The toolbar
 * view is kept in toolbarView only so unbind can detach that listener after nulling the activity's
 * recycler field.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class ExpressProgressActivity_ViewBinding implements Unbinder {
  private ExpressProgressActivity target;

  private View toolbarView;

  @UiThread
  public ExpressProgressActivity_ViewBinding(final ExpressProgressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    ExpressProgressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
