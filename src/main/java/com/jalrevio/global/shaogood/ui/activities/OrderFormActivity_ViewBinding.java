/*
 * Binds the order form's views into an OrderFormActivity and routes its clicks there, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source
 * hierarchy and assigns it to the activity's fields. Seven views also get click listeners, and
 * every one of them forwards to the same target.onViewClicked, which has to tell them apart by
 * view id. The seven clicked views are also kept in this object's own fields. unbind later uses
 * them to detach the listeners and then clears both sets of references. The class expects exactly
 * one unbind call after construction.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class OrderFormActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null here marks the bindings as already cleared.
   */
  private OrderFormActivity target;

  /**
   * These keep the views that got listeners, so unbind can reach them even when the activity has
   * no field for them, as with the toolbar or the next button.
   */
  private View orderAgreeView;
  private View addressClickView;
  private View toolbarView;
  private View quantitySubView;
  private View quantityAddView;
  private View nextView;
  private View bidIncreaseImgView;

  @UiThread
  public OrderFormActivity_ViewBinding(final OrderFormActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the quoted field if the id is missing from the layout or the view
    // is not the given type, so a layout change fails here rather than later with a null.
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'experienceTv'", TextView.class);
    target.remainingTime = Utils.findRequiredViewAsType(source, R.id.remaining_time, "field 'remainingTime'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", TextView.class);
    target.currentPriceBody = Utils.findRequiredViewAsType(source, R.id.current_price_body, "field 'currentPriceBody'", TextView.class);
    target.purchasePriceTitle = Utils.findRequiredViewAsType(source, R.id.purchase_price_title, "field 'purchasePriceTitle'", TextView.class);
    target.purchasePriceBody = Utils.findRequiredViewAsType(source, R.id.purchase_price_body, "field 'purchasePriceBody'", TextView.class);
    target.bidIncreaseBody = Utils.findRequiredViewAsType(source, R.id.bid_increase_body, "field 'bidIncreaseBody'", TextView.class);
    target.completionAuctionBody = Utils.findRequiredViewAsType(source, R.id.completion_auction_body, "field 'completionAuctionBody'", TextView.class);
    target.maxPriceUnit = Utils.findRequiredViewAsType(source, R.id.max_price_unit, "field 'maxPriceUnit'", TextView.class);
    target.maxPriceEt = Utils.findRequiredViewAsType(source, R.id.max_price_et, "field 'maxPriceEt'", EditText.class);
    target.trialPrice = Utils.findRequiredViewAsType(source, R.id.trial_price, "field 'trialPrice'", TextView.class);
    target.bidPriceHint = Utils.findRequiredViewAsType(source, R.id.bid_price_hint, "field 'bidPriceHint'", TextView.class);
    target.quantityEt = Utils.findRequiredViewAsType(source, R.id.quantity_et, "field 'quantityEt'", TextView.class);
    target.beforeTheEnd = Utils.findRequiredViewAsType(source, R.id.before_the_end, "field 'beforeTheEnd'", RadioButton.class);
    target.immediatelyBid = Utils.findRequiredViewAsType(source, R.id.immediately_bid, "field 'immediatelyBid'", RadioButton.class);
    target.bidMethodGroup = Utils.findRequiredViewAsType(source, R.id.bid_method_group, "field 'bidMethodGroup'", RadioGroup.class);
    target.bidMethodHint = Utils.findRequiredViewAsType(source, R.id.bid_method_hint_0, "field 'bidMethodHint'", TextView.class);
    target.notificationRadioHint = Utils.findRequiredViewAsType(source, R.id.notification_radio_hint, "field 'notificationRadioHint'", TextView.class);
    target.smsNotification = Utils.findRequiredViewAsType(source, R.id.sms_notification, "field 'smsNotification'", RadioButton.class);
    target.noNotification = Utils.findRequiredViewAsType(source, R.id.no_notification, "field 'noNotification'", RadioButton.class);
    target.notificationRadio = Utils.findRequiredViewAsType(source, R.id.notification_radio, "field 'notificationRadio'", RadioGroup.class);
    target.insuranceCb = Utils.findRequiredViewAsType(source, R.id.insurance_cb, "field 'insuranceCb'", CheckBox.class);
    target.insuranceHint = Utils.findRequiredViewAsType(source, R.id.insurance_hint, "field 'insuranceHint'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressMobilePhone = Utils.findRequiredViewAsType(source, R.id.address_mobile_phone, "field 'addressMobilePhone'", TextView.class);
    target.addressBody = Utils.findRequiredViewAsType(source, R.id.address_body, "field 'addressBody'", TextView.class);
    target.logisticsModeTitle = Utils.findRequiredViewAsType(source, R.id.international_logistics_mode_title, "field 'logisticsModeTitle'", TextView.class);
    target.internationalList = Utils.findRequiredViewAsType(source, R.id.international_logistics_mode_list, "field 'internationalList'", RecyclerView.class);
    // Looked up and cast in two steps because this view needs both a field on the activity and a
    // click listener; the description names both uses so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.order_agree, "field 'orderAgree' and method 'onViewClicked'");
    target.orderAgree = Utils.castView(view, R.id.order_agree, "field 'orderAgree'", CheckBox.class);
    orderAgreeView = view;
    // The debouncing listener drops quick repeat clicks, so one rapid double tap on a control such
    // as the agree box or next button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contract = Utils.findRequiredViewAsType(source, R.id.contract, "field 'contract'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.address_click, "field 'addressClick' and method 'onViewClicked'");
    // Assigned as a plain View with no cast, so any view type under this id satisfies the binding.
    target.addressClick = view;
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar is bound only for its click; the activity gets no field for it, and toolbarView
    // is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quantity minus and plus buttons also forward to onViewClicked, which would change the
    // quantity shown in quantityEt.
    view = Utils.findRequiredView(source, R.id.quantity_sub, "method 'onViewClicked'");
    quantitySubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_add, "method 'onViewClicked'");
    quantityAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bid_increase_img, "method 'onViewClicked'");
    bidIncreaseImgView = view;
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
    // Copies the target to a local and clears the field before any other work, so a second unbind
    // call fails fast with IllegalStateException and does not null fields twice.
    OrderFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding view references after unbinding.
    // Any activity code that touches these fields afterwards will get a NullPointerException.
    target.experienceTv = null;
    target.remainingTime = null;
    target.goodsName = null;
    target.goodsImg = null;
    target.timeHint = null;
    target.currentPriceBody = null;
    target.purchasePriceTitle = null;
    target.purchasePriceBody = null;
    target.bidIncreaseBody = null;
    target.completionAuctionBody = null;
    target.maxPriceUnit = null;
    target.maxPriceEt = null;
    target.trialPrice = null;
    target.bidPriceHint = null;
    target.quantityEt = null;
    target.beforeTheEnd = null;
    target.immediatelyBid = null;
    target.bidMethodGroup = null;
    target.bidMethodHint = null;
    target.notificationRadioHint = null;
    target.smsNotification = null;
    target.noNotification = null;
    target.notificationRadio = null;
    target.insuranceCb = null;
    target.insuranceHint = null;
    target.addressName = null;
    target.addressMobilePhone = null;
    target.addressBody = null;
    target.logisticsModeTitle = null;
    target.internationalList = null;
    target.orderAgree = null;
    target.contract = null;
    target.scrollView = null;
    target.addressClick = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners also
    // drops the views' last path back to the activity.
    orderAgreeView.setOnClickListener(null);
    orderAgreeView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    quantitySubView.setOnClickListener(null);
    quantitySubView = null;
    quantityAddView.setOnClickListener(null);
    quantityAddView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    bidIncreaseImgView.setOnClickListener(null);
    bidIncreaseImgView = null;
  }
}
