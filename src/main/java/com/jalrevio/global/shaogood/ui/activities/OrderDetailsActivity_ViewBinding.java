/*
 * Binds the views of an order-details screen to fields of its activity and sends clicks on three
 * of those views to the activity's one onViewClicked handler. The constructor looks up each view
 * by resource id under the given root, casts it to the field's type and assigns it, failing at
 * once if an id is missing or the view has the wrong type. It keeps its own references to the
 * three clickable views so that unbind can detach their listeners. unbind belongs after binding
 * and works once: it clears every field it set on the activity and every listener, and a second
 * call throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevio.global.shaogood.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings are already cleared, and
     * unbind checks for that to reject a repeat call.
     */
    private OrderDetailsActivity target;

    /**
     * These three are held only so unbind can remove their click listeners, because the toolbar
     * has no field on the activity to reach it through.
     */
    private View expressMsgBodyView;
    private View toolbarView;
    private View supplementView;

    /**
     * Must run on the UI thread. Every lookup searches under source, and a failed lookup or cast
     * throws with a message built from the quoted description, so one bad id stops the whole
     * binding.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target,
                                            View source) {
        this.target = target;

        // Scratch variable for the views that need both a field assignment and a click listener.
        View view;
        target.orderDetailsBidNumber = Utils.findRequiredViewAsType(source,
                R.id.order_details_bid_number, "field 'orderDetailsBidNumber'",
                TextView.class);
        target.goodsImage = Utils.findRequiredViewAsType(source,
                R.id.goods_image, "field 'goodsImage'",
                ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source,
                R.id.goods_name, "field 'goodsName'",
                TextView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source,
                R.id.goods_count, "field 'goodsCount'",
                TextView.class);
        target.goodsParameter = Utils.findRequiredViewAsType(source,
                R.id.goods_parameter, "field 'goodsParameter'",
                TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source,
                R.id.goods_price, "field 'goodsPrice'",
                TextView.class);
        target.entrustTimeBody = Utils.findRequiredViewAsType(source,
                R.id.entrust_time_body, "field 'entrustTimeBody'",
                TextView.class);
        target.endTimeBody = Utils.findRequiredViewAsType(source,
                R.id.end_time_body, "field 'endTimeBody'",
                TextView.class);
        target.winningBidPriceBody = Utils.findRequiredViewAsType(source,
                R.id.winning_bid_price_body, "field 'winningBidPriceBody'",
                TextView.class);
        target.progressList = Utils.findRequiredViewAsType(source,
                R.id.progress_list, "field 'progressList'",
                RecyclerView.class);
        target.logisticsModeBody = Utils.findRequiredViewAsType(source,
                R.id.logistics_mode_body, "field 'logisticsModeBody'",
                TextView.class);
        target.weightBody = Utils.findRequiredViewAsType(source,
                R.id.weight_body, "field 'weightBody'",
                TextView.class);
        target.expressNumberBody = Utils.findRequiredViewAsType(source,
                R.id.express_number_body, "field 'expressNumberBody'",
                TextView.class);
        // Found untyped first, then cast, because the same view object is also stored and given a
        // listener below.
        view = Utils.findRequiredView(source, R.id.express_msg_body,
                "field 'expressMsgBody' and method 'onViewClicked'");
        target.expressMsgBody = Utils.castView(view,
                R.id.express_msg_body, "field 'expressMsgBody'",
                TextView.class);
        expressMsgBodyView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three listeners pass the clicked view to the same handler, so onViewClicked
                // has to tell them apart, for example by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.actionCostGroupTitle = Utils.findRequiredViewAsType(source,
                R.id.action_cost_group_title, "field 'actionCostGroupTitle'",
                TextView.class);
        // The numbered cost, freight and total views are bound one by one, not as a collection.
        // Adding one needs a layout id, a field on the activity, a line here and a matching null
        // in unbind.
        target.actionCostBody0 = Utils.findRequiredViewAsType(source,
                R.id.action_cost_body_0, "field 'actionCostBody0'",
                TextView.class);
        target.actionCostBody1 = Utils.findRequiredViewAsType(source,
                R.id.action_cost_body_1, "field 'actionCostBody1'",
                TextView.class);
        target.actionCostBody2 = Utils.findRequiredViewAsType(source,
                R.id.action_cost_body_2, "field 'actionCostBody2'",
                TextView.class);
        target.actionCostBody3 = Utils.findRequiredViewAsType(source,
                R.id.action_cost_body_3, "field 'actionCostBody3'",
                TextView.class);
        target.actionCostBody4 = Utils.findRequiredViewAsType(source,
                R.id.action_cost_body_4, "field 'actionCostBody4'",
                TextView.class);
        target.actionCostBody5 = Utils.findRequiredViewAsType(source,
                R.id.action_cost_body_5, "field 'actionCostBody5'",
                TextView.class);
        target.freightBody0 = Utils.findRequiredViewAsType(source,
                R.id.freight_body_0, "field 'freightBody0'",
                TextView.class);
        target.freightBody1 = Utils.findRequiredViewAsType(source,
                R.id.freight_body_1, "field 'freightBody1'",
                TextView.class);
        target.freightBody2 = Utils.findRequiredViewAsType(source,
                R.id.freight_body_2, "field 'freightBody2'",
                TextView.class);
        target.freightBody3 = Utils.findRequiredViewAsType(source,
                R.id.freight_body_3, "field 'freightBody3'",
                TextView.class);
        target.freightBody4 = Utils.findRequiredViewAsType(source,
                R.id.freight_body_4, "field 'freightBody4'",
                TextView.class);
        target.totalBody0 = Utils.findRequiredViewAsType(source,
                R.id.total_body_0, "field 'totalBody0'",
                TextView.class);
        target.totalBody1 = Utils.findRequiredViewAsType(source,
                R.id.total_body_1, "field 'totalBody1'",
                TextView.class);
        target.supplementTitle = Utils.findRequiredViewAsType(source,
                R.id.supplement_title, "field 'supplementTitle'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.supplement,
                "field 'supplement' and method 'onViewClicked'");
        target.supplement = Utils.castView(view,
                R.id.supplement, "field 'supplement'",
                Button.class);
        supplementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The toolbar is bound only for its click; no field on the target is assigned, so the view
        // is reachable later only through toolbarView.
        view = Utils.findRequiredView(source, R.id.toolbar,
                "method 'onViewClicked'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable for clearing after the field itself is nulled.
        OrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other work, so any later unbind call fails the check above.
        this.target = null;

        // Dropping these references leaves the activity holding no views after unbind; code that
        // reads these fields later sees null and must not assume they are set.
        target.orderDetailsBidNumber = null;
        target.goodsImage = null;
        target.goodsName = null;
        target.goodsCount = null;
        target.goodsParameter = null;
        target.goodsPrice = null;
        target.entrustTimeBody = null;
        target.endTimeBody = null;
        target.winningBidPriceBody = null;
        target.progressList = null;
        target.logisticsModeBody = null;
        target.weightBody = null;
        target.expressNumberBody = null;
        target.expressMsgBody = null;
        target.actionCostGroupTitle = null;
        target.actionCostBody0 = null;
        target.actionCostBody1 = null;
        target.actionCostBody2 = null;
        target.actionCostBody3 = null;
        target.actionCostBody4 = null;
        target.actionCostBody5 = null;
        target.freightBody0 = null;
        target.freightBody1 = null;
        target.freightBody2 = null;
        target.freightBody3 = null;
        target.freightBody4 = null;
        target.totalBody0 = null;
        target.totalBody1 = null;
        target.supplementTitle = null;
        target.supplement = null;

        // The constructor assigns all three references, so they are non-null here. Removing the
        // listeners stops the views from calling back into the activity once it is unbound.
        expressMsgBodyView.setOnClickListener(null);
        expressMsgBodyView = null;
        supplementView.setOnClickListener(null);
        supplementView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
