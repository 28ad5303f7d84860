/*
 * Shows the detail screen for one auction item and keeps its buttons wired to that item's data.
 * Platform and item id come from a deep-link URI or from intent extras; each onLoginChecked call
 * requests the details and renders the banner, prices, countdown, seller block and tabbed HTML
 * content. Two TabLayouts share one listener that loads the chosen entry of the content list into
 * the WebView, and the WebView tag records which index is loaded. A JavaScript bridge reports the
 * page height back, resizes the WebView and caches the pixel height in the content entry so later
 * tab switches reuse it. Collect and follow state is fetched after each render, and the returned
 * record ids are what the cancel calls send.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BannerHolderView;
import com.jalrevio.global.shaogood.adapter.CommodityDetailsAuctionHistoryAdapter;
import com.jalrevio.global.shaogood.adapter.GoodsDetailsClassifyAdapter;
import com.jalrevio.global.shaogood.adapter.RecommendGoodsAdapter;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.api.FootprintApi;
import com.jalrevio.global.shaogood.api.GoodsService;
import com.jalrevio.global.shaogood.base.AloneBaseActivity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.IsCollectEntity;
import com.jalrevio.global.shaogood.entity.RecommendGoodsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.WeChatShare;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页
 */
public class CommodityDetailsActivity extends AloneBaseActivity {

    /**
     * 顶部布局
     */
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    /**
     * Outer scroller for the whole page; its scroll listener decides when the pinned tab copy
     * appears, and the toolbar icon scrolls it back to the top.
     */
    @BindView(R.id.sv)
    NestedScrollView scrollView;

    // --- Top Toolbar
    @BindView(R.id.refresh_img)
    ImageView refreshImg;

    /**
     * Back button; together with the refresh and share images it gets a status-bar margin in
     * initView so it is not drawn under the translucent status bar.
     */
    @BindView(R.id.return_img)
    ImageView returnImg;

    @BindView(R.id.share_img)
    ImageView shareImg;

    /**
     * Custom toolbar whose icon shows the first product image once details are bound; tapping it
     * returns the page to the top.
     */
    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;

    /**
     * 中间布局
     */
    // --- Banner
    @BindView(R.id.banner)
    ConvenientBanner banner;

    // --- Tabs
    @BindView(R.id.judge_static_tab)
    View judgeStaticTab;

    /**
     * Tabs that scroll with the content; its selected position is the index that setWebViewHeight
     * writes the measured height into.
     */
    @BindView(R.id.scroll_tab)
    TabLayout scrollTab;

    /**
     * Pinned copy of the tabs, made VISIBLE only while the placeholder judgeStaticTab is scrolled
     * off screen and the web content or recommendation list is still on screen.
     */
    @BindView(R.id.static_tab)
    TabLayout staticTab;

    /**
     * Shows the HTML of one content entry at a time; its Integer tag starts at 0 and always holds
     * the index of the entry last loaded.
     */
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Loading overlay for the WebView, shown while tab 1 is selected and its content has no cached
     * height yet.
     */
    @BindView(R.id.loading_group)
    Group loadingGroup;

    @BindView(R.id.loading)
    ImageView loadingImg;

    // --- Classify

    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    /**
     * Fed with the classify list in bindGoodsDetails; item clicks open a category listing through
     * PlatformIntentRouter.
     */
    private GoodsDetailsClassifyAdapter classifyAdapter;

    // --- Countdown

    @BindView(R.id.down_time)
    TextView downTime;

    /**
     * Like the other action buttons, enabled or disabled in bindGoodsDetails depending on whether
     * the entity has a currency.
     */
    @BindView(R.id.btn_game)
    Button btnGame;

    // --- Details

    @BindView(R.id.down_time_hint)
    TextView downTimeHint;

    @BindView(R.id.deadline_time_body)
    TextView deadlineTimeBody;

    @BindView(R.id.goods_name)
    TextView goodsName;

    @BindView(R.id.goods_price_title)
    TextView goodsPriceTitle;

    @BindView(R.id.goods_price_body)
    TextView goodsPriceBody;

    @BindView(R.id.conversion_price)
    TextView conversionPrice;

    @BindView(R.id.minimum_bid_unit_body)
    TextView minimumBidUnitBody;

    @BindView(R.id.bidders_number)
    TextView biddersNumber;

    @BindView(R.id.bidders_winning)
    TextView biddersWinning;

    @BindView(R.id.bidders_tax)
    TextView biddersTax;

    @BindView(R.id.parameter_body)
    TextView parameterBody;

    @BindView(R.id.auction_history_body)
    TextView auctionHistoryBody;

    @BindView(R.id.auction_history)
    RecyclerView auctionHistory;

    // --- Seller

    @BindView(R.id.seller_portrait)
    ImageView sellerPortrait;

    @BindView(R.id.seller_name)
    TextView sellerName;

    /**
     * Its selected state means the seller is already followed, so a click cancels instead of
     * following again.
     */
    @BindView(R.id.seller_title)
    TextView followSeller;

    /**
     * ebay商品使用
     */
    @BindView(R.id.ebay_seller_percentage)
    TextView ebaySellerPercentage;

