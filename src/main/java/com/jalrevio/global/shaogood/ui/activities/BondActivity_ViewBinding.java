/*
 * Connects the views of the BondActivity layout to the activity's fields and sends their clicks to
 * it. The constructor finds each required view in the source hierarchy, casts it into the matching
 * activity field, and attaches a debounced click listener that forwards to the activity's
 * onViewClicked. It also keeps its own reference to each clicked view so that unbind can detach
 * the listeners later. unbind may run only once: it clears the activity fields and the listeners,
 * and a second call throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class BondActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  private BondActivity target;

  /**
   * Kept apart from the target's fields so unbind can remove listeners, including on views the
   * activity has no field for, such as the toolbar.
   */
  private View viewHeadView;

  private View viewEmail;

  private View viewAccountHint;

  private View viewSubmit;

  private View viewToolbar;

  @UiThread
  public BondActivity_ViewBinding(final BondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.head_view, "field 'headView' and method 'onViewClicked'");
    target.headView = Utils.castView(view, R.id.head_view, "field 'headView'", ImageView.class);
    viewHeadView = view;
    // Every clickable view here shares one onViewClicked handler, which has to tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onViewClicked'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_hint, "field 'accountHint' and method 'onViewClicked'");
    target.accountHint = Utils.castView(view, R.id.account_hint, "field 'accountHint'", TextView.class);
    viewAccountHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler view is bound as a field only and gets no listener, so unbind only nulls its
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar is bound for its click alone; the activity keeps no field for it.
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
    BondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.email = null;
    target.accountHint = null;
    target.recyclerView = null;
    target.submit = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer reference it.
    viewHeadView.setOnClickListener(null);
    viewHeadView = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewAccountHint.setOnClickListener(null);
    viewAccountHint = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
