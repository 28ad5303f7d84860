/*
 * Binds the password field, next button and constraint layout of a ModifyPayPasswordStartActivity,
 * and routes clicks on next and on the toolbar to its onViewClicked. unbind runs once, nulling the
 * three fields and removing both listeners.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.PasswordEditText;

public class ModifyPayPasswordStartActivity_ViewBinding implements Unbinder {
  private ModifyPayPasswordStartActivity target;

  /**
   * The clickable views are held separately since the toolbar has no field on the activity and
   * unbind clears listeners after nulling the fields.
   */
  private View nextView;

  private View toolbarView;

  @UiThread
  public ModifyPayPasswordStartActivity_ViewBinding(final ModifyPayPasswordStartActivity target,
      View source) {
    this.target = target;

    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", PasswordEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each required lookup throws on its own when its id is absent, so the order here only decides
    // which missing view is reported first.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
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
    ModifyPayPasswordStartActivity target = this.target;
    // Fails fast on a repeat call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEt = null;
    target.next = null;
    target.constraintLayout = null;

    nextView.setOnClickListener(null);
    nextView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
