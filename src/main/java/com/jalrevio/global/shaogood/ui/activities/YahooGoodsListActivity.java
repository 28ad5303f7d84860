/*
 * Shows a paged, sortable and filterable list of goods for one platform, and lets the user open an
 * item or add it to the cart. initView reads platform and requestMode from the launching intent
 * and wires the two-column list and the horizontal category strip. initData builds four sort tabs
 * and the bottom-scroll listener, then fetches page 1. Every goods fetch goes through loadGoods,
 * which picks one of five GoodsApi calls by requestMode and sends the shared sort fields, filter
 * fields and pageNumber; the loading, hasMore and loadMoreEnabled flags gate it. Tab changes, the
 * filter drawer and pull-to-refresh each reset hasMore and pageNumber and clear the adapter before
 * calling it.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.GoodsApi;
import com.jalrevio.global.shaogood.adapter.GoodsDetailsClassifyAdapter;
import com.jalrevio.global.shaogood.adapter.GoodsListAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.preference.ShaogoodConfig;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.ConfirmCallback;
import com.jalrevio.global.shaogood.util.DensityUtils;
import com.jalrevio.global.shaogood.util.IntentHelper;
import com.jalrevio.global.shaogood.util.ItemClickListener;
import com.jalrevio.global.shaogood.util.ResponseCallback;
import com.jalrevio.global.shaogood.util.ToastUtils;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.DialogHelper;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 商品列表(雅虎)
 */
