/*
 * Binds versionName and forwards clicks on the toolbar view to onViewClicked. unbind clears both
 * and throws if it is called twice.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class VersionsActivity_ViewBinding implements Unbinder {
  private VersionsActivity target;

  private View toolbarView;

  @UiThread
  public VersionsActivity_ViewBinding(final VersionsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if version_name is missing or is not a TextView, so the layout
    // must contain it.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    // Debounced, so rapid repeat taps reach onViewClicked only once per main-thread cycle.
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
    VersionsActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
