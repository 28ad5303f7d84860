/*
 * Extends the base fragment's binding to also bind the select-all checkbox and the delete button,
 * each as a field and as a click source sent to onViewClicked. The superclass constructor binds
 * the base views first. unbind clears this class's fields and listeners and then delegates to
 * super.unbind. A second unbind call throws.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.AdminBaseFragment_ViewBinding;

public class AuctionCloseFragment_ViewBinding extends AdminBaseFragment_ViewBinding {
  private AuctionCloseFragment target;

  private View viewCheckbox;

  private View viewDelete;

  @UiThread
  public AuctionCloseFragment_ViewBinding(final AuctionCloseFragment target, View source) {
    // The superclass binds the base fragment's views before the subclass views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: it throws with the quoted description if the layout lacks the id or the
    // view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with the delete id is stored in the field named button.
    view = Utils.findRequiredView(source, R.id.delete, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.delete, "field 'button'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionCloseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This level keeps its own target, so nulling it here marks only the subclass bindings as
    // cleared.
    this.target = null;

    target.checkBox = null;
    target.button = null;

    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // The base bindings are released last, after this class has cleared its own views.
    super.unbind();
  }
}
