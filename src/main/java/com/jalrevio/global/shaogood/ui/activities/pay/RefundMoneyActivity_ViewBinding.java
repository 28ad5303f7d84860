/*
 * Binds RefundMoneyActivity's title and price text views, and sends clicks on the toolbar and
 * button views to its onViewClicked. The activity has no fields for either clickable view, so this
 * binding keeps them itself in order to remove their listeners in unbind. unbind throws if it is
 * called a second time.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class RefundMoneyActivity_ViewBinding implements Unbinder {
  private RefundMoneyActivity target;

  private View viewToolbar;

  private View viewButton;

  @UiThread
  public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: it throws with the quoted description if the layout lacks the id or the
    // view is not a TextView.
    target.refundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'refundTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Both clickable views forward to one handler, so onViewClicked must switch on the view id.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    viewButton = view;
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
    RefundMoneyActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundTitle = null;
    target.price = null;

    // Clearing each listener drops the anonymous class's hold on the activity.
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
