/*
 * Wires AddressSelectIdActivity's identity views and three tap targets (the toolbar, the identity
 * row and the add button) to the activity. All taps go to one onViewClicked, which switches on the
 * view id. The constructor runs against the inflated layout, and unbind clears the fields and
 * listeners and may be called only once.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class AddressSelectIdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the binding was already released.
   */
  private AddressSelectIdActivity target;

  private View toolbarView;

  /**
   * Views held only so their listeners can be removed in unbind.
   */
  private View itemBgView;

  private View addAddressView;

  @UiThread
  public AddressSelectIdActivity_ViewBinding(final AddressSelectIdActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userIdNumber = Utils.findRequiredViewAsType(source, R.id.user_id_number, "field 'userIdNumber'", TextView.class);
    target.defaultCheck = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'defaultCheck'", TextView.class);
    // The Group with id R.id.auth lands in the field named group. The lookup throws if the layout
    // lacks that id or the view is not a Group.
    target.group = Utils.findRequiredViewAsType(source, R.id.auth, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    // Debouncing stops a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onViewClicked'");
    itemBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onViewClicked'");
    addAddressView = view;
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
    AddressSelectIdActivity target = this.target;
    // Checked and cleared first, so a repeated unbind throws rather than nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userIdNumber = null;
    target.defaultCheck = null;
    target.group = null;

    // Detaching the listeners releases their references to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    itemBgView.setOnClickListener(null);
    itemBgView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
