/*
 * Attaches HelpChildListActivity's toolbar and list, and forwards toolbar taps to its
 * onViewClicked through a debouncing listener. The constructor runs against the inflated layout.
 * unbind clears both fields and the listener, and throws if called again.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class HelpChildListActivity_ViewBinding implements Unbinder {
  private HelpChildListActivity target;

  private View toolbarView;

  @UiThread
  public HelpChildListActivity_ViewBinding(final HelpChildListActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is found once and then cast. Either step throws an error naming the field if the
    // view is absent or is not a ShaogoodToolbar.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpChildListActivity target = this.target;
    // A second unbind stops here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
