/*
 * Wires the views of RefundActivity's layout into its fields and sends clicks on six views to its
 * single onViewClicked handler, then undoes all of that in unbind. The constructor looks up each
 * view by id in the source hierarchy and casts it where the activity holds a typed field. It also
 * keeps its own reference to every clickable view, so unbind can detach the listeners. Binding
 * runs on the UI thread. unbind may be called only once, because it clears target, and a second
 * call throws.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, so it also serves as the "still
   * bound" flag.
   */
  private RefundActivity target;

  /**
   * Clickable views are held here so unbind can clear their listeners. For toolbar, all_refund and
   * the two select rows these are the only references, since the activity has no fields for them.
   */
  private View viewConstraintLayout;

  private View viewButton;

  private View viewSelectRefundReasons;

  private View viewAllRefund;

  private View viewToolbar;

  private View viewSelectRefundType;

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: ButterKnife throws, using the quoted description, if the id is missing or
    // the view has another type. The layout must therefore contain every id used below.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // button is both a field and a click source. It is fetched once untyped, cast for the field,
    // then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    viewButton = view;
    // Every listener here forwards to the same onViewClicked, which must tell the views apart by
    // id. The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout, "field 'constraintLayout' and method 'onViewClicked'");
    target.constraintLayout = Utils.castView(view, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    viewConstraintLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundReasonsText = Utils.findRequiredViewAsType(source, R.id.refund_reasons_text, "field 'refundReasonsText'", TextView.class);
    target.refundTypeImg = Utils.findRequiredViewAsType(source, R.id.refund_type_img, "field 'refundTypeImg'", ImageView.class);
    target.refundAccountText = Utils.findRequiredViewAsType(source, R.id.refund_account_text, "field 'refundAccountText'", EditText.class);
    target.accountGroup = Utils.findRequiredViewAsType(source, R.id.account_group, "field 'accountGroup'", Group.class);
    // These four views are bound only for their clicks; the activity declares no field for them.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_refund, "method 'onViewClicked'");
    viewAllRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_refund_reasons, "method 'onViewClicked'");
    viewSelectRefundReasons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_refund_type, "method 'onViewClicked'");
    viewSelectRefundType = view;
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
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared below.
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.button = null;
    target.constraintLayout = null;
    target.refundReasonsText = null;
    target.refundTypeImg = null;
    target.refundAccountText = null;
    target.accountGroup = null;

    // Removing each listener releases the anonymous class's reference to the activity, so the
    // views no longer keep it reachable.
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewConstraintLayout.setOnClickListener(null);
    viewConstraintLayout = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewAllRefund.setOnClickListener(null);
    viewAllRefund = null;
    viewSelectRefundReasons.setOnClickListener(null);
    viewSelectRefundReasons = null;
    viewSelectRefundType.setOnClickListener(null);
    viewSelectRefundType = null;
  }
}
