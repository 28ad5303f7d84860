/*
 * Binds a PaymentMoneyActivity to its layout. The constructor fills the title, price and
 * payment-type image fields by id. It also sends clicks on the toolbar, the payment-type row and
 * the button through debounced listeners to onViewClicked. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind clears the activity's fields and listeners, and
 * throws if it was already called.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class PaymentMoneyActivity_ViewBinding implements Unbinder {
  private PaymentMoneyActivity target;

  private View toolbarView;

  private View selectPaymentTypeView;

  private View buttonView;

  @UiThread
  public PaymentMoneyActivity_ViewBinding(final PaymentMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is of another
    // type. The quoted text names the field in that failure.
    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.payment_title, "field 'paymentTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.paymentTypeImg = Utils.findRequiredViewAsType(source, R.id.payment_type_img, "field 'paymentTypeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment_type, "method 'onViewClicked'");
    selectPaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    // The debouncing listener helps keep a quick double tap on the button from reaching
    // onViewClicked twice and placing two recharge orders.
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
    PaymentMoneyActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of calling methods on views already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentTitle = null;
    target.price = null;
    target.paymentTypeImg = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
    selectPaymentTypeView.setOnClickListener(null);
    selectPaymentTypeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
