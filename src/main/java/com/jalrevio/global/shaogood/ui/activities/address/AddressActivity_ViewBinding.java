/*
 * Binds the address list screen's views onto AddressActivity's fields and routes taps on the
 * empty-state button and the toolbar to its onViewClicked. The constructor searches the given
 * source view, so it must run after the layout is inflated. unbind reverses both steps and can run
 * only once per binding.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks the binding as already released.
   */
  private AddressActivity target;

  private View emptyBtnView;

  /**
   * Kept only so unbind can detach the listener set here; the toolbar has no field on the
   * activity.
   */
  private View toolbarView;

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is of another
    // type, and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'emptyGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn' and method 'onViewClicked'");
    target.emptyBtn = Utils.castView(view, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
    emptyBtnView = view;
    // The debouncing listener ignores further taps until the main thread has run the re-enable
    // posted by the first, so a double tap does not enter onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar is looked up only to attach the click handler, so onViewClicked receives it with
    // the id R.id.toolbar.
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
    AddressActivity target = this.target;
    // Nulling target before anything else means a second unbind call fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyGroup = null;
    target.emptyBtn = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
