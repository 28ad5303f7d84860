/*
 * Butter Knife binding for TrialHomeActivity. The constructor looks up the price field and unit
 * label in the given root view and hooks four clickable views to the activity's onViewClicked, and
 * unbind undoes all of it. Every id must resolve, because a missing view makes the constructor
 * throw.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class TrialHomeActivity_ViewBinding implements Unbinder {
  private TrialHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View toolbarView;

  private View radioYahooView;

  private View closeView;

  private View radioEbayView;

  @UiThread
  public TrialHomeActivity_ViewBinding(final TrialHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming this field, if the id is absent
    // or the view is not an EditText.
    target.goodsPriceEt = Utils.findRequiredViewAsType(source, R.id.goods_price_et, "field 'goodsPriceEt'", EditText.class);
    target.goodsPriceUnit = Utils.findRequiredViewAsType(source, R.id.goods_price_unit, "field 'goodsPriceUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_ebay, "method 'onViewClicked'");
    radioEbayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_yahoo, "method 'onViewClicked'");
    radioYahooView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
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
    TrialHomeActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPriceEt = null;
    target.goodsPriceUnit = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    radioEbayView.setOnClickListener(null);
    radioEbayView = null;
    radioYahooView.setOnClickListener(null);
    radioYahooView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