public class YahooGoodsListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reports scrolling to the bottom through OnScrollBottomListener, which drives paging in
     * initData.
     */
    @BindView(R.id.recycler_view)
    BottomListenerRecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.group_option_line_0)
    RadioGroup groupOptionLine0;
    @BindView(R.id.group_option_line_1)
    RadioGroup groupOptionLine1;
    @BindView(R.id.group_option_line_2)
    RadioGroup groupOptionLine2;
    @BindView(R.id.min_price)
    EditText minPrice;
    @BindView(R.id.max_price)
    EditText maxPrice;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_message)
    ImageView msgImg;
    @BindView(R.id.toolbar_refresh)
    ImageView drawImg;
    @BindView(R.id.guide_view)
    View guideView;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    private GoodsListAdapter goodsListAdapter;
    private GoodsDetailsClassifyAdapter classifyAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Time in milliseconds of the last accepted layout toggle, used to ignore toggles that come
     * within 500 ms of it.
     */
    private long lastToolbarClickTime;

    /**
     * 请求商品的模式
     * requestMode 不一样，用到的信息也不同。参看依赖该变量的方法。
     */
    private int requestMode;
    private String platform;  // 平台类型
    private String sortField; // 排序类型
    private String sortOrder; // 排序规则
    private String auctionType;     // 拍卖类型
    private String minPriceValue;   // 最低价格
    private String maxPriceValue;   // 最高价格
    private String conditionType;   // 新旧状态
    private String freeShippingFlag;// 是否包邮

    /**
     * Page sent with the next request, starting at 1. It advances after each successful response,
     * even an empty one, and goes back to 1 on every reload.
     */
    private int pageNumber = 1;
    // 是否正在加载
    private boolean loading = false;
    // 是否启用加载更多
    private boolean loadMoreEnabled = true;
    // 是否还有更多数据
    private boolean hasMore = true;

    /**
     * Tab titles by tab position. Position 0 sends no sort, and positions 1 to 3 map to sort
     * fields in onTabSelected.
     */
    private int[] tabTitleRes = {R.string.default_text, R.string.frequency, R.string.price, R.string.time};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yahoo_goods_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // 获取传递过来的参数
        platform = getIntent().getStringExtra("platform");
        // A missing extra gives mode 0. The values 0 to 4 choose both the category strip
        // visibility below and the API call in loadGoods; any other value matches no case in
        // either switch.
        requestMode = getIntent().getIntExtra("requestMode", 0);

        refreshLayout.setOnRefreshListener(this);

        // 商品列表，默认两列网格
        goodsListAdapter = new GoodsListAdapter(platform);
        // Two spans is the grid mode. The toolbar toggle switches between 1 and 2 spans and must
        // also call showGrid or showList on the adapter so item layouts match.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(SearchGoodsEntity.DataBean item, int position, int index) {
                // 前往商品详细页面
                Intent intent = new Intent(YahooGoodsListActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("platform", platform);
                intent.putExtra("item", item.getAuctionID().get_$0());
                startActivity(intent);
            }

            @Override
            public void onAddClick(final SearchGoodsEntity.DataBean item, int position, int index) {
                // Adding to the cart asks for confirmation first; only the button with id
                // determine calls addGoods, and any other button id does nothing here.
                DialogHelper.showConfirm(YahooGoodsListActivity.this, new ConfirmCallback<Integer>() {
                    @Override
                    public void onConfirm(Dialog dialog, Integer buttonId) {
                        if (buttonId == R.id.determine) {
                            addGoods(item);
                        }
                    }
                });
            }

        });

        // 修改toolbar图标，默认显示网格
        msgImg.setSelected(true);

        // 顶部分类
        classifyAdapter = new GoodsDetailsClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new ItemClickListener<GoodsDetailsEntity.ClassifyListEntity>() {
            @Override
            public void onItemClick(GoodsDetailsEntity.ClassifyListEntity data, int position, int index) {
                // 前往商品列表(按分类)
                Intent intent = new Intent();
                // A category tap opens another list in mode 1 with the chosen classify id, instead
                // of reloading this one.
                intent.putExtra("requestMode", 1);
                intent.putExtra("platform", platform);
                // 分类id
                intent.putExtra("classification", data.getClassifyID());
                IntentHelper.start(YahooGoodsListActivity.this, intent);
            }
        });
        rvClassify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvClassify.setAdapter(classifyAdapter);

        // 根据请求模式决定是否显示分类栏
        switch (requestMode) {
            case 0: // 搜索
                rvClassify.setVisibility(View.GONE);
                break;
            case 1: // 分类
                rvClassify.setVisibility(View.VISIBLE);
                break;
            case 2: // 品牌
                rvClassify.setVisibility(View.GONE);
                break;
            case 3: // 卖家
                rvClassify.setVisibility(View.GONE);
                break;
            case 4: // 专题
                rvClassify.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 配置tab
        for (int i = 0; i < tabTitleRes.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_list_tab, null);
            view.setLayoutParams(new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.tab_tv)).setText(tabTitleRes[i]);
            // Only tabs after the first show the sort arrow, since position 0 is the unsorted
            // default.
            view.findViewById(R.id.sort_img).setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tab.view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            tabLayout.addTab(tab);
        }

        // Registered after the tabs are added, so the selection of the first tab made inside
        // addTab does not fire it; the first load comes from the explicit call at the end of
        // initData.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 点击tab时生效
                sortField = null;
                sortOrder = null;
                switch (tab.getPosition()) {
                    case 1:
                        // 出价次数
                        sortOrder = "a";
                        sortField = "bids";
                        break;
                    case 2:
                        // 价格
                        sortOrder = "d";
                        sortField = "cbids";
                        break;
                    case 3:
                        // 结束时间
                        sortOrder = "d";
                        sortField = "end";
                        break;
                }
                // Any change of sort restarts from page 1 with an empty list, and re-enables
                // paging even if the previous sort had reached its end.
                hasMore = true;
                pageNumber = 1;
                goodsListAdapter.clearData();
                progressDialog.show();
                loadGoods();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 还原icon
                ((ImageView) tab.getCustomView().findViewById(R.id.sort_img)).setImageLevel(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting flips the order between "d" and "a" only while a sort is active. For
                // example, reselecting the price tab turns "d" into "a", and the next reselect
                // turns it back. On tab 0 sortOrder is null, so a reselect only reloads.
                if (!TextUtils.isEmpty(sortOrder))
                    sortOrder = TextUtils.equals(sortOrder, "d") ? "a" : "d";

                hasMore = true;
                pageNumber = 1;
                goodsListAdapter.clearData();
                progressDialog.show();
                loadGoods();

                //修改tab的icon
                if (((ImageView) tab.getCustomView().findViewById(R.id.sort_img)).getDrawable().getLevel() == 0)
                    ((ImageView) tab.getCustomView().findViewById(R.id.sort_img)).setImageLevel(1);
                else
                    ((ImageView) tab.getCustomView().findViewById(R.id.sort_img)).setImageLevel(0);
            }
        });

        recyclerView.setOnScrollBottomListener(new BottomListenerRecyclerView.OnScrollBottomListener() {
            @Override
            public void onBottomLoading() {
                // Shows the dialog at the bottom only while a request is in flight and items are
                // already listed.
                if (loading && goodsListAdapter.getItemCount() != 0)
                    progressDialog.show();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only if no request is running, the last page was not
                // empty and loadMoreEnabled is set.
                if (!loading && hasMore && loadMoreEnabled)
                    loadGoods();
            }
        });

        progressDialog.show();
        // 加载数据
        loadGoods();
    }

    /**
     * 收集过滤项
     */
    private void collectFilters() {
        // All filter fields are cleared first, so an option from an earlier apply does not carry
        // over when another row is chosen.
        auctionType = null;
        minPriceValue = null;
        maxPriceValue = null;
        conditionType = null;
        freeShippingFlag = null;

        // 一行一行的来：每次未检测到已选id时检测下一行，最终若都未选中则id为-1
        int id = groupOptionLine0.getCheckedRadioButtonId();
        if (id == -1) id = groupOptionLine1.getCheckedRadioButtonId();
        if (id == -1) id = groupOptionLine2.getCheckedRadioButtonId();

        // At most one filter field is set here. An unchecked state (-1) or the default button
        // matches no case and leaves all three null. For example, with second_hand checked in the
        // last row, the third lookup finds it and conditionType becomes "2".
        switch (id) {
            case R.id.bidding:    // 竞价
                auctionType = "0";
                break;
            case R.id.one_price:  // 一口价
                auctionType = "1";
                break;
            case R.id.brand_new:  // 全新
                conditionType = "1";
                break;
            case R.id.second_hand:// 二手
                conditionType = "2";
                break;
            case R.id.not_freight:// 免运费
                //noinspection SpellCheckingInspection
                freeShippingFlag = "1";
                break;
        }

        // Prices are kept as raw text and not parsed. The screen button lets this run only when
        // both boxes are empty or both are filled.
        minPriceValue = minPrice.getText().toString();
        maxPriceValue = maxPrice.getText().toString();
    }

    /**
     * 加载数据
     */
    public void loadGoods() {
        // Allows one request at a time. The flag is cleared only inside the callback, so a second
        // call before the response is ignored.
        if (loading) return;
        // Blocks tab taps and the drawer icon while loading, so sort and filter state cannot
        // change under a running request.
        setControlsEnabled(false);
        loading = true;
        ResponseCallback<SearchGoodsEntity> callback = new ResponseCallback<SearchGoodsEntity>() {
            @Override
            public void onResponse(SearchGoodsEntity obj) {
                setControlsEnabled(true);
                progressDialog.dismiss();
                // 隐藏刷新progressBar
                refreshLayout.setRefreshing(false);
                if (obj != null) {
                    if (isSuccess(obj.getCode())) {
                        // A null or empty page ends paging. hasMore stays false until a refresh,
                        // a new sort or a new filter sets it back, so onLoadMore stops requesting.
                        if (obj.getData() == null || (obj.getData() != null && obj.getData().size() == 0)) {
                            // 没有更多数据
                            ToastUtils.show(R.string.no_more);
                            hasMore = false;
                        } else {
                            // The category strip is filled once, from the first non-empty page
                            // that carries a list; later pages do not replace it. It then scrolls
                            // to its last item.
                            if (classifyAdapter.getItemCount() == 0) {
                                if (obj.getClassifyList() != null && obj.getClassifyList().size() > 0) {
                                    rvClassify.setVisibility(View.VISIBLE);
                                    classifyAdapter.setData(obj.getClassifyList());
                                    rvClassify.scrollToPosition(classifyAdapter.getItemCount() - 1);
                                }
                            }
                            // The guide is shown on every non-empty page while the preference is
                            // set; tapping the guide clears the preference.
                            if (ShaogoodConfig.getInstance().isShowGuide()) {
                                guideView.setVisibility(View.VISIBLE);
                            }

                            //数据填充到adapter中
                            goodsListAdapter.appendData(obj.getData());
                        }
                        // The page advances on any success code, including the empty page that
                        // sets hasMore false; a failure code or a null response leaves it
                        // unchanged. For example, page 1 with items moves to 2, and an empty page
                        // 2 shows the toast, sets hasMore false and moves to 3.
                        pageNumber++;
                    } else ToastUtils.show(obj.getMsg());
                } else ToastUtils.show(R.string.load_fail);
                // Released at the end of the callback for every response outcome, so the next call
                // to loadGoods can run.
                loading = false;
            }
        };

        // All five calls share the sort fields, the filter fields and the page. Mode 0 also sends
        // the user id, locale and searchKey; modes 1 to 4 send the classification, brand, seller
        // or special extra.
        switch (requestMode) {
            case 0: { // 搜索
                GoodsApi.getInstance().searchGoods(ShaogoodApplication.userInfo.getId(), platform,
                        getIntent().getStringExtra("locale"),
                        getIntent().getStringExtra("searchKey"),
                        sortField, sortOrder, auctionType, minPriceValue, maxPriceValue,
                        conditionType, freeShippingFlag, String.valueOf(pageNumber), callback);
                break;
            }
            case 1: { // 分类
                GoodsApi.getInstance().searchByClassify(platform,
                        getIntent().getStringExtra("classification"),
                        sortField, sortOrder, auctionType, minPriceValue, maxPriceValue,
                        conditionType, freeShippingFlag, String.valueOf(pageNumber),
                        callback);
                break;
            }
            case 2: { // 品牌
                GoodsApi.getInstance().searchByBrand(platform,
                        getIntent().getStringExtra("brand"),
                        sortField, sortOrder, auctionType, minPriceValue, maxPriceValue,
                        conditionType, freeShippingFlag, String.valueOf(pageNumber),
                        callback);
                break;
            }
            case 3: { // 卖家
                GoodsApi.getInstance().searchBySeller(platform,
                        getIntent().getStringExtra("seller"),
                        sortField, sortOrder, auctionType, minPriceValue, maxPriceValue,
                        conditionType, freeShippingFlag, String.valueOf(pageNumber),
                        callback);
                break;
            }
            case 4: { // 专题
                GoodsApi.getInstance().searchBySpecial(platform,
                        getIntent().getStringExtra("special"),
                        sortField, sortOrder, auctionType, minPriceValue, maxPriceValue,
                        conditionType, freeShippingFlag, String.valueOf(pageNumber),
                        callback);
                break;
            }
        }
    }

    /**
     * Controls 是否可用(加载数据的时候是false)
     */
    private void setControlsEnabled(boolean state) {
        // The first child of TabLayout is the strip that holds the tab views, so toggling its
        // children's clickability blocks tab taps during a load.
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            if (child != null)
                child.setClickable(state);
        }

        // drawImg toggles the filter drawer, so disabling it keeps filters from being applied
        // mid-load.
        drawImg.setEnabled(state);
    }

    @OnClick({R.id.toolbar, R.id.brand_new, R.id.second_hand, R.id.one_price, R.id.default_btn,
            R.id.not_freight, R.id.screen_btn, R.id.bidding, R.id.right_drawer, R.id.guide_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_message: {
                // 双击时间间隔
                if (System.currentTimeMillis() - lastToolbarClickTime > 500) {
                    // Stops any fling in progress before the span count and padding change.
                    recyclerView.stopScroll();
                    lastToolbarClickTime = System.currentTimeMillis();//更迭一下点击值
                    if (gridLayoutManager.getSpanCount() == 1) {
                        // 变为网格模式(grid)
                        msgImg.setSelected(true);
                        gridLayoutManager.setSpanCount(2);
                        // Grid mode uses 3 dp padding on every side; list mode uses none.
                        recyclerView.setPadding(DensityUtils.dp2px(3), DensityUtils.dp2px(3),
                                DensityUtils.dp2px(3), DensityUtils.dp2px(3));
                        goodsListAdapter.showGrid();
                    } else {
                        // 变为列表模式(list)
                        msgImg.setSelected(false);
                        gridLayoutManager.setSpanCount(1);
                        recyclerView.setPadding(0, 0, 0, 0);
                        goodsListAdapter.showList();
                    }
                }
                break;
            }
            case R.id.toolbar_refresh:
                if (drawerLayout.isDrawerOpen(Gravity.END))
                    drawerLayout.closeDrawer(Gravity.END);
                else drawerLayout.openDrawer(Gravity.END);
                break;
            // Each option clears the other two rows, keeping a single selection across the three
            // groups that collectFilters reads row by row.
            case R.id.default_btn:
                groupOptionLine1.clearCheck();
                groupOptionLine2.clearCheck();
                break;
            case R.id.bidding:
                groupOptionLine0.clearCheck();
                groupOptionLine2.clearCheck();
                break;
            case R.id.one_price:
                groupOptionLine0.clearCheck();
                groupOptionLine2.clearCheck();
                break;
            case R.id.brand_new:
                groupOptionLine0.clearCheck();
                groupOptionLine1.clearCheck();
                break;
            case R.id.second_hand:
                groupOptionLine0.clearCheck();
                groupOptionLine1.clearCheck();
                break;
            case R.id.not_freight:
                groupOptionLine1.clearCheck();
                groupOptionLine2.clearCheck();
                break;
            case R.id.screen_btn:
                // Both prices must be given or both left empty; one alone shows a toast and
                // returns with the drawer still open and nothing reloaded.
                if (TextUtils.isEmpty(minPrice.getText()) && !TextUtils.isEmpty(maxPrice.getText())) {
                    ToastUtils.show(R.string.please_input_min_price);
                    return;
                }
                if (TextUtils.isEmpty(maxPrice.getText()) && !TextUtils.isEmpty(minPrice.getText())) {
                    ToastUtils.show(R.string.please_input_max_price);
                    return;
                }
                drawerLayout.closeDrawer(Gravity.END);
                // Filters are read only on apply, so options changed in the drawer have no effect
                // until this button is pressed.
                collectFilters();
                hasMore = true;
                pageNumber = 1;
                goodsListAdapter.clearData();
                progressDialog.show();
                loadGoods();
                break;
            case R.id.guide_view:
                // Stores the dismissal in the preference, so the guide is not shown again on later
                // pages.
                ShaogoodConfig.getInstance().setShowGuide(false);
                guideView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before the base class is torn down.
        goodsListAdapter.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refresh re-enables paging after the end of the list, as a new sort or filter does. No
        // progress dialog is shown because the swipe spinner is already visible.
        if (loading) {
            refreshLayout.setRefreshing(false);
            return;
        }
        hasMore = true;
        pageNumber = 1;
        goodsListAdapter.clearData();
        loadGoods();
    }

    /**
     * 添加商品至购物车
     *
     * @param item 商品数据
     */
    private void addGoods(SearchGoodsEntity.DataBean item) {
        // The server message is shown whatever the result. On a success code, an
        // "UPDATE_STATE_NUMBER" intent is sent through LocalBroadcastManager, so only receivers
        // registered in this process get it.
        progressDialog.show();
        GoodsApi.getInstance().addToCart(item, platform, new ResponseCallback<BasicsEntity>() {
            @Override
            public void onResponse(BasicsEntity obj) {
                progressDialog.dismiss();
                if (obj != null) {
                    ToastUtils.show(obj.getMsg());
                    if (isSuccess(obj.getCode()))
                        LocalBroadcastManager.getInstance(YahooGoodsListActivity.this).sendBroadcast(
                                new Intent("UPDATE_STATE_NUMBER"));
                } else ToastUtils.show(R.string.load_fail);
            }
        });
    }

}
