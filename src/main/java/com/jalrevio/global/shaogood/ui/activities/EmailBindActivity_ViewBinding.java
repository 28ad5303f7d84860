/*
 * Binds an EmailBindActivity to its layout. It finds the code field, send-code text, hint and
 * confirm button by id and stores them on the activity, and routes clicks on the send-code text,
 * the confirm button and the toolbar to onViewClicked with the clicked view. The click views are
 * also kept privately so unbind can remove their listeners after nulling the activity's fields;
 * unbind may run only once.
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

public class EmailBindActivity_ViewBinding implements Unbinder {
  private EmailBindActivity target;

  private View toolbarView;

  private View sendCodeView;

  private View determineView;

  @UiThread
  public EmailBindActivity_ViewBinding(final EmailBindActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEt'", EditText.class);
    // send_code is both a field and a click source, so it is looked up once as a View, cast to
    // TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emailHint = Utils.findRequiredViewAsType(source, R.id.email_hint, "field 'emailHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", Button.class);
    determineView = view;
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
    EmailBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of touching
    // released views.
    this.target = null;

    target.codeEt = null;
    target.sendCode = null;
    target.emailHint = null;
    target.determine = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    determineView.setOnClickListener(null);
    determineView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
