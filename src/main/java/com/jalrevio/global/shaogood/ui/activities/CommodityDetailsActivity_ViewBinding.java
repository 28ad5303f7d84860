/*
 * Connects the commodity-details activity to its layout. The constructor looks up each listed view
 * in the source hierarchy and stores it in the matching field of the target activity. Clicks on
 * thirteen of those views are all routed to the activity's single onViewClicked handler, and each
 * clickable view is also kept in a private field of this class. unbind reverses the work: it nulls
 * the activity's view fields and removes every listener. It must run after the constructor, and a
 * second call throws.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.tencent.smtt.sdk.WebView;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null is what marks
     * the binding as already cleared.
     */
    private CommodityDetailsActivity target;
    /**
     * The clickable views are held here only so that unbind can detach their listeners. The
     * matching fields on the activity, where they exist, are cleared separately.
     */
    private View viewToolbar;
    private View viewParameterBody;
    private View viewSellerOriginalPage;
    private View viewSellerAllGoods;
    private View viewCollect;
    private View viewReturnImg;
    private View viewRefreshImg;
    private View viewFollowSeller;
    private View viewCostTrial;
    private View viewToBid;
    private View viewShareImg;
    private View viewBtnGame;
    private View viewConsultation;

    /**
     * A missing id, or a view of the wrong class, makes the lookup throw with the quoted
     * description, so the layout must contain every id used here. Every listener passes the
     * clicked view itself to onViewClicked, so the activity tells the thirteen sources apart only
     * by view id.
     */
    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are split here, unlike the display-only fields, because the
        // untyped view is also needed to attach the listener and to keep for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", ShaogoodToolbar.class);
        viewToolbar = view;
        // The debouncing listener swallows rapid repeat clicks before they reach doClick, so a
        // double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and type-checked in one step. They get no listener and no
        // private field, so unbind only nulls them on the activity.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.downTime = Utils.findRequiredViewAsType(source, R.id.down_time, "field 'downTime'", TextView.class);
        target.downTimeHint = Utils.findRequiredViewAsType(source, R.id.down_time_hint, "field 'downTimeHint'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPriceTitle = Utils.findRequiredViewAsType(source, R.id.goods_price_title, "field 'goodsPriceTitle'", TextView.class);
        target.conversionPrice = Utils.findRequiredViewAsType(source, R.id.conversion_price, "field 'conversionPrice'", TextView.class);
        target.goodsPriceBody = Utils.findRequiredViewAsType(source, R.id.goods_price_body, "field 'goodsPriceBody'", TextView.class);
        target.biddersNumber = Utils.findRequiredViewAsType(source, R.id.bidders_number, "field 'biddersNumber'", TextView.class);
        target.biddersWinning = Utils.findRequiredViewAsType(source, R.id.bidders_winning, "field 'biddersWinning'", TextView.class);
        target.biddersTax = Utils.findRequiredViewAsType(source, R.id.bidders_tax, "field 'biddersTax'", TextView.class);
        target.auctionHistoryBody = Utils.findRequiredViewAsType(source, R.id.auction_history_body, "field 'auctionHistoryBody'", TextView.class);
        target.auctionHistory = Utils.findRequiredViewAsType(source, R.id.auction_history, "field 'auctionHistory'", RecyclerView.class);
        target.minimumBidUnitBody = Utils.findRequiredViewAsType(source, R.id.minimum_bid_unit_body, "field 'minimumBidUnitBody'", TextView.class);
        target.deadlineTimeBody = Utils.findRequiredViewAsType(source, R.id.deadline_time_body, "field 'deadlineTimeBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.parameter_body, "field 'parameterBody' and method 'onViewClicked'");
        target.parameterBody = Utils.castView(view, R.id.parameter_body, "field 'parameterBody'", TextView.class);
        viewParameterBody = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sellerPortrait = Utils.findRequiredViewAsType(source, R.id.seller_portrait, "field 'sellerPortrait'", ImageView.class);
        target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
        target.allEvaluate = Utils.findRequiredViewAsType(source, R.id.seller_all_evaluate, "field 'allEvaluate'", TextView.class);
        target.sellerEvaluateUp = Utils.findRequiredViewAsType(source, R.id.seller_evaluate_up, "field 'sellerEvaluateUp'", TextView.class);
        target.sellerEvaluateDown = Utils.findRequiredViewAsType(source, R.id.seller_evaluate_down, "field 'sellerEvaluateDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.seller_original_page, "field 'sellerOriginalPage' and method 'onViewClicked'");
        target.sellerOriginalPage = Utils.castView(view, R.id.seller_original_page, "field 'sellerOriginalPage'", TextView.class);
        viewSellerOriginalPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.seller_all_goods, "field 'sellerAllGoods' and method 'onViewClicked'");
        target.sellerAllGoods = Utils.castView(view, R.id.seller_all_goods, "field 'sellerAllGoods'", TextView.class);
        viewSellerAllGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollTab = Utils.findRequiredViewAsType(source, R.id.scroll_tab, "field 'scrollTab'", TabLayout.class);
        target.staticTab = Utils.findRequiredViewAsType(source, R.id.static_tab, "field 'staticTab'", TabLayout.class);
        // The type checked here is the imported SDK WebView class, not android.webkit.WebView, so
        // the layout must declare that class for the cast to pass.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Several field names differ from their layout ids: here, at sv, seller_all_evaluate and
        // recommend_goods_group. The id alone decides which view is found.
        target.yahooGroup = Utils.findRequiredViewAsType(source, R.id.yahoo_evaluate, "field 'yahooGroup'", Group.class);
        target.ebaySellerPercentage = Utils.findRequiredViewAsType(source, R.id.ebay_seller_percentage, "field 'ebaySellerPercentage'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", NestedScrollView.class);
        // This view is kept as a plain View, so no cast or type check is applied to it.
        target.judgeStaticTab = Utils.findRequiredView(source, R.id.judge_static_tab, "field 'judgeStaticTab'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.return_img, "field 'returnImg' and method 'onViewClicked'");
        target.returnImg = Utils.castView(view, R.id.return_img, "field 'returnImg'", ImageView.class);
        viewReturnImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_img, "field 'refreshImg' and method 'onViewClicked'");
        target.refreshImg = Utils.castView(view, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
        viewRefreshImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id seller_title is stored as followSeller. Its clicks therefore reach
        // onViewClicked carrying the seller_title id.
        view = Utils.findRequiredView(source, R.id.seller_title, "field 'followSeller' and method 'onViewClicked'");
        target.followSeller = Utils.castView(view, R.id.seller_title, "field 'followSeller'", TextView.class);
        viewFollowSeller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cost_trial, "field 'costTrial' and method 'onViewClicked'");
        target.costTrial = Utils.castView(view, R.id.cost_trial, "field 'costTrial'", TextView.class);
        viewCostTrial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_bid, "field 'toBid' and method 'onViewClicked'");
        target.toBid = Utils.castView(view, R.id.to_bid, "field 'toBid'", TextView.class);
        viewToBid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loadingGroup = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'loadingGroup'", Group.class);
        target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingImg'", ImageView.class);
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        viewShareImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.recommend_goods_group, "field 'group'", Group.class);
        view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
        target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", Button.class);
        viewBtnGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // consultation gets a listener but no activity field. It is referenced only through
        // viewConsultation, and the activity can react to it only by id in onViewClicked.
        view = Utils.findRequiredView(source, R.id.consultation, "method 'onViewClicked'");
        viewConsultation = view;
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
        // The target is read into a local and this.target is cleared before anything else. A
        // repeat call then fails at the null check instead of touching the fields twice.
        CommodityDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments mirror the constructor's field assignments, without consultation,
        // which has no field. Afterwards the activity holds no references into the view tree.
        target.toolbar = null;
        target.banner = null;
        target.downTime = null;
        target.downTimeHint = null;
        target.goodsName = null;
        target.goodsPriceTitle = null;
        target.conversionPrice = null;
        target.goodsPriceBody = null;
        target.biddersNumber = null;
        target.biddersWinning = null;
        target.biddersTax = null;
        target.auctionHistoryBody = null;
        target.auctionHistory = null;
        target.minimumBidUnitBody = null;
        target.deadlineTimeBody = null;
        target.parameterBody = null;
        target.sellerPortrait = null;
        target.sellerName = null;
        target.allEvaluate = null;
        target.sellerEvaluateUp = null;
        target.sellerEvaluateDown = null;
        target.sellerOriginalPage = null;
        target.sellerAllGoods = null;
        target.scrollTab = null;
        target.staticTab = null;
        target.webview = null;
        target.collect = null;
        target.yahooGroup = null;
        target.ebaySellerPercentage = null;
        target.scrollView = null;
        target.judgeStaticTab = null;
        target.appBarLayout = null;
        target.returnImg = null;
        target.refreshImg = null;
        target.followSeller = null;
        target.costTrial = null;
        target.toBid = null;
        target.loadingGroup = null;
        target.loadingImg = null;
        target.rvClassify = null;
        target.shareImg = null;
        target.recyclerView = null;
        target.group = null;
        target.btnGame = null;

        // Each anonymous listener captured the constructor's target parameter, not this.target.
        // Clearing this.target alone would therefore leave clicks still calling onViewClicked on
        // the activity until these listeners are removed.
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
        viewParameterBody.setOnClickListener(null);
        viewParameterBody = null;
        viewSellerOriginalPage.setOnClickListener(null);
        viewSellerOriginalPage = null;
        viewSellerAllGoods.setOnClickListener(null);
        viewSellerAllGoods = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewReturnImg.setOnClickListener(null);
        viewReturnImg = null;
        viewRefreshImg.setOnClickListener(null);
        viewRefreshImg = null;
        viewFollowSeller.setOnClickListener(null);
        viewFollowSeller = null;
        viewCostTrial.setOnClickListener(null);
        viewCostTrial = null;
        viewToBid.setOnClickListener(null);
        viewToBid = null;
        viewShareImg.setOnClickListener(null);
        viewShareImg = null;
        viewBtnGame.setOnClickListener(null);
        viewBtnGame = null;
        viewConsultation.setOnClickListener(null);
        viewConsultation = null;
    }
}
