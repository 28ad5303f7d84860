/*
 * Binds an activity's views from its layout. The constructor looks up a hint text, a code input, a
 * send-code text and a next button in source and stores them on the target. Clicks on send-code,
 * next and the toolbar go, debounced, to the single onViewClicked handler. The three clicked views
 * are also kept here so unbind can detach their listeners; unbind may run only once, and
 * afterwards the target's view fields are null.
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

public class ModifyPhoneNumberStartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyPhoneNumberStartActivity target;

  private View viewNext;

  private View viewSendCode;

  private View viewToolbar;

  @UiThread
  public ModifyPhoneNumberStartActivity_ViewBinding(final ModifyPhoneNumberStartActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneNumberHint = Utils.findRequiredViewAsType(source, R.id.phone_number_hint, "field 'phoneNumberHint'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ModifyPhoneNumberStartActivity target = this.target;
    // Clearing this.target before touching the views makes a repeated unbind fail at once instead
    // of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberHint = null;
    target.code = null;
    target.sendCode = null;
    target.next = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
