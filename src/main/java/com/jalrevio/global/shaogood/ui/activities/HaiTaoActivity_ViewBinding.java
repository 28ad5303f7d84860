/*
 * Wires the toolbar_return click to the activity's onViewClicked on top of the base class's
 * bindings. unbind undoes this: it clears the listener and the held views, then lets the base
 * class clear its own.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseActivity_ViewBinding;

/**
 * Adds the back button to the base bindings.
 */
public class HaiTaoActivity_ViewBinding extends RefreshLoadBaseActivity_ViewBinding {
  private HaiTaoActivity target;

  private View toolbarReturnView;

  @UiThread
  public HaiTaoActivity_ViewBinding(final HaiTaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no toolbar_return view; the text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_return, "method 'onViewClicked'");
    toolbarReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener holds the activity, so it is detached before the view reference is
    // dropped.
    toolbarReturnView.setOnClickListener(null);
    toolbarReturnView = null;

    super.unbind();
  }
}
