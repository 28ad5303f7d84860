/*
 * Shows a paged grid of goods for one platform, fetched in one of five modes read from the
 * launching intent: search, classification, brand, seller or special list. Four sort tabs, a
 * right-hand filter drawer and pull-to-refresh each reset to page 1, clear the adapter and call
 * loadGoodsList, which picks the GoodsApi call for the mode. Reaching the bottom of the list
 * requests the next page. pageNum, hasMorePages and isLoading are shared by every path, and
 * isLoading blocks a second request and locks the tabs until the success callback runs.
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
import com.jalrevio.global.shaogood.http.GoodsApi;
import com.jalrevio.global.shaogood.adapter.GoodsDetailsClassifyAdapter;
import com.jalrevio.global.shaogood.adapter.GoodsListAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.preferences.ShaogoodConfig;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.utils.ConfirmCallback;
import com.jalrevio.global.shaogood.utils.DensityUtils;
import com.jalrevio.global.shaogood.utils.ImageHelper;
import com.jalrevio.global.shaogood.utils.IntentHelper;
import com.jalrevio.global.shaogood.utils.ItemClickListener;
import com.jalrevio.global.shaogood.utils.ResponseCallback;
import com.jalrevio.global.shaogood.utils.ToastUtils;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.DialogHelper;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout, registered in initView, calls onRefresh.
 */
