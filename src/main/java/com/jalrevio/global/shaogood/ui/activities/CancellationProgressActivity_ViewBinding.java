/*
 * Connects CancellationProgressActivity to its layout: the text view is looked up and cast
 * straight into the activity field, and the toolbar gets a debounced listener that forwards clicks
 * to onViewClicked. unbind clears the field and the listener, and throws if called a second time.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class CancellationProgressActivity_ViewBinding implements Unbinder {
  private CancellationProgressActivity target;

  private View toolbarView;

  @UiThread
  public CancellationProgressActivity_ViewBinding(final CancellationProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an AppCompatTextView.
    target.cancellationService = Utils.findRequiredViewAsType(source, R.id.cancellation_service, "field 'cancellationService'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    // Kept only so that unbind can remove the listener; the toolbar is not stored in the activity.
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
    CancellationProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancellationService = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
