/*
 * Connects PersonalInformationActivity to its layout and disconnects it again in unbind. The
 * constructor finds each required view by id and fills the seven annotated fields. It also gives
 * seven views debouncing click listeners that forward to onViewClicked. birthTv is both a field
 * and a click target, while the other clickable rows are click-only. Each clicked view is kept in
 * a private field so that unbind can remove its listener, and a second unbind throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  private PersonalInformationActivity target;

  /**
   * These private views exist only so unbind can remove their listeners.
   */
  private View birthTvView;

  private View modifyPortraitView;

  private View birthView;

  private View realNameAuthenticationView;

  private View bindAccountView;

  private View classificationView;

  private View toolbarView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", ImageView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.manBtn = Utils.findRequiredViewAsType(source, R.id.man, "field 'manBtn'", RadioButton.class);
    target.womanBtn = Utils.findRequiredViewAsType(source, R.id.woman, "field 'womanBtn'", RadioButton.class);
    // birthTv is cast into the field and also kept in the local, because the same view receives a
    // click listener.
    target.birthTv = Utils.castView(view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birthTv' and method 'onViewClicked'"), R.id.birth_tv, "field 'birthTv'", TextView.class);
    birthTvView = view;
    // The debounced listener forwards to onViewClicked, which opens the date picker for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // redDrop is bound as a field only, so it has no listener and no private copy.
    target.redDrop = Utils.findRequiredViewAsType(source, R.id.red_drop, "field 'redDrop'", ImageView.class);
    // Bound for clicks only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.modify_portrait, "method 'onViewClicked'");
    modifyPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth, "method 'onViewClicked'");
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentication, "method 'onViewClicked'");
    realNameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_account, "method 'onViewClicked'");
    bindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification, "method 'onViewClicked'");
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar as a whole receives the click; onViewClicked then switches on the id of the view
    // passed in.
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
    PersonalInformationActivity target = this.target;
    // A repeated unbind throws instead of dereferencing the view fields, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer refer to the layout.
    target.portrait = null;
    target.accountNumber = null;
    target.usernameEt = null;
    target.manBtn = null;
    target.womanBtn = null;
    target.birthTv = null;
    target.redDrop = null;

    // Each listener is removed before its reference is dropped, so the views stop forwarding
    // clicks to the activity.
    birthTvView.setOnClickListener(null);
    birthTvView = null;
    modifyPortraitView.setOnClickListener(null);
    modifyPortraitView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    realNameAuthenticationView.setOnClickListener(null);
    realNameAuthenticationView = null;
    bindAccountView.setOnClickListener(null);
    bindAccountView = null;
    classificationView.setOnClickListener(null);
    classificationView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