public class EbayGoodsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.group_option_line_0)
    RadioGroup groupOptionLine0;
    @BindView(R.id.group_option_line_1)
    RadioGroup groupOptionLine1;
    @BindView(R.id.recycler_view)
    BottomListenerRecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Tab titles in tab order; the index is the position that onTabSelected maps to a sort key, so
     * reordering here changes which sort each title sends.
     */
    private int[] sortTitles = {
            R.string.default_text,
            R.string.frequency,
            R.string.price,
            R.string.time
    };
    /**
     * Filter values filled by readFilterOptions: each flag is "1" when its option is checked and
     * null otherwise, and the two prices are either both set or both null. Every mode of
     * loadGoodsList passes them to GoodsApi.
     */
    private String newGoodsFlag;
    private String directPurchaseFlag;
    private String notFreightFlag;
    private String minPriceValue;
    private String maxPriceValue;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private GoodsListAdapter goodsAdapter;

    /**
     * Sort key sent with each list request, null for the default tab; set in onTabSelected and
     * flipped between the two price keys on reselect.
     */
    private String sortOrder;

    /**
     * Next page to request, starting at 1; each reset path sets it back to 1 and a success
     * response increments it.
     */
    private int pageNum = 1;
    /**
     * True while a list request is running; loadGoodsList returns early when it is set, and only
     * the success callback clears it.
     */
    private boolean isLoading = false;
    private String platform;

    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.toolbar_message)
    ImageView msgImg;
    @BindView(R.id.toolbar_refresh)
    ImageView drawImg;

    /**
     * Time of the last accepted layout-toggle click, used for a 500 ms throttle.
     */
    private long lastToolbarClickTime;

    @BindView(R.id.guide_view)
    View guideView;
    @BindView(R.id.min_price)
    EditText minPrice;
    @BindView(R.id.max_price)
    EditText maxPrice;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    private GoodsDetailsClassifyAdapter classifyAdapter;

    /**
     * 是否有翻页
     */
    private boolean hasMorePages = true;

    /**
     * 请求方式：0搜索列表 1分类列表 2品牌列表 3卖家列表 4专题列表
     */
    private int requestMode;

    /**
     * False only in mode 4, where onLoadMore never asks for more pages, so a special list shows
     * page 1 alone.
     */
    private boolean hasRequestModeFilter = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebay_goods_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // platform is handed to the goods adapter, both detail intents and every GoodsApi call;
        // requestMode defaults to 0 (search) when the intent lacks it.
        platform = getIntent().getStringExtra("platform");

        requestMode = getIntent().getIntExtra("requestMode", 0);

        if (requestMode == 4) {
            hasRequestModeFilter = false;
        }

        refreshLayout.setOnRefreshListener(this);

        goodsAdapter = new GoodsListAdapter(platform);
        // The grid starts with two columns; the toolbar toggle in onViewClicked switches spanCount
        // between 2 and 1.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchGoodsEntity.DataBean item, int itemType, int position) {
                openDetails(item, itemType, position);
            }

            @Override
            public void onAddToCart(SearchGoodsEntity.DataBean item, int itemType, int position) {
                DialogHelper.showAddToCartDialog(EbayGoodsListActivity.this, new ConfirmCallback<Integer>() {
                    @Override
                    public void onConfirm(Dialog dialog, Integer id) {
                        // Only the determine button adds the item; any other id from the dialog
                        // does nothing.
                        if (id == R.id.determine) {
                            addToCart(item);
                        }
                    }
                });
            }

            // Sends only the platform and the item's auction id; itemType and position are not
            // used.
            private void openDetails(SearchGoodsEntity.DataBean item, int itemType, int position) {
                Intent intent = new Intent(EbayGoodsListActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("platform", platform);
                intent.putExtra("item", item.getAuctionID().get_$0());
                startActivity(intent);
            }
        });

        // Selected state marks grid mode, matching the starting spanCount of 2.
        msgImg.setSelected(true);

        classifyAdapter = new GoodsDetailsClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new ItemClickListener<GoodsDetailsEntity.ClassifyListEntity>() {
            @Override
            public void onItemClick(GoodsDetailsEntity.ClassifyListEntity t, int itemType, int position) {
                // A classification tap opens a new list screen in mode 1 with the tapped
                // classification id instead of reloading this one.
                Intent intent = new Intent();
                intent.putExtra("requestMode", 1);
                intent.putExtra("platform", platform);
                intent.putExtra("classification", t.getClassifyID());
                IntentHelper.startGoodsListActivity(EbayGoodsListActivity.this, intent);
            }
        });
        rvClassify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvClassify.setAdapter(classifyAdapter);

        // The classification row starts visible only in modes 1 and 4; loadGoodsList may show it
        // later in any mode when a response carries a classification list.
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
        // Builds one custom tab per title. Tab 0 hides its sort icon, tabs 1 and 3 load
        // ic_img_sort_ebay, and tab 2 loads ic_img_sort; the icon's image level is toggled later.
        for (int i = 0; i < sortTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_goods_list_tab, null);
            tabView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            TextView textView = tabView.findViewById(R.id.tab_tv);
            textView.setText(sortTitles[i]);

            tabView.findViewById(R.id.sort_img).setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            if (i != 1 && i != 3) {
                ImageHelper.loadImage(tabView.findViewById(R.id.sort_img), R.drawable.ic_img_sort);
            } else {
                ImageHelper.loadImage(tabView.findViewById(R.id.sort_img), R.drawable.ic_img_sort_ebay);
            }

            tab.setCustomView(tabView);
            int color = ContextCompat.getColor(this, android.R.color.transparent);
            tab.view.setBackgroundColor(color);
            tabLayout.addTab(tab);
        }
        // The listener is added only after every tab exists, so the first tab being selected
        // during addTab starts no load; the first load runs at the end of initData.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position picks the key: 0 leaves null, 1 BidCountFewest, 2 CurrentPriceHighest,
                // 3 EndTimeSoonest. The list then restarts at page 1 with the adapter cleared,
                // since pages already shown were fetched with the old sort.
                sortOrder = null;
                switch (tab.getPosition()) {
                    case 1:
                        sortOrder = "BidCountFewest";
                        break;
                    case 2:
                        sortOrder = "CurrentPriceHighest";
                        break;
                    case 3:
                        sortOrder = "EndTimeSoonest";
                        break;
                }
                hasMorePages = true;
                pageNum = 1;
                goodsAdapter.clearData();
                loadingDialog.showLoading();
                loadGoodsList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets the sort arrow of the tab being left to level 0.
                ImageView imageView = tab.getCustomView().findViewById(R.id.sort_img);
                imageView.setImageLevel(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the price tab flips the key; other tabs keep theirs and just reload
                // page 1. Example: selecting tab 2 gives CurrentPriceHighest, a second tap gives
                // PricePlusShippingLowest, a third tap returns to CurrentPriceHighest.
                if (!TextUtils.isEmpty(sortOrder)) {
                    if (TextUtils.equals("CurrentPriceHighest", sortOrder)) {
                        sortOrder = "PricePlusShippingLowest";
                    } else if (TextUtils.equals("PricePlusShippingLowest", sortOrder)) {
                        sortOrder = "CurrentPriceHighest";
                    }
                }


                hasMorePages = true;
                pageNum = 1;
                goodsAdapter.clearData();
                loadingDialog.showLoading();
                loadGoodsList();

                // The arrow alternates between levels 0 and 1 on each reselect, whether or not the
                // sort key changed.
                ImageView imageView = tab.getCustomView().findViewById(R.id.sort_img);
                if (imageView.getDrawable().getLevel() == 0) {
                    imageView.setImageLevel(1);
                } else {
                    imageView.setImageLevel(0);
                }
            }
        });

        recyclerView.setOnScrollBottomListener(new BottomListenerRecyclerView.OnScrollBottomListener() {
            @Override
            public void onBottomReached() {
                // Shows the loading dialog only while a request is already running and goods are
                // on screen.
                if (isLoading && goodsAdapter.getItemCount() != 0) {
                    loadingDialog.showLoading();
                }
            }

            @Override
            public void onLoadMore() {
                // The next page is fetched only when no request is running, the last page was not
                // empty and the mode is not 4.
                if (!isLoading) {
                    if (hasMorePages && hasRequestModeFilter) {
                        loadGoodsList();
                    }
                }
            }
        });

        // First load: page 1 with the default sort and no filters.
        loadingDialog.showLoading();
        loadGoodsList();
    }

    /**
     * Copies the drawer's choices into the filter fields, clearing the old values first so an
     * unchecked option stops applying. groupOptionLine1 is read only when groupOptionLine0 returns
     * -1 (nothing checked), so at most one flag becomes "1". Example: min "10" with max "50" sends
     * both prices; min "10" with max empty sends neither.
     */
    private void readFilterOptions() {
        directPurchaseFlag = null;
        minPriceValue = null;
        maxPriceValue = null;
        newGoodsFlag = null;
        notFreightFlag = null;
        int checkedRadioButtonId = groupOptionLine0.getCheckedRadioButtonId();
        if (checkedRadioButtonId == -1) {
            checkedRadioButtonId = groupOptionLine1.getCheckedRadioButtonId();
        }
        switch (checkedRadioButtonId) {
            case R.id.direct_purchase:
                directPurchaseFlag = "1";
                break;
            case R.id.new_goods:
                newGoodsFlag = "1";
                break;
            case R.id.not_freight:
                notFreightFlag = "1";
                break;
        }
        if (!TextUtils.isEmpty(minPrice.getText()) && !TextUtils.isEmpty(maxPrice.getText())) {
            minPriceValue = minPrice.getText().toString();
            maxPriceValue = maxPrice.getText().toString();
        }
    }

    /**
     * Requests page pageNum for the current mode, sort and filters and appends the result to the
     * adapter. Callers that restart the list set pageNum to 1 and clear the adapter first; a call
     * made while isLoading is true is dropped, not queued.
     */
    public void loadGoodsList() {
        if (isLoading) {
            return;
        }

        // Tabs and the drawer button stay disabled until onSuccess, so the sort and the drawer
        // cannot change while a request runs.
        setTabsClickable(false);
        isLoading = true;

        ResponseCallback callback = new ResponseCallback<SearchGoodsEntity>() {
            @Override
            public void onSuccess(SearchGoodsEntity entity) {
                setTabsClickable(true);
                loadingDialog.dismissLoading();
                refreshLayout.setRefreshing(false);

                // A null entity shows load_fail and a non-success code shows the server message;
                // in both cases pageNum stays put.
                if (entity != null) {
                    if (isSuccessCode(entity.getCode())) {
                        // A non-empty page is appended; a null or empty list sets hasMorePages to
                        // false, which stops onLoadMore.
                        if (entity.getData() != null && (entity.getData() == null || entity.getData().size() != 0)) {
                            // The classification row is filled only once, from the first response
                            // carrying a non-empty list, and scrolled to its last item.
                            if (classifyAdapter.getItemCount() == 0 && entity.getClassifyList() !=null &&entity.getClassifyList().size() > 0) {
                                rvClassify.setVisibility(View.VISIBLE);
                                classifyAdapter.setData(entity.getClassifyList());
                                rvClassify.scrollToPosition(classifyAdapter.getItemCount() - 1);
                            }

                            // The guide overlay appears while the stored preference allows it;
                            // tapping it in onViewClicked turns the preference off.
                            if (ShaogoodConfig.getInstance().isShowGuide()) {
                                guideView.setVisibility(View.VISIBLE);
                            }

                            goodsAdapter.addData(entity.getData());
                        } else {
                            ToastUtils.show(R.string.no_more);
                            hasMorePages = false;
                        }
                        // Incremented on any success code, empty page included. Example: page 1
                        // returns goods, pageNum becomes 2, and the next bottom scroll asks for
                        // page 2.
                        pageNum++;
                    } else {
                        ToastUtils.showMessage(entity.getMsg());
                    }
                } else {
                    ToastUtils.show(R.string.load_fail);
                }
                // Cleared only after every UI update above has run.
                isLoading = false;
            }
        };

        // Each mode sends its own intent extra (searchKey with locale, classification, brand,
        // seller or special) with the same sort, filter and page arguments; mode 0 also sends the
        // id from ShaogoodApplication.userInfo.
        switch (requestMode) {
            case 0:
                GoodsApi.getInstance().searchGoods(ShaogoodApplication.userInfo.getId(), platform,
                        getIntent().getStringExtra("locale"),
                        getIntent().getStringExtra("searchKey"),
                        sortOrder,
                        null, directPurchaseFlag, minPriceValue, maxPriceValue, newGoodsFlag, notFreightFlag,
                        String.valueOf(pageNum), callback);
                break;
            case 1:
                GoodsApi.getInstance().getClassifyGoods(platform, getIntent().getStringExtra("classification"),
                        sortOrder,
                        null, directPurchaseFlag, minPriceValue, maxPriceValue, newGoodsFlag, notFreightFlag,
                        String.valueOf(pageNum), callback);
                break;
            case 2:
                GoodsApi.getInstance().getBrandGoods(platform,
                        getIntent().getStringExtra("brand"),
                        sortOrder,
                        null, directPurchaseFlag, minPriceValue, maxPriceValue, newGoodsFlag, notFreightFlag,
                        String.valueOf(pageNum), callback);
                break;
            case 3:
                GoodsApi.getInstance().getSellerGoods(platform,
                        getIntent().getStringExtra("seller"),
                        sortOrder,
                        null, directPurchaseFlag, minPriceValue, maxPriceValue, newGoodsFlag, notFreightFlag,
                        String.valueOf(pageNum), callback);
                break;
            case 4:
                GoodsApi.getInstance().getSpecialGoods(platform,
                        getIntent().getStringExtra("special"),
                        sortOrder,
                        null, directPurchaseFlag, minPriceValue, maxPriceValue, newGoodsFlag, notFreightFlag,
                        String.valueOf(pageNum), callback);
                break;
        }
    }

    private void setTabsClickable(boolean clickable) {
        // Takes the TabLayout's first child as the strip holding one view per tab and toggles each
        // view's clickable state; drawImg is the drawer button.
        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(clickable);
            }
        }
        drawImg.setEnabled(clickable);
    }

    private void addToCart(SearchGoodsEntity.DataBean item) {
        loadingDialog.showLoading();
        // The server message is shown for any response; only a success code sends the local
        // UPDATE_STATE_NUMBER broadcast to receivers in the app.
        GoodsApi.getInstance().addToCart(item, platform, new ResponseCallback<BasicsEntity>() {
            @Override
            public void onSuccess(BasicsEntity entity) {
                loadingDialog.dismissLoading();
                if (entity != null) {
                    ToastUtils.showMessage(entity.getMsg());
                    if (isSuccessCode(entity.getCode())) {
                        LocalBroadcastManager.getInstance(EbayGoodsListActivity.this)
                                .sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    }
                } else {
                    ToastUtils.show(R.string.load_fail);
                }
            }
        });
    }

    @OnClick({R.id.guide_view, R.id.toolbar, R.id.direct_purchase, R.id.new_goods, R.id.default_btn, R.id.not_freight, R.id.screen_btn, R.id.right_drawer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.toolbar_message:
                // Accepts a toggle at most once per 500 ms and stops any fling before the span
                // count changes.
                if (System.currentTimeMillis() - lastToolbarClickTime > 500) {
                    recyclerView.stopScroll();
                    lastToolbarClickTime = System.currentTimeMillis();

                    // Toggle between single-column list and two-column grid
                    if (gridLayoutManager.getSpanCount() == 1) {
                        msgImg.setSelected(true);
                        gridLayoutManager.setSpanCount(2);
                        // Grid mode adds 3 dp padding on every side; list mode removes it.
                        recyclerView.setPadding(DensityUtils.dp2px(3), DensityUtils.dp2px(3), DensityUtils.dp2px(3), DensityUtils.dp2px(3));
                        goodsAdapter.showGridMode();
                    } else {
                        msgImg.setSelected(false);
                        gridLayoutManager.setSpanCount(1);
                        recyclerView.setPadding(0, 0, 0, 0);
                        goodsAdapter.showListMode();
                    }
                }
                break;
            case R.id.direct_purchase:
                // direct_purchase and new_goods clear groupOptionLine0, while default_btn and
                // not_freight clear groupOptionLine1; readFilterOptions later reads
                // groupOptionLine0 first.
                groupOptionLine0.clearCheck();
                break;
            case R.id.new_goods:
                groupOptionLine0.clearCheck();
                break;
            case R.id.default_btn:
                groupOptionLine1.clearCheck();
                break;
            case R.id.not_freight:
                groupOptionLine1.clearCheck();
                break;
            case R.id.guide_view:
                // Dismissing the guide saves the choice, so later successful loads no longer show
                // it.
                ShaogoodConfig.getInstance().setShowGuide(false);
                guideView.setVisibility(View.GONE);
                break;
            case R.id.toolbar_refresh:
                // Opens the right-hand (END) filter drawer, or closes it if it is already open.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.screen_btn:
                // A price range needs both ends: with only one filled, a toast asks for the other,
                // the drawer stays open and nothing reloads.
                if (TextUtils.isEmpty(minPrice.getText()) && !TextUtils.isEmpty(maxPrice.getText())) {
                    ToastUtils.show(R.string.please_input_min_price);
                    break;
                } else if (TextUtils.isEmpty(maxPrice.getText()) && !TextUtils.isEmpty(minPrice.getText())) {
                    ToastUtils.show(R.string.please_input_max_price);
                    break;
                }
                // Applying filters closes the drawer and restarts the list at page 1 with the new
                // values.
                drawerLayout.closeDrawer(Gravity.END);
                readFilterOptions();
                hasMorePages = true;
                pageNum = 1;
                goodsAdapter.clearData();
                loadingDialog.showLoading();
                loadGoodsList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before the activity's own teardown.
        goodsAdapter.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh turns paging back on after an empty page, as a new sort or filter does.
        // It keeps the sort and filters and skips the loading dialog, since the refresh spinner is
        // already showing.
        if (isLoading) {
            // A refresh during a load only stops the spinner; the running request is left to
            // finish on its own page.
            refreshLayout.setRefreshing(false);
            return;
        }
        hasMorePages = true;
        pageNum = 1;
        goodsAdapter.clearData();
        loadGoodsList();
    }
}
