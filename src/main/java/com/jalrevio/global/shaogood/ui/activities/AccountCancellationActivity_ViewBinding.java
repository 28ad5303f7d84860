/*
 * Connects AccountCancellationActivity to its inflated layout: the constructor looks up the
 * toolbar and the confirm button in the source view, stores the toolbar into the activity field,
 * and routes clicks on both through debounced listeners to onViewClicked. Both views are kept so
 * that unbind can detach the listeners and clear the activity field; unbind may run only once.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  private AccountCancellationActivity target;

  private View toolbarView;

  private View determineView;

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field and method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
    toolbarView = view;
    // DebouncingOnClickListener drops a click that follows too soon after the previous one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine_and_cancel, "method 'onViewClicked'");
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
    AccountCancellationActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
