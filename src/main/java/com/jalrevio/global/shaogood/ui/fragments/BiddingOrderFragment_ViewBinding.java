/*
 * Binds BiddingOrderFragment's two radio buttons and its input field, and routes clicks on Next
 * and the clear button to onViewClicked. unbind removes those listeners and empties the fragment's
 * fields; a second unbind is rejected.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class BiddingOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private BiddingOrderFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View nextView;

  private View clearView;

  @UiThread
  public BiddingOrderFragment_ViewBinding(final BiddingOrderFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws an exception that names the field.
    target.radioYahoo = Utils.findRequiredViewAsType(source, R.id.radio_yahoo, "field 'radioYahoo'", RadioButton.class);
    target.radioEbay = Utils.findRequiredViewAsType(source, R.id.radio_ebay, "field 'radioEbay'", RadioButton.class);
    target.biddingIdEt = Utils.findRequiredViewAsType(source, R.id.goods_id_et, "field 'biddingIdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_clear, "method 'onViewClicked'");
    clearView = view;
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
    BiddingOrderFragment target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioYahoo = null;
    target.radioEbay = null;
    target.biddingIdEt = null;

    // Listeners are removed and references dropped so the views no longer point back at the
    // fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
