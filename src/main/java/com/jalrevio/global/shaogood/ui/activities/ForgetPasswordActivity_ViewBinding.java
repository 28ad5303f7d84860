/*
 * Connects ForgetPasswordActivity's fields and click handling to views found under a source view,
 * and undoes this on unbind. The constructor looks up each required view and casts it into the
 * activity's field. It also gives five views a debouncing listener that forwards the click to
 * onViewClicked, keeping each of those views so unbind can detach its listener. unbind may run
 * only once: it clears the target, nulls the activity's view fields, then removes each listener
 * and drops the kept view.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; null marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;

  private View sendCodeView;
  private View passwordVisibilityView;
  private View registerView;
  private View serviceView;
  private View toolbarView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error Butter Knife raises if the view is
    // missing or of the wrong type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // A clickable view is looked up once and then cast, so the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'setPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_visibility, "field 'passwordVisibility' and method 'onViewClicked'");
    target.passwordVisibility = Utils.castView(view, R.id.password_visibility, "field 'passwordVisibility'", ImageView.class);
    passwordVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar has no field; it is kept only so unbind can remove its listener, and its clicks
    // reach onViewClicked carrying the toolbar's own id.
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
    ForgetPasswordActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the bound views.
    target.phone = null;
    target.code = null;
    target.sendCode = null;
    target.setPassword = null;
    target.passwordVisibility = null;
    target.register = null;
    target.service = null;

    // Each listener is removed before its kept view is dropped, so the view no longer reaches the
    // activity through the listener.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    passwordVisibilityView.setOnClickListener(null);
    passwordVisibilityView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
