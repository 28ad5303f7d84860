/*
 * This Butter Knife binding for YahooClassificationFragment has a constructor that fills the
 * fragment's three view fields from the inflated view, and unbind sets them back to null.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class YahooClassificationFragment_ViewBinding implements Unbinder {
  private YahooClassificationFragment target;

  @UiThread
  public YahooClassificationFragment_ViewBinding(YahooClassificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", RecyclerView.class);
    target.childClassification = Utils.findRequiredViewAsType(source, R.id.child_classification, "field 'childClassification'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YahooClassificationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classification = null;
    target.childClassification = null;
    target.refreshLayout = null;
  }
}
