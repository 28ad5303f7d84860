/*
 * Finds the collect fragment's views by id, assigns them to its fields and sends clicks on six
 * views to onViewClicked through debouncing listeners. unbind reverses all of it: it clears the
 * fields, detaches the listeners and then lets the base binding release its own views.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.AdminBaseFragment_ViewBinding;

public class CollectBabyFragment_ViewBinding extends AdminBaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private CollectBabyFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View viewSetState;

  private View viewCheckbox;

  private View viewBlackBg;

  private View viewDelete;

  private View viewAllState;

  private View viewEndState;

  @UiThread
  public CollectBabyFragment_ViewBinding(final CollectBabyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.set_state, "field 'setState' and method 'onViewClicked'");
    target.setState = Utils.castView(view, R.id.set_state, "field 'setState'", TextView.class);
    viewSetState = view;
    // A debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // radioGroup needs no click listener; its buttons all_state and end_state are wired separately
    // below.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_bg, "field 'blackBg' and method 'onViewClicked'");
    // blackBg is a plain View, so no cast is needed.
    target.blackBg = view;
    viewBlackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // delete has no field in the fragment; the view is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_state, "method 'onViewClicked'");
    viewAllState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_state, "method 'onViewClicked'");
    viewEndState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectBabyFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setState = null;
    target.radioGroup = null;
    target.checkbox = null;
    target.blackBg = null;
    target.emptyImg = null;
    target.emptyText = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // into the fragment.
    viewSetState.setOnClickListener(null);
    viewSetState = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewBlackBg.setOnClickListener(null);
    viewBlackBg = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewAllState.setOnClickListener(null);
    viewAllState = null;
    viewEndState.setOnClickListener(null);
    viewEndState = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
