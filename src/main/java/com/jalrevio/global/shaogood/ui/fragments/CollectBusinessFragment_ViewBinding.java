/*
 * Finds the seller fragment's checkbox and empty-state views by id, assigns them to its fields and
 * sends clicks on the checkbox and delete button to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners, then lets the base binding release its own views.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.AdminBaseFragment_ViewBinding;

public class CollectBusinessFragment_ViewBinding extends AdminBaseFragment_ViewBinding {
  private CollectBusinessFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View viewCheckbox;

  private View viewDelete;

  @UiThread
  public CollectBusinessFragment_ViewBinding(final CollectBusinessFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // delete has no field in the fragment; the view is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectBusinessFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.emptyImg = null;
    target.emptyText = null;

    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
