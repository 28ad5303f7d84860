/*
 * Connects HelpSearchActivity's editText and recyclerView fields to the layout and forwards
 * toolbar clicks to onViewClicked with the clicked view. unbind releases both fields and the
 * listener, and throws if it is called again.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class HelpSearchActivity_ViewBinding implements Unbinder {
  private HelpSearchActivity target;

  private View toolbarView;

  @UiThread
  public HelpSearchActivity_ViewBinding(final HelpSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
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
    HelpSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.editText = null;
    target.recyclerView = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
