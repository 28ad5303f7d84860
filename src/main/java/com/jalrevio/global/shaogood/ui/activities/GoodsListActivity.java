/*
 * Shows a paged product search for one platform, with sort tabs, a filter drawer, a price seek
 * bar, a grid/list toggle and a collect action. Intent extras seed the query fields, and both the
 * drawer controls and the tabs rewrite those fields. Every restart follows the same order: reset
 * pageNumber and hasMoreData, clear the adapter, show loading, then call loadGoods. loadGoods
 * sends one page request at a time through GoodsService, and its callback appends results or marks
 * the end. The isLoading, pageNumber, hasMoreData and requestGeneration fields are shared between
 * the restart paths, the scroll listener and that callback.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.GoodsDetailsClassifyAdapter;
import com.jalrevio.global.shaogood.adapter.GoodsListAdapter;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.api.GoodsService;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.OptionEntity;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.TwoWaySeekBar;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Implements OnRefreshListener so the swipe gesture restarts the list from page one through
 * onRefresh.
 */
public class GoodsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_message)
    ImageView msgImg;
    @BindView(R.id.recycler_view)
    BottomListenerRecyclerView recyclerView;
    @BindView(R.id.seek_bar)
    TwoWaySeekBar seekBar;
    @BindView(R.id.drawer_flex)
    FlexboxLayout drawerFlex;
    @BindView(R.id.drawer_min_price)
    EditText minPrice;
    @BindView(R.id.drawer_max_price)
    EditText maxPrice;
    @BindView(R.id.drawer_et_seller)
    EditText etSeller;
    @BindView(R.id.drawer_et_keyword)
    EditText etKeyword;
    @BindView(R.id.drawer_selection_classify)
    TextView selectionClassify;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.language_original)
    RadioButton languageOriginal;
    @BindView(R.id.language_chinese)
    RadioButton languageChinese;
    @BindView(R.id.guide_view)
    View guideView;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.toolbar_refresh)
    ImageView drawImg;

    /**
     * Feeds the horizontal category strip; its items come from the first page of a successful
     * search response.
     */
    private GoodsDetailsClassifyAdapter classifyAdapter;
    private GoodsListAdapter goodsAdapter;
    /**
     * Kept as a field because the message button switches its span count between 1 (list) and 2
     * (grid).
     */
    private GridLayoutManager layoutManager;


    /**
     * 列表请求方式
     */
    private int requestMode;
    /**
     * Current query parameters, passed unchanged to GoodsService; the seek bar, the tabs and
     * applyFilterOption overwrite them before a restart.
     */
    private String platform, searchKeyword, seller, classifyId, purchaseType, minPriceText, maxPriceText,
            itemCondition, freeShippingFilter, sortField, sortOrder, locale, sellerType;
    /**
     * Tab labels in tab order; the index is the tab position that onTabSelected maps to a sort
     * field.
     */
    private int[] sortLabels = new int[]{R.string.default_text, R.string.frequency, R.string.price, R.string.time};
    private int pageNumber = 1;//搜索页码
    private boolean isLoading = false;//是否正在加载
    /**
     * Raised by loadGoods on each request; a callback whose captured value no longer matches
     * returns without touching the UI, so a superseded request cannot append stale items.
     */
    private int requestGeneration;//最近一次请求的序号
    /**
     * Checked by onNearBottom; none of the shown methods changes it, so it stays true here.
     */
    private boolean canLoadMore = true;//是否允许加载更多
    private boolean hasMoreData = true;//服务器是否还有更多数据
    private long lastMessageClickTime;//消息切换按钮上次点击时间

    /**
     * Request code for SelectClassifyActivity, matched again in onActivityResult.
     */
    private int classifyRequestCode = 666;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //状态栏沉浸
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Reads the launch extras into the query fields; initData and the drawer reset read the
        // same extras again.
        platform = getIntent().getStringExtra("platform");
        requestMode = getIntent().getIntExtra("requestMode", 0);
        seller = getIntent().getStringExtra("seller");
        searchKeyword = getIntent().getStringExtra("searchKey");
        classifyId = getIntent().getStringExtra("classifyId");
        locale = getIntent().getStringExtra("locale");
        // A missing locale falls back to "0", which initData treats as the original-language
        // option.
        if(TextUtils.isEmpty(locale))locale="0";
        seekBar.setShopSource(platform);
        // A negative bound from the seek bar means no limit and becomes an empty string, e.g.
        // (100, -1) gives minPriceText "100" and maxPriceText "". The values are mirrored into the
        // drawer fields and the list restarts from page one.
        seekBar.setOnProgressChangeListener((minPrice, maxPrice) -> {
            if (minPrice >= 0) minPriceText = String.valueOf(minPrice);
            else minPriceText = "";
            if (maxPrice >= 0) maxPriceText = String.valueOf(maxPrice);
            else maxPriceText = "";
            this.minPrice.setText(minPriceText);
            this.maxPrice.setText(maxPriceText);
            // Clearing isLoading lets this restart go ahead while an older request is in flight;
            // that older callback is then dropped by the generation check.
            isLoading = false;
            pageNumber = 1;
            hasMoreData = true;
            goodsAdapter.clearItems();
            loadingDialog.showLoading();
            loadGoods();
        });

        refreshLayout.setOnRefreshListener(this);
        goodsAdapter = new GoodsListAdapter(this, platform);
        //列表管理器
        layoutManager = new GridLayoutManager(this, 2);
        //支持滚动时预加载图片
        RecyclerViewPreloader<SearchGoodsEntity.DataBean> preloader = new RecyclerViewPreloader<>(ImageLoader.with(this), goodsAdapter, new FixedPreloadSizeProvider<>(50, 50), 20);
        recyclerView.addOnScrollListener(preloader);
        recyclerView.setLoadItemSize(8);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setListener(new GoodsListAdapter.ItemListener() {

            @Override
            public void onItem(SearchGoodsEntity.DataBean data, int position, int actualVersion) {
                // Only the platform and the auction ID from get_$0() are passed to the details
                // screen; position and actualVersion are not used.
                openDetails(data,position,actualVersion);
            }
            @Override
            public void onCollectClick(SearchGoodsEntity.DataBean item, int position, int version) {
                // Collects only when the dialog reports the determine button; any other button id
                // does nothing.
                ShaogoodDialogs.showCollectGoodsConfirm(GoodsListActivity.this, new DialogCallback<Integer>() {
                    @Override
                    public void accept(Dialog dialog, Integer value) {
                        if (value == R.id.determine) collectGoods(item);
                    }
                });
            }

            public void openDetails(SearchGoodsEntity.DataBean goodsEntity, int position, int actualVersion) {
                    Intent intent = new Intent(GoodsListActivity.this,CommodityDetailsActivity.class);
                    intent.putExtra("platform",platform);
                    intent.putExtra("item",goodsEntity.getAuctionID().get_$0());
                    startActivity(intent);
            }
        });
        msgImg.setSelected(true);
        classifyAdapter = new GoodsDetailsClassifyAdapter();
        // Tapping a category routes a new intent with requestMode 1 and that category's id and
        // name, instead of filtering this list in place.
        classifyAdapter.setListener(new IndexedCallback<GoodsDetailsEntity.ClassifyListEntity>() {
            @Override
            public void onItem(GoodsDetailsEntity.ClassifyListEntity value, int position, int layoutId) {
                Intent intent = new Intent();
                intent.putExtra("requestMode", 1);
                intent.putExtra("platform", platform);
                intent.putExtra("classifyId", value.getClassifyID());
                intent.putExtra("classifyName", value.getName());
                PlatformIntentRouter.routeIntent(GoodsListActivity.this, intent);
            }
        });
        rvClassify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvClassify.setAdapter(classifyAdapter);

        // Modes 1 and 4 show the category strip from the start; modes 0, 2 and 3 hide it. Any
        // other mode leaves the layout's default visibility. A later page-one response with
        // categories makes the strip visible anyway.
        switch (requestMode) {
            case 0:
                rvClassify.setVisibility(View.GONE);
                break;
            case 1:
                rvClassify.setVisibility(View.VISIBLE);
                break;
            case 2:
                rvClassify.setVisibility(View.GONE);
                break;
            case 3:
                rvClassify.setVisibility(View.GONE);
                break;
            case 4:
                rvClassify.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etSeller.setText(seller);
        etKeyword.setText(searchKeyword);
        // The chosen category id is kept as the TextView's tag, which applyFilterOption reads
        // back.
        selectionClassify.setTag(classifyId);
        selectionClassify.setText(getIntent().getStringExtra("classifyName"));
        // Exactly one language button is checked: the original-language button when locale is "0",
        // the Chinese button otherwise.
        languageOriginal.setChecked(TextUtils.equals(locale, "0"));
        languageChinese.setChecked(!TextUtils.equals(locale, "0"));
        List<OptionEntity> options = RegionHelper.optionsOf(platform);

        for (int i = 0; i < options.size(); i++) {
            // Each option is inflated into its own container, which is why the click handlers
            // reach the TextView as the container's child 0.
            View v = LayoutInflater.from(this).inflate(R.layout.item_goods_option_flex, null);
            TextView optionView = v.findViewById(R.id.flex_tv);
            // The option ID is used both as the label's string resource and as the view id, so
            // applyFilterOption can switch on R.string values.
            optionView.setText(options.get(i).getOptionID());
            optionView.setId(options.get(i).getOptionID());
            // The first option starts selected. The click handler clears every option and selects
            // the tapped one, so at most one stays selected.
            optionView.setSelected(i == 0);
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < drawerFlex.getChildCount(); i++) {
                        ((ViewGroup) drawerFlex.getChildAt(i)).getChildAt(0).setSelected(false);
                    }
                    optionView.setSelected(true);
                }
            });
            drawerFlex.addView(v);
        }
        //初始化Tab列表数据
        for (int i = 0; i < sortLabels.length; i++) {
            Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_list_tab, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            ((TextView) view.findViewById(R.id.tab_tv)).setText(sortLabels[i]);
            // Only sortable tabs (positions 1 to 3) show the sort arrow; the default tab has none.
            view.findViewById(R.id.sort_img).setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            // Platform "5" uses a separate arrow drawable for the time tab. Every other platform
            // keeps the layout's own image.
            if (TextUtils.equals(platform, "5")) {
                if (i == 3)
                    ImageLoader.displayResource(view.findViewById(R.id.sort_img), R.drawable.ic_img_sort_ebay);
                else
                    ImageLoader.displayResource(view.findViewById(R.id.sort_img), R.drawable.ic_img_sort);
            }
            tab.setCustomView(view);
            //Tab背景设为透明
            ((View) tab.view).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tab 0 leaves both sort values null, i.e. default order. For platform "0", tab 2
                // gives sortField "cbids" with sortOrder "d". Platforms other than "0" and "5"
                // always send null sort values.
                sortField = null;
                sortOrder = null;
                if (TextUtils.equals(platform, "0")) {
                    switch (tab.getPosition()) {
                        case 1:
                            sortOrder = "a";
                            sortField = "bids";
                            break;
                        case 2:
                            sortOrder = "d";
                            sortField = "cbids";
                            break;
                        case 3:
                            sortOrder = "d";
                            sortField = "end";
                            break;
                    }
                } else if (TextUtils.equals(platform, "5")) {
                    switch (tab.getPosition()) {
                        case 1:
                            sortField = "BidCountMost";
                            break;
                        case 2:
                            sortField = "PricePlusShippingHighest";
                            break;
                        case 3:
                            sortField = "EndTimeSoonest";
                            break;
                    }
                }
                // Unlike the drawer and refresh restarts, isLoading is not cleared here;
                // setViewsClickable makes the tab views unclickable while a load runs.
                pageNumber = 1;
                hasMoreData = true;
                goodsAdapter.clearItems();
                loadingDialog.showLoading();
                loadGoods();

            }

            @Override
            public void onTabUnselected(Tab tab) {
                ((ImageView) (tab.getCustomView().findViewById(R.id.sort_img))).setImageLevel(0);
            }

            @Override
            public void onTabReselected(Tab tab) {
                // For platform "0", reselecting flips the direction, e.g. "d" becomes "a". Tab 0
                // has an empty sortOrder and is left alone.
                if (TextUtils.equals(platform, "0")) {
                    if (!TextUtils.isEmpty(sortOrder))
                        sortOrder = TextUtils.equals(sortOrder, "d") ? "a" : "d";
                } else if (TextUtils.equals(platform, "5")) {
                    // For platform "5", the price and bid-count sorts swap with their opposite.
                    // "EndTimeSoonest" has no pair and stays unchanged, although the list still
                    // reloads.
                    if (!TextUtils.isEmpty(sortField)) {
                        switch (sortField) {
                            case "PricePlusShippingHighest":
                                sortField = "PricePlusShippingLowest";
                                break;
                            case "PricePlusShippingLowest":
                                sortField = "PricePlusShippingHighest";
                                break;
                            case "BidCountMost":
                                sortField = "BidCountFewest";
                                break;
                            case "BidCountFewest":
                                sortField = "BidCountMost";
                                break;
                        }
                    }
                }
                pageNumber = 1;
                hasMoreData = true;
                goodsAdapter.clearItems();
                loadingDialog.showLoading();
                loadGoods();

                // The arrow's drawable level tracks the direction shown, toggling between 0 and 1
                // on each reselect.
                if (((ImageView) (tab.getCustomView().findViewById(R.id.sort_img))).getDrawable().getLevel() == 0)
                    ((ImageView) (tab.getCustomView().findViewById(R.id.sort_img))).setImageLevel(1);
                else
                    ((ImageView) (tab.getCustomView().findViewById(R.id.sort_img))).setImageLevel(0);
            }
        });

        recyclerView.setOnScrollBottomListener(new BottomListenerRecyclerView.OnScrollBottomListener() {
            @Override
            public void onReachBottom() {
                // Shows the loading dialog only when a page is already in flight and the list is
                // not empty; this starts no request itself.
                if (!isLoading || goodsAdapter.getItemCount() == 0) return;
                loadingDialog.showLoading();
            }

            @Override
            public void onNearBottom() {
                // Starts the next page only when no request is running and the server has not yet
                // returned an empty page.
                if (isLoading || !hasMoreData || !canLoadMore) return;
                loadGoods();

            }
        });
        // Initial load of page one, after all listeners are in place.
        loadingDialog.showLoading();
        loadGoods();
    }

    /**
     * 重置筛选条件并设置为当前选中的值
     *
     * @param selectId 筛选条件ID
     */
    private void applyFilterOption(int selectId) {
        // Clears every filter first, so only the selected option's parameter survives. For
        // example, yahoo_bidding sets purchaseType "0" and leaves itemCondition,
        // freeShippingFilter and sellerType null.
        purchaseType = null;
        minPriceText = null;
        maxPriceText = null;
        itemCondition = null;
        freeShippingFilter = null;
        seller = null;
        searchKeyword = null;
        classifyId = null;
        sellerType = null;
        switch (selectId) {
            case R.string.ebay_free_of_freight:
                freeShippingFilter = "1";
                break;
            case R.string.ebay_direct_purchase:
                purchaseType = "1";
                break;
            case R.string.ebay_new_goods:
                itemCondition = "1";
                break;
            case R.string.yahoo_one_price:
                purchaseType = "1";
                break;
            case R.string.yahoo_bidding:
                purchaseType = "0";
                break;
            case R.string.yahoo_brand_new:
                itemCondition = "1";
                break;
            case R.string.yahoo_second_hand:
                itemCondition = "2";
                break;
            case R.string.yahoo_free_of_freight:
                freeShippingFilter = "1";
                break;

            case R.string.yahoo_all_sellers:
                sellerType = "0";
                break;
            case R.string.yahoo_business:
                sellerType = "1";
                break;
            case R.string.yahoo_individual_seller:
                sellerType = "2";
                break;
        }
        // Price, seller, keyword and category are then re-read from the drawer views, so the nulls
        // set above for them are always replaced, except classifyId when no category tag is set.
        minPriceText = minPrice.getText().toString();
        maxPriceText = maxPrice.getText().toString();
        seller = etSeller.getText().toString();
        searchKeyword = etKeyword.getText().toString();
        if (selectionClassify.getTag() != null)
            classifyId = String.valueOf(selectionClassify.getTag());
        // The language choice maps back to the locale code: "0" for original, "1" otherwise.
        locale = languageOriginal.isChecked() ? "0" : "1";
    }

    /**
     * 加载商品列表
     */
    public void loadGoods() {
        // Only one page request runs at a time unless a restart from page 1 supersedes it. Only the
        // latest request's callback is applied; it clears isLoading on every path, including a
        // null response, so it must stay the last step there.
        if (isLoading) return;
        // Disables the tabs and the drawer button until the callback re-enables them.
        setViewsClickable(false);
        isLoading = true;
        // The generation is captured for the callback before the request is sent.
        final int generation = ++requestGeneration;
        ValueCallback<SearchGoodsEntity> handleCallback = new ValueCallback<SearchGoodsEntity>() {
            @Override
            public void onValue(SearchGoodsEntity value) {
                if (generation != requestGeneration) return;
                setViewsClickable(true);
                loadingDialog.dismissLoading();
                refreshLayout.setRefreshing(false);
                if (value != null) {
                    if (isSuccess(value.getCode())) {
                        // Categories are taken only from the first page. The strip is then
                        // scrolled to its last item.
                        if (pageNumber == 1 && value.getClassifyList() != null && value.getClassifyList().size() > 0) {
                            rvClassify.setVisibility(View.VISIBLE);
                            classifyAdapter.setItems(value.getClassifyList());
                            rvClassify.scrollToPosition(classifyAdapter.getItemCount() - 1);

                        }
                        // An empty or missing data list stops onNearBottom from loading more. Each
                        // restart from page 1 sets hasMoreData back to true.
                        if (value.getData() == null || value.getData() != null && value.getData().size() == 0) {
                            SimpleToast.showResource(R.string.no_more);
                            hasMoreData = false;
                        } else {
                            if (ConfigStore.getInstance().isGoodsListCollectGuide())
                                guideView.setVisibility(View.VISIBLE);
                            goodsAdapter.addItems(value.getData());
                        }
                        // pageNumber advances on every successful response, even an empty one.
                        // After page 1 succeeds, the next request asks for page 2.
                        pageNumber++;
                    } else {
                        // A response with a non-success code shows the server message and leaves
                        // pageNumber and hasMoreData unchanged, so scrolling near the bottom can
                        // retry the same page.
                        SimpleToast.show(value.getMsg());
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
                isLoading = false;
            }
        };
        // Mode 0 searches with the current user's id. Modes 1 to 4 use the other search endpoint
        // with the same filters, in a different argument order. Any other mode sends no request.
        switch (requestMode) {
            case 0:
                //普通搜索
                GoodsService.getInstance().searchGoods(ShaogoodApplication.currentUser.getId(), platform, locale, searchKeyword, sortField, sortOrder, purchaseType, minPriceText, maxPriceText,
                        itemCondition, freeShippingFilter, seller, classifyId, sellerType, String.valueOf(pageNumber), handleCallback);

                break;
            case 1:
            case 2:
            case 3:
            case 4:
                GoodsService.getInstance().searchGoodsWithoutCategories(platform, classifyId, searchKeyword, seller, sortField, sortOrder, purchaseType, minPriceText, maxPriceText, itemCondition,
                        freeShippingFilter, locale, sellerType, String.valueOf(pageNumber), handleCallback);

                break;
        }
    }

    /**
     * 刷新或者加载的时候，Tab里面的文字不允许点击
     */
    private void setViewsClickable(boolean clickable) {
        // The tab views sit inside the TabLayout's first child, a LinearLayout strip, so each tab
        // view is reached through that strip.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null)
                tabView.setClickable(clickable);
        }
        // drawImg is the toolbar button that opens the drawer, so filters cannot be opened
        // mid-load.
        drawImg.setEnabled(clickable);
    }

    /**
     * 收藏商品
     */
    private void collectGoods(SearchGoodsEntity.DataBean goodsEntity) {
        loadingDialog.showLoading();
        // The server message is shown whether or not the request succeeds. Only a successful
        // collect sends the local "UPDATE_STATE_NUMBER" broadcast.
        CollectApi.getInstance().addSearchCollect(goodsEntity, platform, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity result) {
                loadingDialog.dismissLoading();
                if (result != null) {
                    SimpleToast.show(result.getMsg());
                    if (isSuccess(result.getCode()))
                        LocalBroadcastManager.getInstance(GoodsListActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                } else SimpleToast.showResource(R.string.load_fail);
            }
        });
    }

    @OnClick({2131297231, 2131296695, 2131297063, 2131296572, 2131296569, 2131296464})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu_tv:
                // Resets the drawer to the launch state: first option selected, empty prices, and
                // seller, keyword, category and language from the intent extras. It does not
                // reload the list.
                for (int i = 0; i < drawerFlex.getChildCount(); i++) {
                    ((ViewGroup) drawerFlex.getChildAt(i)).getChildAt(0).setSelected(i == 0);
                }
                minPrice.setText("");
                maxPrice.setText("");
                etSeller.setText(getIntent().getStringExtra("seller"));
                etKeyword.setText(getIntent().getStringExtra("searchKey"));
                selectionClassify.setText(getIntent().getStringExtra("classifyName"));
                selectionClassify.setTag(getIntent().getStringExtra("classifyId"));
                languageOriginal.setChecked(TextUtils.equals(getIntent().getStringExtra("locale"), "0"));
                languageChinese.setChecked(!TextUtils.equals(getIntent().getStringExtra("locale"), "0"));
                break;
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_message:
                //500毫秒内多次点击无任何反应
                if (System.currentTimeMillis() - lastMessageClickTime > 500) {
                    //结束正在执行的滚动
                    recyclerView.stopScroll();

                    lastMessageClickTime = System.currentTimeMillis();
                    // Switches between the two-column grid with 3dp padding and the single-column
                    // list with no padding, and tells the adapter which item layout to use.
                    if (layoutManager.getSpanCount() == 1) {
                        msgImg.setSelected(true);
                        layoutManager.setSpanCount(2);
                        recyclerView.setPadding(UiUtils.dpToPx(3), UiUtils.dpToPx(3), UiUtils.dpToPx(3), UiUtils.dpToPx(3));
                        goodsAdapter.setGridLayout();
                    } else {
                        msgImg.setSelected(false);
                        layoutManager.setSpanCount(1);
                        recyclerView.setPadding(0, 0, 0, 0);
                        goodsAdapter.setLinearLayout();

                    }
                }
                break;
            case R.id.toolbar_refresh:
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                else
                    drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.screen_btn:
                // Prices are compared only when both fields are filled. A minimum above the
                // maximum shows a hint and returns with the drawer still open.
                if (!TextUtils.isEmpty(minPrice.getText().toString()) && !TextUtils.isEmpty(maxPrice.getText().toString())) {
                    if (MoneyUtils.parseLong(minPrice.getText().toString()) > MoneyUtils.parseLong(maxPrice.getText().toString())) {
                        SimpleToast.showResource(R.string.screen_price_hint);
                        return;
                    }
                }
                drawerLayout.closeDrawer(Gravity.END);
                // An empty maximum is passed to the seek bar as -1, the same no-limit value its
                // listener turns into an empty string.
                seekBar.setPriceRange(MoneyUtils.parseLong(minPrice.getText().toString()), MoneyUtils.parseLong(maxPrice.getText().toString(), -1L));
                // Applies the first selected option. Because the option handlers keep one
                // selected, this means the user's choice.
                for (int i = 0; i < drawerFlex.getChildCount(); i++) {
                    if (((ViewGroup) drawerFlex.getChildAt(i)).getChildAt(0).isSelected()) {
                        applyFilterOption(((ViewGroup) drawerFlex.getChildAt(i)).getChildAt(0).getId());
                        break;
                    }
                }
                // Clearing isLoading lets the filtered search replace any request still running;
                // its callback is ignored through the generation check.
                isLoading = false;
                pageNumber = 1;
                hasMoreData = true;
                goodsAdapter.clearItems();
                loadingDialog.showLoading();
                loadGoods();
                break;
            case R.id.drawer_select_classify:
                Intent intent = new Intent(this, SelectClassifyActivity.class);
                intent.putExtra("platform", platform);
                // The chosen category comes back through onActivityResult and is kept in the
                // drawer until the filter button is pressed.
                startActivityForResult(intent, classifyRequestCode);
                break;
            case R.id.guide_view:
                // Dismissing the guide clears the stored flag, so later results no longer show it.
                ConfigStore.getInstance().setGoodsListCollectGuide(false);
                guideView.setVisibility(View.GONE);
                break;
            case R.id.toolbar_close:
                drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only a successful result for this request code with data updates the drawer's category
        // label and tag; a cancel keeps the previous choice.
        if (requestCode == classifyRequestCode && resultCode == RESULT_OK && i != null) {
            selectionClassify.setText(i.getStringExtra("classifyName"));
            selectionClassify.setTag(i.getStringExtra("classifyId"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter drawer first. Only when it is closed does back go through the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        goodsAdapter.release();
        super.onDestroy();
    }


    /**
     * Same restart as the other paths but without the loading dialog, since the swipe spinner is
     * showing; the callback stops that spinner.
     */
    @Override
    public void onRefresh() {
        isLoading = false;
        hasMoreData = true;
        pageNumber = 1;
        goodsAdapter.clearItems();
        loadGoods();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }


}
