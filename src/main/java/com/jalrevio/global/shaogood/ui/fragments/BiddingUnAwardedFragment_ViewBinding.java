/*
 * Extends the base fragment's generated binding, adding the header checkbox field and the click
 * handlers for the checkbox and Delete, both routed to onViewClicked. unbind clears these first
 * and then delegates to the parent for the base fields.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.AdminBaseFragment_ViewBinding;

public class BiddingUnAwardedFragment_ViewBinding extends AdminBaseFragment_ViewBinding {
  private BiddingUnAwardedFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View checkBoxView;

  private View deleteView;

  @UiThread
  public BiddingUnAwardedFragment_ViewBinding(final BiddingUnAwardedFragment target, View source) {
    // The parent constructor binds the base class's views before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // The checkbox is both a bound field and a click target, so it is looked up once, cast, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete is only a click target and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BiddingUnAwardedFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    // Listeners are removed and references dropped before the parent clears its own bindings.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The parent unbinds last, after this class has cleared its own field and listeners.
    super.unbind();
  }
}
