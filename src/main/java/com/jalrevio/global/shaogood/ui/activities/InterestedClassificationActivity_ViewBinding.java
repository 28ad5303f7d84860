/*
 * Connects InterestedClassificationActivity's recyclerView and determine fields to the layout.
 * Clicks on determine and on the toolbar go to its onViewClicked with the clicked view. unbind
 * reverses all of this and can run only once.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class InterestedClassificationActivity_ViewBinding implements Unbinder {
  private InterestedClassificationActivity target;

  private View toolbarView;

  private View determineView;

  @UiThread
  public InterestedClassificationActivity_ViewBinding(final InterestedClassificationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The determine view is looked up once and serves both as the Button field and as the click
    // source kept for unbind.
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", Button.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound for the toolbar; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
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
    InterestedClassificationActivity target = this.target;
    // A second unbind throws rather than running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.determine = null;

    // The listeners are removed so the views no longer refer to the activity.
    determineView.setOnClickListener(null);
    determineView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
