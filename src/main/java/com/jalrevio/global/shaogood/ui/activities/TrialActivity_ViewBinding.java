/*
 * Butter Knife binding for TrialActivity. The constructor looks up each required view in the
 * source layout, stores the seven annotated fields on the activity, and attaches a debouncing
 * click listener to five views. All five call the same onViewClicked(View), which branches on the
 * view id. unbind reverses this by clearing the activity's fields and detaching every listener.
 * Each lookup throws if its id is missing from the layout, and the quoted text names the field or
 * method that needed it.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;

public class TrialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TrialActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can still remove the listeners after
   * the activity fields are nulled.
   */
  private View collectView;

  private View toBidBigView;

  private View toolbarReturnView;

  private View toBidView;

  private View goodsClickView;

  @UiThread
  public TrialActivity_ViewBinding(final TrialActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price_body, "field 'goodsPrice'", TextView.class);
    target.calculationPrice = Utils.findRequiredViewAsType(source, R.id.calculation_price, "field 'calculationPrice'", TextView.class);
    // collect and to_bid_big are both fields and click targets, so one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
    collectView = view;
    // The clicked view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bid_big, "field 'toBidBig' and method 'onViewClicked'");
    target.toBidBig = Utils.castView(view, R.id.to_bid_big, "field 'toBidBig'", TextView.class);
    toBidBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_return, to_bid and goods_click only take clicks, so they are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.toolbar_return, "method 'onViewClicked'");
    toolbarReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bid, "method 'onViewClicked'");
    toBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_click, "method 'onViewClicked'");
    goodsClickView = view;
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
    // The target is copied to a local before the field is cleared, so its fields can still be
    // nulled below. A second call throws.
    TrialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.calculationPrice = null;
    target.collect = null;
    target.toBidBig = null;

    // Removing the listeners stops the views from keeping a reference to the activity through this
    // binding.
    collectView.setOnClickListener(null);
    collectView = null;
    toBidBigView.setOnClickListener(null);
    toBidBigView = null;
    toolbarReturnView.setOnClickListener(null);
    toolbarReturnView = null;
    toBidView.setOnClickListener(null);
    toBidView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
  }
}
