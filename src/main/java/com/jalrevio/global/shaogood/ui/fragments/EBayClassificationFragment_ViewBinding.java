/*
 * Butterknife view binding for EBayClassificationFragment: the constructor looks up the two
 * RecyclerViews and the SwipeRefreshLayout by id and stores them in the fragment's package-visible
 * fields, and unbind clears them again.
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

public class EBayClassificationFragment_ViewBinding implements Unbinder {
  private EBayClassificationFragment target;

  @UiThread
  public EBayClassificationFragment_ViewBinding(EBayClassificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", RecyclerView.class);
    target.childClassification = Utils.findRequiredViewAsType(source, R.id.child_classification, "field 'childClassification'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBayClassificationFragment target = this.target;
    // Because the first call nulls target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classification = null;
    target.childClassification = null;
    target.refreshLayout = null;
  }
}
