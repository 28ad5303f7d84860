/*
 * Butter Knife binding for BillDetailsActivity. It assigns the eight text views by id and attaches
 * click listeners to the toolbar and service views that call onViewClicked. It keeps those two
 * views so unbind can remove the listeners after clearing the activity's fields.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  private View viewToolbar;

  private View viewService;

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is not a
    // TextView, so a layout without any of these rows fails as soon as the binding is built.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.billProgress = Utils.findRequiredViewAsType(source, R.id.bill_progress, "field 'billProgress'", TextView.class);
    target.goodsNameBody = Utils.findRequiredViewAsType(source, R.id.goods_name_body, "field 'goodsNameBody'", TextView.class);
    target.statementBody = Utils.findRequiredViewAsType(source, R.id.statement_body, "field 'statementBody'", TextView.class);
    target.recordBody = Utils.findRequiredViewAsType(source, R.id.record_body, "field 'recordBody'", TextView.class);
    target.countryBody = Utils.findRequiredViewAsType(source, R.id.country_body, "field 'countryBody'", TextView.class);
    target.goodsNumberBody = Utils.findRequiredViewAsType(source, R.id.goods_number_body, "field 'goodsNumberBody'", TextView.class);
    target.timeBody = Utils.findRequiredViewAsType(source, R.id.time_body, "field 'timeBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    viewService = view;
    // Clicks are debounced, so a quick double tap opens the service screen once rather than twice.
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
    BillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the exception above.
    this.target = null;

    target.amount = null;
    target.billProgress = null;
    target.goodsNameBody = null;
    target.statementBody = null;
    target.recordBody = null;
    target.countryBody = null;
    target.goodsNumberBody = null;
    target.timeBody = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // classes.
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
