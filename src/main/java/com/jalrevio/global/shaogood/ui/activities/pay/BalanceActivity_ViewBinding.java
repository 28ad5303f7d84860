/*
 * Connects BalanceActivity's annotated fields to the views in its layout and sends clicks on ten
 * views to onViewClicked. The constructor looks up each required view by id, casts it into the
 * target's field where the target has one, and keeps its own reference to every clickable view.
 * unbind reverses this by clearing the target's fields and detaching the click listeners. The
 * instance holds the target only from construction until unbind.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind treats null as a second call.
   */
  private BalanceActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the toolbar, refund,
   * recharge and three filter views have no field on the target.
   */
  private View balanceTitleView;

  private View selectTimeView;

  private View selectBillTypeView;

  private View bgSelectTimeView;

  private View toolbarView;

  private View refundView;

  private View rechargeView;

  private View allBtnView;

  private View expenditureView;

  private View incomeView;

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.current_balance_title, "field 'balanceTitle' and method 'onViewClicked'");
    target.balanceTitle = Utils.castView(view, R.id.current_balance_title, "field 'balanceTitle'", TextView.class);
    balanceTitleView = view;
    // Every clickable view gets ButterKnife's debouncing listener, which forwards the clicked view
    // to onViewClicked so the switch there can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'onViewClicked'");
    target.selectTime = Utils.castView(view, R.id.select_time, "field 'selectTime'", TextView.class);
    selectTimeView = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BottomListenerRecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.select_time_bg, "field 'bgSelectTime' and method 'onViewClicked'");
    // The mask is a plain View, so no cast is needed.
    target.bgSelectTime = view;
    bgSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Bound for clicks only, so onViewClicked receives the toolbar view and its own id.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "method 'onViewClicked'");
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_btn, "method 'onViewClicked'");
    allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expenditure_btn, "method 'onViewClicked'");
    expenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_btn, "method 'onViewClicked'");
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity drop its views; the listeners are removed next so
    // the views stop calling into the activity.
    target.balanceTitle = null;
    target.currentBalance = null;
    target.selectTime = null;
    target.selectBillType = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.bgSelectTime = null;
    target.radioGroup = null;

    balanceTitleView.setOnClickListener(null);
    balanceTitleView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    selectBillTypeView.setOnClickListener(null);
    selectBillTypeView = null;
    bgSelectTimeView.setOnClickListener(null);
    bgSelectTimeView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    expenditureView.setOnClickListener(null);
    expenditureView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
  }
}
