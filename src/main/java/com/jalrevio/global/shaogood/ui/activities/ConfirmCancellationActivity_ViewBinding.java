/*
 * Connects ConfirmCancellationActivity to its layout: the phone number text and the code input are
 * looked up and cast into activity fields, and the send button is stored as sendCode and also
 * given a click listener. The send button, the toolbar and the confirm button all forward
 * debounced clicks to onViewClicked. Their views are kept so that unbind can remove the listeners
 * after it nulls the three activity fields.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class ConfirmCancellationActivity_ViewBinding implements Unbinder {
  private ConfirmCancellationActivity target;

  private View sendCodeView;

  private View toolbarView;

  private View determineView;

  @UiThread
  public ConfirmCancellationActivity_ViewBinding(final ConfirmCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", AppCompatTextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", AppCompatEditText.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", AppCompatTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound only for clicks; the activity has no toolbar field.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine, "method 'onViewClicked'");
    determineView = view;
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
    ConfirmCancellationActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.phoneCode = null;
    target.sendCode = null;

    // Removing the listeners stops these views from holding references back to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
