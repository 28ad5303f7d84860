/*
 * Connects a RechargeActivity to its layout. The constructor fills the amount field, currency
 * text, type image, button and constraint layout fields. It also attaches debounced click
 * listeners that forward the toolbar, the recharge-type row, the type image and the button to
 * onViewClicked. The image and the button are both fields and click targets, so each is found
 * once, cast to its field type, and kept in a separate view field for unbind. unbind nulls the
 * fields, then removes each listener, and may be called only once.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View toolbarView;

  private View selectRechargeTypeView;

  private View rechargeTypeImgView;

  private View buttonView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currency_tv, "field 'currencyTv'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.recharge_type_img, "field 'rechargeTypeImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails, naming the field, if it is
    // another type.
    target.rechargeTypeImg = Utils.castView(view, R.id.recharge_type_img, "field 'rechargeTypeImg'", ImageView.class);
    rechargeTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field has no click handler, so a plain typed lookup is enough.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_recharge_type, "method 'onViewClicked'");
    selectRechargeTypeView = view;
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
    RechargeActivity target = this.target;
    // A null target means unbind has already run. The exception stops a second pass from calling
    // setOnClickListener on view fields that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.currencyTv = null;
    target.rechargeTypeImg = null;
    target.button = null;
    target.constraintLayout = null;

    rechargeTypeImgView.setOnClickListener(null);
    rechargeTypeImgView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    selectRechargeTypeView.setOnClickListener(null);
    selectRechargeTypeView = null;
  }
}
