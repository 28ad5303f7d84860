/*
 * Binds the two password fields and the next button of a ModifyLoginPasswordActivity, and sends
 * clicks on next and on the toolbar to its onViewClicked. unbind may run once; it nulls those
 * fields and removes both click listeners.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
  private ModifyLoginPasswordActivity target;

  private View nextView;

  private View toolbarView;

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(final ModifyLoginPasswordActivity target,
      View source) {
    this.target = target;

    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPwd'", EditText.class);
    target.inputNewPwd = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPwd'", EditText.class);
    View view;
    // One lookup serves both as the next field and as a click source. The description string only
    // feeds the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, which
    // limits double taps reaching onViewClicked.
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
    ModifyLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPwd = null;
    target.inputNewPwd = null;
    target.next = null;

    // Listeners are removed through the held views, because the activity fields were nulled just
    // above and the toolbar never had one.
    nextView.setOnClickListener(null);
    nextView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
