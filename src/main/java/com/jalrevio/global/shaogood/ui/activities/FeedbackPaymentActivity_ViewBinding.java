/*
 * Binds a FeedbackPaymentActivity to its layout. Ten view fields are looked up by id and stored on
 * the activity, and seven views (the time and bill-type labels, the three type options, the mask
 * and the toolbar) get a debouncing listener that passes the clicked view to onViewClicked. Those
 * seven are also kept in private fields so unbind can detach each listener; unbind nulls the
 * activity's fields and then these references, and throws if called again.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;

public class FeedbackPaymentActivity_ViewBinding implements Unbinder {
  private FeedbackPaymentActivity target;

  /**
   * This and the following View fields hold the views this binding set a listener on, so unbind
   * can clear exactly those without searching the layout again.
   */
  private View selectTimeView;

  private View selectBillTypeView;

  private View allBtnView;

  private View incomeBtnView;

  private View expenditureBtnView;

  private View selectTimeBgView;

  private View toolbarView;

  @UiThread
  public FeedbackPaymentActivity_ViewBinding(final FeedbackPaymentActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a View and then cast; the
    // description string names both uses so a missing id or wrong type reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'onViewClicked'");
    target.selectTime = Utils.castView(view, R.id.select_time, "field 'selectTime'", TextView.class);
    selectTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so two taps handled back to back call onViewClicked once. The listener captures
    // target, which ties the view to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_bill_type, "field 'selectBillType' and method 'onViewClicked'");
    target.selectBillType = Utils.castView(view, R.id.select_bill_type, "field 'selectBillType'", TextView.class);
    selectBillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler must be the custom BottomListenerRecyclerView in the layout, since the type
    // check here fails for a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.currentRequite = Utils.findRequiredViewAsType(source, R.id.current_requite, "field 'currentRequite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onViewClicked'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", RadioButton.class);
    allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_btn, "field 'incomeBtn' and method 'onViewClicked'");
    target.incomeBtn = Utils.castView(view, R.id.income_btn, "field 'incomeBtn'", RadioButton.class);
    incomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expenditure_btn, "field 'expenditureBtn' and method 'onViewClicked'");
    target.expenditureBtn = Utils.castView(view, R.id.expenditure_btn, "field 'expenditureBtn'", RadioButton.class);
    expenditureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_bg, "field 'bgSelectTime' and method 'onViewClicked'");
    // bgSelectTime is declared as a plain View, so no cast step is needed.
    target.bgSelectTime = view;
    selectTimeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The toolbar is a click source only; no activity field receives it.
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
    FeedbackPaymentActivity target = this.target;
    // Reading and clearing target first means a second unbind throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTime = null;
    target.selectBillType = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.currentRequite = null;
    target.allBtn = null;
    target.incomeBtn = null;
    target.expenditureBtn = null;
    target.bgSelectTime = null;
    target.radioGroup = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    selectBillTypeView.setOnClickListener(null);
    selectBillTypeView = null;
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    incomeBtnView.setOnClickListener(null);
    incomeBtnView = null;
    expenditureBtnView.setOnClickListener(null);
    expenditureBtnView = null;
    selectTimeBgView.setOnClickListener(null);
    selectTimeBgView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
