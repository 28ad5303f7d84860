/*
 * Binds views for AccountSecurityActivity in the ButterKnife pattern. The activity has no view
 * fields, so this binder only wires click listeners that forward to onViewClicked. It keeps each
 * clicked view so unbind can detach the listeners, and unbind can run only once.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View modifyLoginPasswordView;
  private View modifyPayPasswordView;
  private View toolbarView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing from the layout, so a renamed id fails when
    // the screen is bound.
    view = Utils.findRequiredView(source, R.id.modify_login_password, "method 'onViewClicked'");
    modifyLoginPasswordView = view;
    // The debouncing listener merges rapid repeated taps, so a quick double tap does not open a
    // password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pay_password, "method 'onViewClicked'");
    modifyPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // This checks the field directly, which has the same effect: a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous classes that refer to the activity, so the views
    // stop holding it once unbinding is done.
    modifyLoginPasswordView.setOnClickListener(null);
    modifyLoginPasswordView = null;
    modifyPayPasswordView.setOnClickListener(null);
    modifyPayPasswordView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