    /**
     * yahoo商品使用
     */
    @BindView(R.id.yahoo_evaluate)
    Group yahooGroup;
    /**
     * yahoo商品使用
     */
    @BindView(R.id.seller_evaluate_up)
    TextView sellerEvaluateUp;
    /**
     * yahoo商品使用
     */
    @BindView(R.id.seller_evaluate_down)
    TextView sellerEvaluateDown;
    /**
     * yahoo商品使用
     */
    @BindView(R.id.seller_all_evaluate)
    TextView allEvaluate;

    /**
     * Opens WebViewActivity on the entity's original page link.
     */
    @BindView(R.id.seller_original_page)
    TextView sellerOriginalPage;

    /**
     * Opens the seller's listing through PlatformIntentRouter with requestMode 3, keyed by seller
     * name.
     */
    @BindView(R.id.seller_all_goods)
    TextView sellerAllGoods;

    // --- Recommend Goods

    @BindView(R.id.recommend_goods_group)
    Group group;

    /**
     * Recommendation grid; kept hidden inside group until a recommendation request returns status
     * 1.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RecommendGoodsAdapter recommendAdapter;

    // --- Conversion Area
    @BindView(R.id.cost_trial)
    TextView costTrial;

    @BindView(R.id.to_bid)
    TextView toBid;

    /**
     * Selected state means the item is collected; its text switches between the collect and
     * collected strings to match.
     */
    @BindView(R.id.collect)
    TextView collect;

    /**
     * 收藏请求成功后的收藏记录id
     */
    private String goodsCollectId;
    /**
     * Seller follow record id from checkCollect or addCollect; the value "0" means not followed,
     * and it is set to null after a successful cancel.
     */
    private String sellerCollectId;

    /**
     * 商品详情实体
     */
    private GoodsDetailsEntity goodsDetails = new GoodsDetailsEntity();
    /**
     * 平台
     */
    private String platform;
    /**
     * 商品ID
     */
    private String itemId;
    /**
     * 剩余时间定时器
     */
    private CountDownTimer countDownTimer;

    /**
     * Layout inflated by the base activity before view binding and initView run.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    /**
     * Configures views and listeners only; no network request starts here, details load when
     * onLoginChecked is called.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes each top image below the status bar, because the immersion bar lets content draw
        // under it.
        UiUtils.addStatusBarMargin(refreshImg);
        UiUtils.addStatusBarMargin(returnImg);
        UiUtils.addStatusBarMargin(shareImg);
        // 修改状态栏模式为深色模式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // 获取平台以及商品ID
        Uri data = getIntent().getData();
        // A deep link carries platform and item as query parameters; an internal start passes them
        // as string extras with the same names.
        if (data != null) {
            platform = data.getQueryParameter("platform");
            itemId = data.getQueryParameter("item");
        } else {
            platform = getIntent().getStringExtra("platform");
            itemId = getIntent().getStringExtra("item");
        }

        /**
         * 初始化Tag
         */
        webview.setTag(0);

