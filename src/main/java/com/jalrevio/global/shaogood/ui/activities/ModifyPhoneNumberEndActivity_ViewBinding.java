/*
 * Binds the number, code, send-code and confirm views of a ModifyPhoneNumberEndActivity, and
 * routes clicks on send-code, confirm and the toolbar to its single onViewClicked, which switches
 * on the view id. unbind runs once, nulling the four fields and removing the three listeners.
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

public class ModifyPhoneNumberEndActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberEndActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener it attached. The toolbar has no
   * activity field, so this is its only reference.
   */
  private View sendCodeView;

  private View determineView;

  private View toolbarView;

  @UiThread
  public ModifyPhoneNumberEndActivity_ViewBinding(final ModifyPhoneNumberEndActivity target,
      View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    View view;
    // A required lookup throws when the id is absent from the layout, naming the field and method
    // from this description.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", Button.class);
    determineView = view;
    // All three listeners call the same handler. The view passed in is what lets onViewClicked
    // tell them apart.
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
    ModifyPhoneNumberEndActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail here rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.code = null;
    target.sendCode = null;
    target.determine = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    determineView.setOnClickListener(null);
    determineView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
