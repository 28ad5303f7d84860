/*
 * Connects the activity_guess_price views to a GuessPriceActivity. The constructor fills its 19
 * view fields from the root and attaches debouncing click listeners to four views, all of which
 * call onViewClicked; unbind clears both. bid_increase_img and goods_bottom_line are both fields
 * and click targets, while toolbar and next are bound only for clicks. The four private view
 * fields exist so unbind can remove the listeners from those same views. Unbind may run only once;
 * a second call throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class GuessPriceActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null while bound. unbind sets it to null and treats a null value as a repeated
     * call.
     */
    private GuessPriceActivity target;
    private View viewToolbar;
    private View viewBidIncreaseImg;
    private View viewGoodsBottomLine;
    private View viewNext;

    @UiThread
    public GuessPriceActivity_ViewBinding(final GuessPriceActivity target, View source) {
        this.target = target;

        View view;
        target.remainingTime = Utils.findRequiredViewAsType(source, R.id.remaining_time, "field 'remainingTime'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.purchasePriceTitle = Utils.findRequiredViewAsType(source, R.id.purchase_price_title, "field 'purchasePriceTitle'", TextView.class);
        target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", TextView.class);
        target.currentPriceBody = Utils.findRequiredViewAsType(source, R.id.current_price_body, "field 'currentPriceBody'", TextView.class);
        target.purchasePriceBody = Utils.findRequiredViewAsType(source, R.id.purchase_price_body, "field 'purchasePriceBody'", TextView.class);
        target.bidIncreaseBody = Utils.findRequiredViewAsType(source, R.id.bid_increase_body, "field 'bidIncreaseBody'", TextView.class);
        // The view is looked up once untyped and then cast to ImageView for the field, while the
        // same untyped reference receives the listener.
        view = Utils.findRequiredView(source, R.id.bid_increase_img, "field 'bidIncreaseImg' and method 'onViewClicked'");
        target.bidIncreaseImg = Utils.castView(view, R.id.bid_increase_img, "field 'bidIncreaseImg'", ImageView.class);
        viewBidIncreaseImg = view;
        // Taps are forwarded with the clicked view, so the activity's switch on view id can pick
        // the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.completionAuctionBody = Utils.findRequiredViewAsType(source, R.id.completion_auction_body, "field 'completionAuctionBody'", TextView.class);
        // This follows the same pattern as bid_increase_img: one lookup, a cast for the field, and
        // the same reference reused for the listener.
        view = Utils.findRequiredView(source, R.id.goods_bottom_line, "field 'goodsBottomLine' and method 'onViewClicked'");
        target.goodsBottomLine = Utils.castView(view, R.id.goods_bottom_line, "field 'goodsBottomLine'", TextView.class);
        viewGoodsBottomLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.maxPriceUnit = Utils.findRequiredViewAsType(source, R.id.max_price_unit, "field 'maxPriceUnit'", TextView.class);
        target.maxPriceEt = Utils.findRequiredViewAsType(source, R.id.max_price_et, "field 'maxPriceEt'", EditText.class);
        target.trialPrice = Utils.findRequiredViewAsType(source, R.id.trial_price, "field 'trialPrice'", TextView.class);
        target.bidPriceHint = Utils.findRequiredViewAsType(source, R.id.bid_price_hint, "field 'bidPriceHint'", TextView.class);
        target.pointUnit = Utils.findRequiredViewAsType(source, R.id.point_unit, "field 'pointUnit'", TextView.class);
        target.pointEt = Utils.findRequiredViewAsType(source, R.id.point_et, "field 'pointEt'", EditText.class);
        target.defaultPointBody = Utils.findRequiredViewAsType(source, R.id.default_point_body, "field 'defaultPointBody'", TextView.class);
        target.surplusPointBody = Utils.findRequiredViewAsType(source, R.id.surplus_point_body, "field 'surplusPointBody'", TextView.class);
        // toolbar and next have no field on the activity; they are reached only through these
        // private references.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
        viewToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep nulling the activity's fields after this.target is
        // cleared. Clearing this.target is also what guards against a second call.
        GuessPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field on the activity is null, and any activity code that runs
        // later sees null.
        target.remainingTime = null;
        target.goodsName = null;
        target.goodsImg = null;
        target.purchasePriceTitle = null;
        target.timeHint = null;
        target.currentPriceBody = null;
        target.purchasePriceBody = null;
        target.bidIncreaseBody = null;
        target.bidIncreaseImg = null;
        target.completionAuctionBody = null;
        target.goodsBottomLine = null;
        target.maxPriceUnit = null;
        target.maxPriceEt = null;
        target.trialPrice = null;
        target.bidPriceHint = null;
        target.pointUnit = null;
        target.pointEt = null;
        target.defaultPointBody = null;
        target.surplusPointBody = null;

        // Detaching each listener drops the reference to the activity that the listener captured.
        viewBidIncreaseImg.setOnClickListener(null);
        viewBidIncreaseImg = null;
        viewGoodsBottomLine.setOnClickListener(null);
        viewGoodsBottomLine = null;
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