        /**
         * 监听滑动事件，控制TabLayout的显示与隐藏
         */
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Runs on every scroll step, so it only compares visibility and does no layout work.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // One Rect is reused: it is filled with the scroller's hit rect, and each
                // getLocalVisibleRect call then overwrites it as an out parameter.
                Rect staticTabRect = new Rect();
                scrollView.getHitRect(staticTabRect);
                // getLocalVisibleRect returns false when a view is entirely off screen. The pinned
                // tabs therefore show only when the placeholder has scrolled away and the web
                // content or recommendation list is at least partly visible.
                if (!judgeStaticTab.getLocalVisibleRect(staticTabRect) && (webview.getLocalVisibleRect(staticTabRect)
                        || recyclerView.getLocalVisibleRect(staticTabRect))) {
                    staticTab.setVisibility(View.VISIBLE);
                } else {
                    staticTab.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 给ScrollTab，StaticTab设置Tab切换的监听
         */
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            // Shared by both tab bars. It acts only when the content list has an entry at this
            // position and the tag says a different index is loaded, which also ends the echo when
            // selecting the other bar calls this listener again.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //避免重复加载当前已显示的内容
                if (goodsDetails.getContentList() != null && goodsDetails.getContentList().size() > tab.getPosition() && (int) webview.getTag() != tab.getPosition()) {
                    // The loading overlay only concerns tab 1, so it is cleared when the user goes
                    // back to tab 0.
                    if (tab.getPosition() == 0 && loadingGroup.getVisibility() == View.VISIBLE)
                        loadingGroup.setVisibility(View.GONE);
                    // The tag is updated before loading, so the mirrored select() below finds a
                    // matching tag and returns without loading the same page twice.
                    webview.setTag(tab.getPosition());
                    String content = goodsDetails.getContentList().get(tab.getPosition()).getContent();
                    // Raw HTML with no base URL; once the page finishes, onPageFinished measures
                    // its height.
                    webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    // A non-zero height was cached by an earlier measurement, so the WebView is
                    // sized at once at screen width; with 0 the old size stays until the
                    // JavaScript callback reports the new height.
                    if (goodsDetails.getContentList().get(tab.getPosition()).getHeight() != 0) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webview.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = goodsDetails.getContentList().get(tab.getPosition()).getHeight();
                        webview.setLayoutParams(layoutParams);
                    }
                    //同步两个TabLayout的选中状态
                    if (scrollTab.getSelectedTabPosition() != tab.getPosition() && scrollTab.getTabAt(tab.getPosition()) != null) {
                        // The event came from the pinned tabs: the inline tabs are selected to
                        // match, and the scroller jumps to the placeholder so the chosen content
                        // starts at the top of the screen.
                        scrollTab.getTabAt(tab.getPosition()).select();
                        // scrollTo stops any fling still running before smoothScrollTo animates to
                        // the same target.
                        scrollView.scrollTo(0, judgeStaticTab.getTop());
                        scrollView.smoothScrollTo(0, judgeStaticTab.getTop());
                    } else if (staticTab.getSelectedTabPosition() != tab.getPosition() && staticTab.getTabAt(tab.getPosition()) != null) {
                        // The event came from the inline tabs, so the pinned copy is synced; the
                        // re-entrant call stops at the tag check.
                        staticTab.getTabAt(tab.getPosition()).select();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Both bars get the same listener instance, so either one drives loading and syncing.
        scrollTab.addOnTabSelectedListener(onTabSelectedListener);
        staticTab.addOnTabSelectedListener(onTabSelectedListener);

        // WebView
        WebSettings settings = webview.getSettings();
        // JavaScript must be on for the height bridge and for the javascript: URL run after each
        // page load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Single-column layout reflows the HTML to screen width, so the measured height matches
        // what the WebView shows.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        /**
         * 给webview提供一个接口javascript，用来获取页面高度
         */
        webview.addJavascriptInterface(new ShaogoodJavaScript(), "ShaogoodAndroid");
        // Only forwards progress to the default handler.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        // Measures the page after load and shows the loading overlay at load start.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //延迟500ms后获取页面高度
                new Handler().postDelayed(new Runnable() {
                    // Runs 500 ms after onPageFinished, giving the HTML time to lay out before its
                    // height is read.
                    @Override
                    public void run() {
                        // Evaluates JavaScript that calls the bridge's setWebViewHeight with the
                        // body's bounding bottom in CSS pixels.
                        webview.loadUrl("javascript:ShaogoodAndroid.setWebViewHeight(document.body.getBoundingClientRect().bottom)");
                    }
                }, 500);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

                // 当第二项内容高度为0，且选中第二项时，展示loading
                if (goodsDetails.getContentList().get(1).getHeight() == 0 && scrollTab.getSelectedTabPosition() == 1) {
                    // Shown only when tab 1 is selected and its height is still 0;
                    // translateSuccessListener or a switch to tab 0 hides it.
                    loadingGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        // Auction History
        auctionHistory.setHasFixedSize(true);
        // Vertical list with a fixed size; no items are set here.
        auctionHistory.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created without data.
        auctionHistory.setAdapter(new CommodityDetailsAuctionHistoryAdapter());

        // Loading image is a square one fifth of the stored screen width, for example 1080 / 5 =
        // 216 px per side.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) loadingImg.getLayoutParams();
        params.height = ConfigStore.getInstance().getScreenWidth() / 5;
        params.width = ConfigStore.getInstance().getScreenWidth() / 5;
        loadingImg.setLayoutParams(params);
        ImageLoader.displayResource(loadingImg, R.drawable.ic_img_dialog_loading);

        //商品分类列表
        classifyAdapter = new GoodsDetailsClassifyAdapter();
        // A classify tap opens the category listing with requestMode 1, the current platform and
        // the tapped classify id and name.
        classifyAdapter.setListener(new IndexedCallback<GoodsDetailsEntity.ClassifyListEntity>() {
            @Override
            public void onItem(GoodsDetailsEntity.ClassifyListEntity item, int index, int viewId) {
                Intent intent = new Intent();
                intent.putExtra("requestMode", 1);
                intent.putExtra("platform", platform);
                intent.putExtra("classifyId", item.getClassifyID());
                intent.putExtra("classifyName", item.getName());
                PlatformIntentRouter.routeIntent(CommodityDetailsActivity.this, intent);
            }
        });
        // Horizontal strip of classify chips; nested scrolling is turned off so the strip does not
        // take vertical scrolls from the NestedScrollView.
        LinearLayoutManager classifyLayoutManager = new LinearLayoutManager(this);
        classifyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassify.setLayoutManager(classifyLayoutManager);
        rvClassify.setAdapter(classifyAdapter);
        rvClassify.setNestedScrollingEnabled(false);

        // Recommend Goods
        recommendAdapter = new RecommendGoodsAdapter(platform);
        // A recommended item opens a new instance of this activity on the same platform, with the
        // item id as the "item" extra.
        recommendAdapter.setListener(new IndexedCallback<RecommendGoodsEntity.DataBean>() {
            @Override
            public void onItem(RecommendGoodsEntity.DataBean item, int index, int viewId) {
                Intent intent = new Intent(CommodityDetailsActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("platform", platform);
                intent.putExtra("item", item.getId());
                startActivity(intent);
            }

        });
        // Two-column grid with nested scrolling off, so it grows to full height and scrolls with
        // the outer NestedScrollView.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendAdapter);
    }

    /**
     * Each call reloads and re-renders the details, whether or not the user is logged in.
     */
    @Override
    public void onLoginChecked(boolean isLogin) {
        loadGoodsDetails();
    }

    /**
     * 获取商品详细数据，并对页面进行渲染
     */
    private void loadGoodsDetails() {
        // The loading dialog shown here is hidden on every callback result, including null.
        loadingDialog.showLoading();
        GoodsService.getInstance().requestGoodsDetails(platform, itemId, new ValueCallback<GoodsDetailsEntity>() {
            @Override
            public void onValue(GoodsDetailsEntity result) {
                loadingDialog.hideLoading();
                if (result != null) {
                    // Success code: the result replaces the field, which the click handlers, the
                    // tab listener and the JS bridge read from then on.
                    if (isSuccess(result.getCode())) {
                        //获取成功,渲染至UI
                        goodsDetails = result;
                        // The platform is stamped on the entity so recordBrowseHistory can derive
                        // the "source" value from it.
                        goodsDetails.setGoodsShopSource(platform);
                        bindGoodsDetails(result);
                        //加载推荐商品
                        loadRecommendGoods(result.getCategoryId());
                        //添加浏览记录
                        FootprintApi.getInstance().addFootprint(ShaogoodApplication.currentUser.getEmail(), goodsDetails);
                        // Guests also get a local history entry, in addition to the footprint call
                        // above.
                        if (!ShaogoodApplication.isLoggedIn())
                            recordBrowseHistory(goodsDetails);
                    } else {
                        //获取失败,toast提示
                        SimpleToast.show(result.getMsg());
                        // A reply with a non-success code shows the server message and closes the
                        // screen.
                        CommodityDetailsActivity.this.finish();
                    }
                } else {
                    // A null result binds an empty entity; its empty currency makes
                    // bindGoodsDetails disable the action buttons and show a data-error toast
                    // before this load-failure toast.
                    bindGoodsDetails(new GoodsDetailsEntity());
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * 获取商品推荐
     */
    private void loadRecommendGoods(String category_id) {
        // Uses the platform name from RegionHelper, not the raw code. The group becomes visible
        // only on status 1, and other results leave it as it was.
        GoodsService.getInstance().getRecommendGoods(RegionHelper.platformName(platform), category_id, itemId, new ValueCallback<RecommendGoodsEntity>() {
            @Override
            public void onValue(RecommendGoodsEntity result) {
                if (result != null && result.getStatus() == 1) {
                    group.setVisibility(View.VISIBLE);
                    recommendAdapter.setItems(result.getData());
                }
            }
        });
    }

    /**
     * 记录浏览历史
     */
    private void recordBrowseHistory(GoodsDetailsEntity goodsDetails) {
        // Read-modify-write of a JSON array kept as a string in ConfigStore: an empty string
        // starts a new array, and each call appends one entry without merging duplicates, e.g.
        // {"auction_id":id,"read_time":now,"source":name,"terminal":3}.
        try {
            JSONArray historyArr;
            if (TextUtils.isEmpty(ConfigStore.getInstance().getNotLoginFootprint())) {
                historyArr = new JSONArray();
            } else {
                historyArr = new JSONArray(ConfigStore.getInstance().getNotLoginFootprint());
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("auction_id", goodsDetails.getGoodsId());
            jsonObject.put("read_time", UiUtils.currentDateTime());
            jsonObject.put("source", RegionHelper.platformName(goodsDetails.getGoodsShopSource()));
            jsonObject.put("terminal", 3);
            historyArr.put(jsonObject);
            ConfigStore.getInstance().setNotLoginFootprint(historyArr.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 渲染商品详情
     */
    private void bindGoodsDetails(GoodsDetailsEntity goodsDetails) {
        // An empty currency marks unusable data: all action views are disabled and the method
        // returns early, so the rest of the screen keeps whatever it last showed.
        if (TextUtils.isEmpty(goodsDetails.getGoodsCurrency())) {
            parameterBody.setEnabled(false);
            followSeller.setEnabled(false);
            sellerOriginalPage.setEnabled(false);
            sellerAllGoods.setEnabled(false);
            collect.setEnabled(false);
            costTrial.setEnabled(false);
            toBid.setEnabled(false);
            btnGame.setEnabled(false);
            SimpleToast.showResource(R.string.data_error);
            return;
        } else {
            parameterBody.setEnabled(true);
            followSeller.setEnabled(true);
            sellerOriginalPage.setEnabled(true);
            sellerAllGoods.setEnabled(true);
            collect.setEnabled(true);
            costTrial.setEnabled(true);
            toBid.setEnabled(true);
            btnGame.setEnabled(true);
        }

        //显示分类列表(没有不显示)
        if (goodsDetails.getClassifyList() != null && goodsDetails.getClassifyList().size() > 0) {
            // Shown only when the list is non-empty; this method never hides it again.
            rvClassify.setVisibility(View.VISIBLE);
            classifyAdapter.setItems(goodsDetails.getClassifyList());
        }

        //默认选中第一个tab
        if (scrollTab.getTabAt(0) != null)
            scrollTab.getTabAt(0).select();

        //检测是否已收藏
        loadCollectStatus();

        //渲染商品详情页
        if (goodsDetails.getContentList() != null && goodsDetails.getContentList().size() > 0) {
            //初次加载第一项内容
            webview.loadDataWithBaseURL(null, goodsDetails.getContentList().get(0).getContent(), "text/html", "utf-8", null);
        }
        // 倒计时
        if (countDownTimer != null) {
            // A refresh binds again, so the old timer is cancelled first or two timers would write
            // to downTime.
            countDownTimer.cancel();
        }
        // Remaining time in milliseconds from the end timestamp; e.g. 3,725,000 ms ticks each
        // second and shows 3725 s formatted as hours, minutes and seconds.
        long time = goodsDetails.getEndTimeStamp() - System.currentTimeMillis();
        // A time of 0 or less means the auction has already ended, and no timer is started.
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    downTime.setText(UiUtils.formatHms(CommodityDetailsActivity.this, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    downTime.setText(R.string.over);
                }
            }.start();
        } else {
            // Already ended: the text is set to "over" directly.
            downTime.setText(R.string.over);
        }
        // 截止时间
        deadlineTimeBody.setText(goodsDetails.getEndTime());
        // 商品价格
        goodsPriceBody.setText(UiUtils.applyHighlight(new RelativeSizeSpan(2.3f), MoneyUtils.formatYuan(goodsDetails.getPrice(), goodsDetails.getGoodsCurrency()), goodsDetails.getPrice()));
        // 换算成用户的币种后的价格
        conversionPrice.setText(MoneyUtils.formatApproxYuan(MoneyUtils.formatConverted(goodsDetails.getPrice(), goodsDetails.getGoodsCurrency()), ConfigStore.getInstance().getUserCurrency()));
        // 竞标人数
        biddersNumber.setText(UiUtils.buildColoredLink(getString(R.string.bidders_number), goodsDetails.getBids(), getResources().getColor(R.color.color_333333), null));
        // 当前得主
        biddersWinning.setText(UiUtils.buildColoredLink(getString(R.string.current_winner), goodsDetails.getBidder(), getResources().getColor(R.color.color_333333), null));
        // The formatted sentence contains the tax rate, and only the tax-percentage substring
        // inside it is highlighted.
        biddersTax.setText(UiUtils.buildHighlightSpannable(String.format(getString(R.string.additional_tax_1_s), goodsDetails.getTaxRate()), getResources().getColor(R.color.color_333333), null, String.format(getString(R.string.tax_percentage), goodsDetails.getTaxRate())));
        // 商品名
        goodsName.setText(goodsDetails.getGoodsNameStr());

        // 商品图片
        if (goodsDetails.getImages() != null && goodsDetails.getImages().size() > 0) {
            // The first image doubles as the toolbar icon.
            toolbar.setIconImg(goodsDetails.getImages().get(0));
        }
        // 加载图片
        banner.setPages(new CBViewHolderCreator() {
            // Each banner page is a BannerHolderView built from the item layout below.
            @Override
            public Holder createHolder(View view) {
                return new BannerHolderView(view);
            }

            @Override
            public int getLayoutId() {
                // Layout inflated for every banner page.
                return R.layout.item_commodity_details_banner;
            }
        }, goodsDetails.getImages())
                .setPageIndicator(new int[]{
                        R.drawable.ic_img_dots_default, R.drawable.ic_img_dots_selection})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .startTurning(5000)
                .setOnItemClickListener(new OnItemClickListener() {
                    // Opens the full-screen gallery at the tapped page with every image URL.
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(CommodityDetailsActivity.this, DetailsGuideActivity.class);
                        intent.putExtra("position", position);
                        // The list is copied into a String array because the extra is read back as
                        // an array of URLs.
                        intent.putExtra("imageUrls", goodsDetails.getImages().toArray(new String[goodsDetails.getImages().size()]));
                        startActivity(intent);
                    }
                });
        // Only codes "5" and "0" change the seller evaluation views; any other code leaves both in
        // their layout state.
        switch (platform) {
            case "5":
                // Code "5" hides the evaluation group and shows one line with the overall
                // evaluation and a percentage.
                this.yahooGroup.setVisibility(View.GONE);
                this.ebaySellerPercentage.setVisibility(View.VISIBLE);
                this.ebaySellerPercentage.setText(UiUtils.buildHighlightSpannable(
                        String.format(getString(R.string.all_evaluate_2_s),
                                this.goodsDetails.getSellerALl(), this.goodsDetails.getSellerPercentage()),
                        getResources().getColor(R.color.color_999999),
                        null,
                        getString(R.string.all_evaluate)));
                break;
            case "0":
                // Code "0" hides the percentage line and shows separate positive, negative and
                // total counts, each with its own highlight color.
                this.ebaySellerPercentage.setVisibility(View.GONE);
                this.yahooGroup.setVisibility(View.VISIBLE);
                this.sellerEvaluateUp.setText(UiUtils.buildHighlightSpannable(
                        String.format(getString(R.string.evaluate_up_1_s), goodsDetails.getSellerUpStr()),
                        getResources().getColor(R.color.color_4a90e2),
                        null,
                        goodsDetails.getSellerUpStr()));
                this.sellerEvaluateDown.setText(UiUtils.buildHighlightSpannable(
                        String.format(getString(R.string.evaluate_down_1_s), goodsDetails.getSellerDownStr()),
                        getResources().getColor(R.color.color_aa112d),
                        null,
                        goodsDetails.getSellerDownStr()));
                this.allEvaluate.setText(UiUtils.buildHighlightSpannable(
                        String.format(getString(R.string.comprehensive_evaluate_1_s), goodsDetails.getSellerALl()),
                        getResources().getColor(R.color.color_333333),
                        null,
                        goodsDetails.getSellerALl()));
                break;
        }
        //卖家名
        sellerName.setText(goodsDetails.getSellerNameStr());
        // Seller portrait is loaded straight from the entity's URL.
        ImageLoader.displayPlain(sellerPortrait, goodsDetails.getSellerImgUrl());

        // Minimum bid step formatted in the item's own currency.
        minimumBidUnitBody.setText(MoneyUtils.formatCurrencyUnit(goodsDetails.getMinOffer(), goodsDetails.getGoodsCurrency()));
    }

    /**
     * The image buttons and toolbar ids share switch branches, so the same action runs from either
     * one.
     */
    @OnClick({R.id.refresh_img,
            R.id.return_img,
            R.id.share_img,
            R.id.parameter_body,
            R.id.seller_title,
            R.id.seller_original_page,
            R.id.seller_all_goods,
            R.id.collect,
            R.id.btn_game,
            R.id.cost_trial,
            R.id.consultation,
            R.id.to_bid, R.id.toolbar_icon})
    public void onViewClicked(View view) {
        // Most branches read the current goodsDetails, so they act on the last successful load or
        // on the empty entity.
        switch (view.getId()) {
            // Finishes only when redirectToMainIfNeeded returns true.
            case R.id.return_img:
            case R.id.toolbar_return:
                //销毁当前页面
                if (UiUtils.redirectToMainIfNeeded(this))
                    finish();
                break;
            case R.id.toolbar_icon:
                // Jumps to the top, stopping any fling, then animates there and expands the app
                // bar.
                scrollView.scrollTo(0, 0);
                scrollView.smoothScrollTo(0, 0);
                appBarLayout.setExpanded(true, true);
                break;
            // Reloads everything, including collect status and the countdown.
            case R.id.refresh_img:
            case R.id.toolbar_refresh:
                //重新获取详情
                loadGoodsDetails();
                break;
            case R.id.share_img:
            case R.id.toolbar_message:
                //展示分享对话框
                ShaogoodDialogs.showShareDialog(this, new ValueCallback<Integer>() {
                    @Override
                    public void onValue(Integer result) {
                        // Shows the loading dialog for the whole share; valueCallback2 hides it
                        // when sharing reports back.
                        loadingDialog.showLoading();
                        //分享结束执行回调，关闭dialog
                        ValueCallback<Boolean> valueCallback2 = new ValueCallback<Boolean>() {
                            @Override
                            public void onValue(Boolean result) {
                                loadingDialog.hideLoading();
                            }
                        };
                        // An empty image URL is passed when the item has no images.
                        String imageUrl = "";
                        if (goodsDetails.getImages() != null && goodsDetails.getImages().size() > 0) {
                            imageUrl = goodsDetails.getImages().get(0);
                        }
                        // result is the id of the view tapped in the share dialog; the trailing
                        // int passed to WeChatShare is 0 for a chat and 1 for the timeline.
                        switch (result) {
                            case R.id.wechat_session:
                                //微信好友
                                WeChatShare.shareWebPage(CommodityDetailsActivity.this, platform, goodsDetails.getGoodsNameStr(), goodsDetails.getEndTime(), imageUrl, goodsDetails.getGoodsId(), 0, valueCallback2);
                                break;
                            case R.id.wechat_timeline:
                                //朋友圈
                                WeChatShare.shareWebPage(CommodityDetailsActivity.this, platform, goodsDetails.getGoodsNameStr(), goodsDetails.getEndTime(), imageUrl, goodsDetails.getGoodsId(), 1, valueCallback2);
                                break;
                        }
                    }
                });
                break;
            case R.id.parameter_body:
                //商品参数弹窗
                showParameterDialog();
                break;
            case R.id.seller_title:
                //关注卖家
                if (ShaogoodApplication.isLoggedIn()) {
                    // Already followed (selected), so this click cancels using the stored
                    // sellerCollectId.
                    if (followSeller.isSelected()) {
                        cancelFollowSeller();
                    } else {
                        addCollect("saler");
                    }
                } else {
                    // Guests are sent to the login screen instead of following.
                    startActivity(new Intent(CommodityDetailsActivity.this, LoginActivity.class));
                }
                break;
            case R.id.seller_original_page:
                //原始页面
                Intent intent = new Intent(this, WebViewActivity.class);
                // Opens the item's source page in the in-app browser.
                intent.putExtra("link", goodsDetails.getOriginalPageLink());
                intent.putExtra("title", getString(R.string.original_page));
                startActivity(intent);
                break;
            case R.id.seller_all_goods:
                //查看全部商品(获取卖家在售的全部商品)
                Intent sellerGoodsIntent = new Intent();
                // requestMode 3 asks for the seller's goods, while the classify strip uses
                // requestMode 1.
                sellerGoodsIntent.putExtra("requestMode", 3);
                sellerGoodsIntent.putExtra("platform", platform);
                sellerGoodsIntent.putExtra("seller", goodsDetails.getSellerNameStr());
                PlatformIntentRouter.routeIntent(this, sellerGoodsIntent);
                break;
            case R.id.collect:
                //检查当前用户登录状态和是否收藏过该商品，做出对应选择
                if (ShaogoodApplication.isLoggedIn()) {
                    // Collected (selected), so this click cancels using the stored goodsCollectId.
                    if (collect.isSelected()) {
                        cancelCollect();
                    } else {
                        addCollect("goods");
                    }
                } else {
                    //跳转至登录页
                    startActivity(new Intent(CommodityDetailsActivity.this, LoginActivity.class));
                }
                break;
            case R.id.btn_game:
                //猜商品定价小游戏
                Bundle extras = new Bundle();
                // Guess-price game receives price, currency, buy-it-now price (from getBidorbuy),
                // bid step, end time and the first image if there is one.
                extras.putString("platform", platform);
                extras.putString("name", goodsDetails.getGoodsNameStr());
                extras.putString("price", goodsDetails.getPrice());
                extras.putString("currency", goodsDetails.getGoodsCurrency());
                extras.putString("purchasePrice", goodsDetails.getBidorbuy());
                extras.putString("minOffer", goodsDetails.getMinOffer());
                extras.putString("endTimeNotText", goodsDetails.getEndTimeNotText());
                extras.putString("goodsId", goodsDetails.getGoodsId());
                extras.putString("originalPageLink", goodsDetails.getOriginalPageLink());
                extras.putLong("endTimeStamp", goodsDetails.getEndTimeStamp());
                if (goodsDetails.getImages() != null && goodsDetails.getImages().size() > 0) {
                    extras.putString("imageUrl", goodsDetails.getImages().get(0));
                }
                UiUtils.startPageWithExtras(this, GuessPriceActivity.class, extras);
                break;
            case R.id.to_bid:
                //出价
                Bundle extras2 = new Bundle();
                // The bid form gets the same core fields as the game, plus tax rate and quantity.
                extras2.putString("platform", platform);
                extras2.putString("name", goodsDetails.getGoodsNameStr());
                extras2.putString("price", goodsDetails.getPrice());
                extras2.putString("currency", goodsDetails.getGoodsCurrency());
                extras2.putString("taxRate", goodsDetails.getTaxRate());
                extras2.putString("purchasePrice", goodsDetails.getBidorbuy());
                extras2.putString("minOffer", goodsDetails.getMinOffer());
                extras2.putString("endTimeNotText", goodsDetails.getEndTimeNotText());
                extras2.putLong("endTimeStamp", goodsDetails.getEndTimeStamp());
                extras2.putString("quantity", goodsDetails.getQuantity());
                extras2.putString("goodsId", goodsDetails.getGoodsId());
                if (goodsDetails.getImages() != null && goodsDetails.getImages().size() > 0) {
                    extras2.putString("imageUrl", goodsDetails.getImages().get(0));
                }
                UiUtils.startPageWithExtras(CommodityDetailsActivity.this, OrderFormActivity.class, extras2);
                break;
            case R.id.cost_trial:
                //费用试算
                Intent intent2 = new Intent(this, TrialActivity.class);
                // The cost trial also gets seller name, category path, original link, end time and
                // pageType 0.
                intent2.putExtra("platform", platform);
                intent2.putExtra("name", goodsDetails.getGoodsNameStr());
                intent2.putExtra("price", goodsDetails.getPrice());
                intent2.putExtra("currency", goodsDetails.getGoodsCurrency());
                intent2.putExtra("taxRate", goodsDetails.getTaxRate());
                intent2.putExtra("purchasePrice", goodsDetails.getBidorbuy());
                intent2.putExtra("minOffer", goodsDetails.getMinOffer());
                intent2.putExtra("endTimeNotText", goodsDetails.getEndTimeNotText());
                intent2.putExtra("endTimeStamp", goodsDetails.getEndTimeStamp());
                intent2.putExtra("quantity", goodsDetails.getQuantity());
                intent2.putExtra("goodsId", goodsDetails.getGoodsId());
                intent2.putExtra("sellerNameStr", goodsDetails.getSellerNameStr());
                intent2.putExtra("categoryIdPath", goodsDetails.getCategoryIdPath());
                intent2.putExtra("originalPageLink", goodsDetails.getOriginalPageLink());
                intent2.putExtra("endTime", goodsDetails.getEndTime());
                intent2.putExtra("pageType", 0);
                if (goodsDetails.getImages() != null && goodsDetails.getImages().size() > 0) {
                    intent2.putExtra("imageUrl", goodsDetails.getImages().get(0));
                }
                startActivity(intent2);
                break;
            // Opens the customer service screen; no item data is passed.
            case R.id.consultation:
                //客服
                startActivity(new Intent(this, ServiceActivity.class));
                break;
        }
    }

    /**
     * 展示属性弹窗
     */
    private void showParameterDialog() {
        // Shows the parameter dialog for the current entity; the dialog callback does nothing.
        if (goodsDetails == null) return;
        ShaogoodDialogs.showProductParameters(this, goodsDetails, new DialogCallback<Object>() {
            @Override
            public void accept(Dialog dialog, Object param) {

            }
        });
    }

    /**
     * 检测收藏状态--->收藏商品/关注卖家
     */
    private void loadCollectStatus() {
        // Checks both flags in one request using the user id, platform code, goods id and seller
        // name. A record id of "0" means not collected or not followed; any other value is kept
        // for the cancel calls.
        CollectApi.getInstance().checkCollect(ShaogoodApplication.currentUser.getId(), RegionHelper.codeOf(platform), goodsDetails.getGoodsId(), goodsDetails.getSellerNameStr(),
                new ValueCallback<IsCollectEntity>() {
                    @Override
                    public void onValue(IsCollectEntity result) {
                        if (result != null && isSuccess(result.getCode())) {
                            if (result.getData() != null) {
                                goodsCollectId = result.getData().getGoods();
                                sellerCollectId = result.getData().getSaler();
                                // Selection and label both follow the goods record id, so a click
                                // after this goes to the matching add or cancel branch.
                                collect.setSelected(!TextUtils.equals(goodsCollectId, "0"));
                                collect.setText(!TextUtils.equals(goodsCollectId, "0") ? R.string.have_been_collected : R.string.collect);
                                followSeller.setSelected(!TextUtils.equals(sellerCollectId, "0"));
                            }
                        }
                    }
                });
    }

    /**
     * 添加收藏
     *
     * @param status goods/saler
     */
    private void addCollect(String status) {
        // status picks the target: "goods" updates the collect button, "saler" updates the follow
        // view. On success the returned data is stored as the record id for a later cancel, and a
        // local UPDATE_STATE_NUMBER broadcast is sent.
        if (goodsDetails == null) return;
        loadingDialog.showLoading();
        CollectApi.getInstance().addDetailsCollect(goodsDetails, status, platform, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity result) {
                loadingDialog.hideLoading();
                if (result != null) {
                    SimpleToast.show(result.getMsg());
                    if (isSuccess(result.getCode())) {
                        switch (status) {
                            case "goods":
                                collect.setSelected(true);
                                collect.setText(R.string.have_been_collected);
                                goodsCollectId = result.getData();
                                break;
                            case "saler":
                                followSeller.setSelected(true);
                                sellerCollectId = result.getData();
                                break;
                        }
                        // Sent only after a successful add, never after a failure or a null
                        // result.
                        LocalBroadcastManager.getInstance(CommodityDetailsActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect() {
        // Sends the stored goodsCollectId through addGoodsCollect. On success it resets the
        // button, clears the id and broadcasts the same update.
        loadingDialog.showLoading();
        CollectApi.getInstance().addGoodsCollect(ShaogoodApplication.currentUser.getId(), goodsCollectId, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity result) {
                loadingDialog.hideLoading();
                if (result != null) {
                    SimpleToast.show(result.getMsg());
                    if (isSuccess(result.getCode())) {
                        collect.setSelected(false);
                        collect.setText(R.string.collect);
                        goodsCollectId = null;
                        LocalBroadcastManager.getInstance(CommodityDetailsActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelFollowSeller() {
        // Sends the stored sellerCollectId through addSalerCollect. On success it unselects the
        // follow view and clears the id, without a broadcast.
        loadingDialog.showLoading();
        CollectApi.getInstance().addSalerCollect(ShaogoodApplication.currentUser.getId(), sellerCollectId, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity result) {
                loadingDialog.hideLoading();
                if (result != null) {
                    SimpleToast.show(result.getMsg());
                    if (isSuccess(result.getCode())) {
                        followSeller.setSelected(false);
                        sellerCollectId = null;
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * Stops everything that could outlive the screen: banner auto-turning, the countdown and the
     * recommendation adapter, then the WebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            // 停止轮播
            banner.stopTurning();
            banner.removeAllViews();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //释放推荐列表适配器
        recommendAdapter.release();
        // 释放webview
        ViewParent parent = webview.getParent();
        // The WebView is removed from its parent before destroy, and the bridge is detached and
        // JavaScript turned off so no callback reaches this activity afterwards.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webview);
        }
        webview.removeJavascriptInterface("ShaogoodAndroid");
        webview.getSettings().setJavaScriptEnabled(false);
        webview.removeAllViews();
        webview.destroy();
    }

    /**
     * 用于webview与android的通信
     */
    private class ShaogoodJavaScript {

        /**
         * Holds no state; it uses the outer activity's views, goodsDetails and webViewHeight.
         */
        public ShaogoodJavaScript() {
        }

        /**
         * Called from JavaScript on a non-UI thread, so the work runs through runOnUiThread. The
         * height arrives in CSS pixels and is scaled by density, e.g. 1200 × 3.0 = 3600 px, then
         * cached on the content entry at the inline tab's selected index. It does nothing when the
         * height equals the last recorded webViewHeight.
         */
        @JavascriptInterface
        public void setWebViewHeight(final float height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewHeight != height) {
                        webViewHeight = height;
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webview.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = (int) (height * getResources().getDisplayMetrics().density);
                        webview.setLayoutParams(layoutParams);
                        goodsDetails.getContentList().get(scrollTab.getSelectedTabPosition()).setHeight(layoutParams.height);
                    }
                }
            });

        }

        /**
         * Resizes the same way as setWebViewHeight, but always stores the new HTML and pixel
         * height into entry 1 of the content list. It hides the loading overlay even when the
         * height is unchanged.
         */
        @JavascriptInterface
        public void translateSuccessListener(final float height, final String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewHeight != height) {
                        webViewHeight = height;
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webview.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = (int) (height * getResources().getDisplayMetrics().density);
                        webview.setLayoutParams(layoutParams);
                        //更新翻译后的第二项内容
                        goodsDetails.getContentList().get(1).setContent(content);
                        goodsDetails.getContentList().get(1).setHeight(layoutParams.height);
                    }
                    if (loadingGroup.getVisibility() == View.VISIBLE)
                        loadingGroup.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Lets the page's HTML open the image gallery at a given position; the activity is started
         * on the UI thread.
         */
        @JavascriptInterface
        public void openImage(final String[] urls, final int position) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent2 = new Intent(CommodityDetailsActivity.this, DetailsGuideActivity.class);
                    intent2.putExtra("position", position);
                    intent2.putExtra("imageUrls", urls);
                    startActivity(intent2);
                }
            });
        }
    }

    /**
     * 上次记录的webview高度
     */
    private float webViewHeight;
}
