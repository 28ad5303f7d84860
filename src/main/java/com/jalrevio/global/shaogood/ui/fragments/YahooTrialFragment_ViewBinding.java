/*
 * Binds the fragment's views to its fields and wires two radio buttons to its click handler, in
 * the style of ButterKnife bindings. The constructor looks up every view in the given root and
 * stores each one in the fragment. It also keeps the two clickable views so unbind() can detach
 * their listeners. unbind() then clears every field it set, and it can run only once per binding.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class YahooTrialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here marks the bindings as already cleared.
   */
  private YahooTrialFragment target;

  /**
   * The "yes" radio button, kept only so unbind() can remove its click listener.
   */
  private View view2;

  /**
   * The "no" radio button, kept for the same reason as view2.
   */
  private View view3;

  /**
   * Must run on the UI thread after the fragment's layout has been inflated into source. Each
   * required lookup throws IllegalStateException, naming the field, when its id is absent or the
   * view has another type.
   */
  @UiThread
  public YahooTrialFragment_ViewBinding(YahooTrialFragment target, View source) {
    this.target = target;

    target.logisticsModeList = Utils.findRequiredViewAsType(source, R.id.international_logistics_mode_list, "field 'logisticsModeList'", RecyclerView.class);
    target.referenceWeightEt = Utils.findRequiredViewAsType(source, R.id.reference_weight_et, "field 'referenceWeightEt'", EditText.class);
    target.localFreightEt = Utils.findRequiredViewAsType(source, R.id.local_freight_et, "field 'localFreightEt'", EditText.class);
    target.transferFeeBody = Utils.findRequiredViewAsType(source, R.id.transfer_fee_body, "field 'transferFeeBody'", TextView.class);
    target.handlingFeeTitle = Utils.findRequiredViewAsType(source, R.id.handling_fee_title, "field 'handlingFeeTitle'", TextView.class);
    target.handlingFeeBody = Utils.findRequiredViewAsType(source, R.id.handling_fee_body, "field 'handlingFeeBody'", TextView.class);
    target.internationalWeightBody = Utils.findRequiredViewAsType(source, R.id.international_weight_body, "field 'internationalWeightBody'", TextView.class);
    target.foundryFeeBody = Utils.findRequiredViewAsType(source, R.id.foundry_fee_body, "field 'foundryFeeBody'", TextView.class);
    target.firstPriceBody = Utils.findRequiredViewAsType(source, R.id.first_price_body, "field 'firstPriceBody'", TextView.class);
    target.totalPriceBody = Utils.findRequiredViewAsType(source, R.id.total_price_body, "field 'totalPriceBody'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.yes, "field 'yesButton' and method 'onViewClicked'");
    target.yesButton = Utils.castView(view, R.id.yes, "field 'yesButton'", RadioButton.class);
    view2 = view;
    // Both buttons call the same onViewClicked, so the fragment tells them apart by the clicked
    // view's id. The debouncing listener drops clicks that arrive before the main thread
    // re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'noButton' and method 'onViewClicked'");
    target.noButton = Utils.castView(view, R.id.no, "field 'noButton'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.localFreightUnit = Utils.findRequiredViewAsType(source, R.id.local_freight_body, "field 'localFreightUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YahooTrialFragment target = this.target;
    // A second unbind() fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the fragment.
    this.target = null;

    target.logisticsModeList = null;
    target.referenceWeightEt = null;
    target.localFreightEt = null;
    target.transferFeeBody = null;
    target.handlingFeeTitle = null;
    target.handlingFeeBody = null;
    target.internationalWeightBody = null;
    target.foundryFeeBody = null;
    target.firstPriceBody = null;
    target.totalPriceBody = null;
    target.yesButton = null;
    target.noButton = null;
    target.localFreightUnit = null;

    // The anonymous listeners capture the fragment, so removing them releases it.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
