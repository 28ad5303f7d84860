/*
 * Butterknife binding for EbayTrialFragment: the constructor fills the fragment's view fields from
 * the inflated layout and routes clicks on the yes, no and both category radios to onViewClicked.
 * Views that are both a field and a click target are fetched once with findRequiredView and then
 * cast, so one lookup serves both uses. unbind nulls every field, detaches each click listener,
 * and throws if called twice.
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

public class EbayTrialFragment_ViewBinding implements Unbinder {
  private EbayTrialFragment target;

  /**
   * Kept only so unbind can remove the click listeners; categories1View has no matching field on
   * the fragment.
   */
  private View yesView;
  private View noView;
  private View categories2View;
  private View categories1View;

  @UiThread
  public EbayTrialFragment_ViewBinding(final EbayTrialFragment target, View source) {
    this.target = target;

    View view;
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
    // The description names both the field and the method, so a missing-view error reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.yes, "field 'yesButton' and method 'onViewClicked'");
    target.yesButton = Utils.castView(view, R.id.yes, "field 'yesButton'", RadioButton.class);
    yesView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick, which forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'noButton' and method 'onViewClicked'");
    target.noButton = Utils.castView(view, R.id.no, "field 'noButton'", RadioButton.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.categories_2, "field 'categories2' and method 'onViewClicked'");
    target.categories2 = Utils.castView(view, R.id.categories_2, "field 'categories2'", RadioButton.class);
    categories2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.localFreightUnit = Utils.findRequiredViewAsType(source, R.id.local_freight_body, "field 'localFreightUnit'", TextView.class);
    // categories_1 is bound only for its click, so its description names just the method and
    // nothing is cast.
    view = Utils.findRequiredView(source, R.id.categories_1, "method 'onViewClicked'");
    categories1View = view;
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
    EbayTrialFragment target = this.target;
    // The null check makes a second unbind fail instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the views of the unbound layout.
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
    target.categories2 = null;
    target.localFreightUnit = null;

    // Removing each listener cuts the link from these views back to the fragment through the
    // captured target.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    categories2View.setOnClickListener(null);
    categories2View = null;
    categories1View.setOnClickListener(null);
    categories1View = null;
  }
}
