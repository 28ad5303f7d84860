/*
 * Connects PhoneLoginActivity to its layout and disconnects it again in unbind. The constructor
 * fills the five view fields. It also gives five views debouncing click listeners that forward to
 * onViewClicked, which branches on the view id. Three of those views are fields as well, while
 * wechat and toolbar are click-only. Each clicked view is kept in a private field so unbind can
 * remove its listener, and unbind throws if it runs twice.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  private PhoneLoginActivity target;

  /**
   * These private views are held only for removing listeners in unbind.
   */
  private View sendCodeView;

  private View loginBtnView;

  private View policyView;

  private View wechatView;

  private View toolbarView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // The two input fields get no listeners; their fill state is watched by the activity itself.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'phoneCode'", EditText.class);
    // sendCode is cast into the field and also kept in the local, because it is clickable too.
    target.sendCode = Utils.castView(view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'"), R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'"), R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.policy = Utils.castView(view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onViewClicked'"), R.id.policy, "field 'policy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
    wechatView = view;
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
    PhoneLoginActivity target = this.target;
    // A second unbind would find the view fields already null, so it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.phoneCode = null;
    target.sendCode = null;
    target.loginBtn = null;
    target.policy = null;

    // Removing each listener stops the views from holding the activity through it.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
