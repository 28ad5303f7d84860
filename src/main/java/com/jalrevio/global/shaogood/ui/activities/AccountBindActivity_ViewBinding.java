/*
 * Binds views for AccountBindActivity in the ButterKnife pattern. The constructor looks up each
 * id, stores the typed views into the activity's fields and attaches a debouncing click listener
 * that forwards to onViewClicked. It also keeps its own reference to every clicked view. unbind
 * uses those references to detach the listeners and null the fields, and it can run only once per
 * instance.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  /**
   * This reference also acts as the bound flag: unbind sets it to null, and a second unbind then
   * throws.
   */
  private AccountBindActivity target;

  private View bindPhoneTitleView;
  private View wechatBindEndView;
  private View emailBindEndView;
  private View bindPhoneEndView;
  private View wechatBindTitleView;
  private View emailBindTitleView;
  private View toolbarView;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string only names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.bind_phone_title, "field 'bindPhoneTitle' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so a layout change of widget type fails
    // at bind time rather than later.
    target.bindPhoneTitle = Utils.castView(view, R.id.bind_phone_title, "field 'bindPhoneTitle'", TextView.class);
    bindPhoneTitleView = view;
    // The debouncing listener merges rapid repeated taps, so onViewClicked is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_bind_end, "field 'wechatBindEnd' and method 'onViewClicked'");
    target.wechatBindEnd = Utils.castView(view, R.id.wechat_bind_end, "field 'wechatBindEnd'", TextView.class);
    wechatBindEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_bind_end, "field 'emailBindEnd' and method 'onViewClicked'");
    target.emailBindEnd = Utils.castView(view, R.id.email_bind_end, "field 'emailBindEnd'", TextView.class);
    emailBindEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group is bound as a field only, with no click listener, so unbind just nulls it.
    target.weChatGroup = Utils.findRequiredViewAsType(source, R.id.wechat_group, "field 'weChatGroup'", Group.class);
    // Views bound only for clicks have no field in the activity. The binder keeps them itself so
    // unbind can still detach their listeners.
    view = Utils.findRequiredView(source, R.id.bind_phone_end, "method 'onViewClicked'");
    bindPhoneEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_bind_title, "method 'onViewClicked'");
    wechatBindTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_bind_title, "method 'onViewClicked'");
    emailBindTitleView = view;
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
    // The target is copied to a local before the field is cleared, so the rest of unbind still
    // reaches the activity's fields.
    AccountBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any use of them after unbind throws
    // NullPointerException.
    target.bindPhoneTitle = null;
    target.wechatBindEnd = null;
    target.emailBindEnd = null;
    target.weChatGroup = null;

    // Removing each listener drops the anonymous classes that refer back to the activity, so the
    // views no longer hold it.
    bindPhoneTitleView.setOnClickListener(null);
    bindPhoneTitleView = null;
    wechatBindEndView.setOnClickListener(null);
    wechatBindEndView = null;
    emailBindEndView.setOnClickListener(null);
    emailBindEndView = null;
    bindPhoneEndView.setOnClickListener(null);
    bindPhoneEndView = null;
    wechatBindTitleView.setOnClickListener(null);
    wechatBindTitleView = null;
    emailBindTitleView.setOnClickListener(null);
    emailBindTitleView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
