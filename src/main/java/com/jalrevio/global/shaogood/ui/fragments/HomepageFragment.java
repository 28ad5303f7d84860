/*
 * Builds the home screen as one scrolling list of stacked sections and connects the tappable parts
 * of it to other screens. loadHomepage fetches a HomepageEntity through HomeApi. showHomepage then
 * empties the list and appends a head, subject, brand and special section, each only when its data
 * is present and always in that order. Each section is one or more sub-adapters on a shared
 * DelegateAdapter, laid out by a VirtualLayoutManager. The countdown timer list is shared with the
 * goods adapter and cancelled on every rebuild and on destroy, while classificationIndex and
 * themeAdapter let the head's buttons change what the subject section shows.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.HomepageBrandAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageGoodsAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageHeadAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageMoreAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageTabAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageTabGoodsMoreAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageThemeAdapter;
import com.jalrevio.global.shaogood.adapter.HomepageTitleAdapter;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.entity.HomepageEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.HaiTaoActivity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.NoticeActivity;
import com.jalrevio.global.shaogood.ui.activities.SearchActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.TrialHomeActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpAndServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomepageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.homepage_rv)
    RecyclerView recyclerView;
    @BindView(R.id.search_original)
    TextView searchOriginal;
    @BindView(R.id.search_chinese)
    TextView searchChinese;
    @BindView(R.id.homepage_sr)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.message)
    ImageView message;
    /**
     * Handed to HomepageGoodsAdapter through its constructor. The same list object lives for the
     * whole fragment and is only cleared, never replaced, so each rebuilt goods adapter gets this
     * instance.
     */
    private List<CountDownTimer> countDownTimers;

    /**
     * The single top-level adapter; every load clears it and appends all sections again.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Kept as a field so the head's switch buttons can replace the subject shown after the list is
     * built; it is assigned only when addSubjectSection runs.
     */
    private HomepageThemeAdapter themeAdapter;
    /**
     * Holds 0 or 1, set by onYahooClick and onEbayClick; the theme click turns it into
     * classification_index 0 or 1.
     */
    private int classificationIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UiUtils.setHeightToStatusBar(statusBar);
        refreshLayout.setOnRefreshListener(this);
        // Created here, then iterated by showHomepage on every load and by onDestroy.
        countDownTimers = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Chinese starts selected, so tapping the edit box before any toggle sends "chinese" to
        // the search screen.
        searchOriginal.setSelected(false);
        searchChinese.setSelected(true);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Pool keys 0 to 7 are the integers each section adapter receives as its second
        // constructor argument: head 0, theme 1, title 2, goods 3, more 4, brand 5, tab 6,
        // goods-more 7. Key 5 keeps 9 views, matching the nine-cell brand grid.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 3);
        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(4, 3);
        viewPool.setMaxRecycledViews(5, 9);
        viewPool.setMaxRecycledViews(6, 1);
        viewPool.setMaxRecycledViews(7, 1);
        recyclerView.setRecycledViewPool(viewPool);

        // Passing true lets the DelegateAdapter use the view types reported by the sub-adapters
        // unchanged, which is what makes the pool keys above line up with those numbers.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The dialog is shown only for the first load; a swipe refresh uses the layout's own
        // indicator, and the callback dismisses both either way.
        loadingDialog.show();
        loadHomepage();
    }

    private void loadHomepage() {
        HomeApi.getInstance().loadHomepage(new ValueCallback<HomepageEntity>() {
            @Override
            public void onValue(HomepageEntity homepageEntity) {
                refreshLayout.setRefreshing(false);
                loadingDialog.dismiss();
                if (homepageEntity != null) {
                    showHomepage(homepageEntity);
                    return;
                }
                SimpleToast.showResource(R.string.load_fail);
            }
        });
    }

    private void showHomepage(final HomepageEntity homepageEntity) {
        // Timers from the previous build are cancelled before the list and adapters are cleared,
        // so none keeps ticking for items that are no longer shown.
        if (countDownTimers.size() > 0) {
            for (CountDownTimer countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
        }
        countDownTimers.clear();
        // Removing every section first keeps repeated loads from stacking duplicates; the sections
        // below are appended in display order.
        delegateAdapter.clear();
        if (homepageEntity.getData() != null) {
            // The head needs both a non-empty carousel and a non-empty notice list. If either is
            // missing, the whole head, including its shortcut buttons, is left out.
            if (homepageEntity.getData().getCarousel() != null && homepageEntity.getData().getNotice() != null && homepageEntity.getData().getCarousel().size() > 0 && homepageEntity.getData().getNotice().size() > 0) {
                addHeadSection(delegateAdapter, homepageEntity);
            }
            // More than one subject is required even though only the first is shown at the start,
            // because the head's two switch buttons read index 0 and index 1.
            if (homepageEntity.getData().getSubject() != null && homepageEntity.getData().getSubject().size() > 1) {
                addSubjectSection(delegateAdapter, homepageEntity.getData().getSubject());
            }
            if (homepageEntity.getData().getBrand() != null && homepageEntity.getData().getBrand().size() > 0) {
                addBrandSection(delegateAdapter, getString(R.string.hot_brand), homepageEntity.getData().getBrand());
            }
            if (homepageEntity.getData().getSpecial() != null && homepageEntity.getData().getSpecial().size() > 0) {
                addSpecialSection(delegateAdapter, homepageEntity.getData().getSpecial());
            }
        }
        // A single notify after all sub-adapters have been added.
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a tab strip, a two-column goods grid and a "more" row. All three start from
     * special.get(0); the caller guarantees that the list is not empty.
     */
    private void addSpecialSection(DelegateAdapter delegateAdapter, List<HomepageEntity.DataBean.SpecialBean> special) {
        HomepageTabAdapter tabAdapter = new HomepageTabAdapter(new SingleLayoutHelper(), 6);

        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setHGap(UiUtils.dpToPx(5));
        gridLayoutHelper.setVGap(UiUtils.dpToPx(10));
        gridLayoutHelper.setBgColor(Color.WHITE);
        gridLayoutHelper.setPaddingBottom(UiUtils.dpToPx(5));
        gridLayoutHelper.setPaddingLeft(UiUtils.dpToPx(5));
        gridLayoutHelper.setPaddingRight(UiUtils.dpToPx(5));
        gridLayoutHelper.setAutoExpand(false);
        final HomepageGoodsAdapter goodsAdapter = new HomepageGoodsAdapter(gridLayoutHelper, 3, countDownTimers);
        goodsAdapter.setListener(new IndexedCallback<HomepageEntity.DataBean.SpecialBean.ProductBean>() {
            @Override
            public void onItem(HomepageEntity.DataBean.SpecialBean.ProductBean data, int value1, int value2) {
                Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                intent.putExtra("platform", goodsAdapter.getCurrency());
                intent.putExtra("item", data.getAuctionID().get_$0());
                startActivity(intent);
            }
        });

        final HomepageTabGoodsMoreAdapter goodsMoreAdapter = new HomepageTabGoodsMoreAdapter(new SingleLayoutHelper(), 7);
        goodsMoreAdapter.setListener(new IndexedCallback<HomepageEntity.DataBean.SpecialBean>() {
            @Override
            public void onItem(HomepageEntity.DataBean.SpecialBean data, int value1, int value2) {
                // a_keyword holds JSON. Its cid becomes classifyId with requestMode 1, the same
                // route as category 3 in addMoreSection.
                HomepageEntity.DataBean.SpecialBean.A_KeywordBean a_keywordBean = JsonUtils.fromJson(data.getA_keyword(), HomepageEntity.DataBean.SpecialBean.A_KeywordBean.class);
                Intent intent = new Intent();
                intent.putExtra("requestMode", 1);
                intent.putExtra("platform", data.getPlatform());
                intent.putExtra("classifyId", a_keywordBean.getCid());
                intent.putExtra("classifyName", data.getA_title());
                PlatformIntentRouter.routeIntent(getActivity(), intent);
            }
        });
        // A one-element list, so the "more" row always stands for exactly the current tab.
        goodsMoreAdapter.setItems(Collections.singletonList(special.get(0)));

        goodsAdapter.setCurrency(special.get(0).getPlatform());
        goodsAdapter.setItems(special.get(0).getProduct());
        tabAdapter.setListener(new IndexedCallback<HomepageEntity.DataBean.SpecialBean>() {
            @Override
            public void onItem(HomepageEntity.DataBean.SpecialBean data, int value1, int value2) {
                goodsAdapter.setCurrency(data.getPlatform());
                goodsAdapter.setItems(data.getProduct());
                goodsMoreAdapter.setItems(Collections.singletonList(data));
            }
        });
        tabAdapter.setTabs(special);

        // The order of addAdapter calls is the vertical order on screen: tabs, then grid, then
        // "more".
        delegateAdapter.addAdapter(tabAdapter);
        delegateAdapter.addAdapter(goodsAdapter);
        delegateAdapter.addAdapter(goodsMoreAdapter);
    }

    private void addSubjectSection(DelegateAdapter delegateAdapter, List<HomepageEntity.DataBean.SubjectBean> subject) {
        SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
        linearLayoutHelper.setMarginTop(5);
        linearLayoutHelper.setMarginLeft(UiUtils.dpToPx(5));
        linearLayoutHelper.setMarginRight(UiUtils.dpToPx(5));
        themeAdapter = new HomepageThemeAdapter(linearLayoutHelper, 1);
        // Only the first subject is shown at the start; the head's switch buttons later replace it
        // the same way, as a one-item list.
        themeAdapter.setItems(new ArrayList<>(Collections.singletonList(subject.get(0))));
        themeAdapter.setListener(new IndexedCallback<HomepageEntity.DataBean.SubjectBean>() {
            @Override
            public void onItem(HomepageEntity.DataBean.SubjectBean data, int value1, int value2) {
                // Is_link equal to "1" opens the link in WebViewActivity; any other value, null
                // included, goes to MainActivity page 1. For example, after onEbayClick has set
                // classificationIndex to 1, this branch passes classification_index 1.
                if (TextUtils.equals(data.getIs_link(), "1")) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("link", data.getLink_url());
                    intent.putExtra("title", data.getA_title());
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("classification_index", classificationIndex == 0 ? 0 : 1);
                    MainActivity.navigateTo(getActivity(), 1, bundle);
                }
            }
        });
        delegateAdapter.addAdapter(themeAdapter);
    }

    private void addHeadSection(DelegateAdapter delegateAdapter, HomepageEntity homepageEntity) {
        // One adapter with view type 0 takes both the carousel and the notice lists and reports
        // all of its clicks through one listener.
        final HomepageHeadAdapter headAdapter = new HomepageHeadAdapter(new SingleLayoutHelper(), 0);
        headAdapter.setData(homepageEntity.getData().getCarousel(), homepageEntity.getData().getNotice());
        headAdapter.setListener(new HomepageHeadAdapter.HomepageHeadListener() {
            @Override
            public void onCarouselClick(HomepageEntity.DataBean.CarouselBean carouselBean) {
                Intent intent = new Intent();
                // An empty or null W_sepcial opens W_link as a web page. Otherwise W_sepcial is
                // routed as classifyId with requestMode 1, and W_cc is turned into a platform code
                // by RegionHelper.
                if (TextUtils.isEmpty(carouselBean.getW_sepcial())) {
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("link", carouselBean.getW_link());
                    intent.putExtra("title", carouselBean.getW_title());
                    startActivity(intent);
                } else {
                    intent.putExtra("requestMode", 1);
                    intent.putExtra("platform", RegionHelper.toPlatformCode(carouselBean.getW_cc()));
                    intent.putExtra("classifyId", carouselBean.getW_sepcial());
                    intent.putExtra("classifyName", carouselBean.getW_title());
                    PlatformIntentRouter.routeIntent(getActivity(), intent);
                }
            }

            @Override
            public void onNoticeClick(HomepageEntity.DataBean.NoticeBean noticeBean) {
                LocalWebViewActivity.openNotice(getActivity(), noticeBean.getW_title(), noticeBean.getW_content());
            }

            @Override
            public void onNoticeMoreClick() {
                startActivity(new Intent(getActivity(), NoticeActivity.class));
            }

            @Override
            public void onExchangeRateClick() {
                ShaogoodDialogs.showExchangeRate(getActivity());
            }

            @Override
            public void onBalanceClick() {
                UiUtils.startPage(getActivity(), BalanceActivity.class);
            }

            @Override
            public void onCostTrialClick() {
                startActivity(new Intent(getActivity(), TrialHomeActivity.class));
            }

            @Override
            public void onHaiTaoClick() {
                startActivity(new Intent(getActivity(), HaiTaoActivity.class));
            }

            @Override
            public void onGuideClick() {
                startActivity(new Intent(getActivity(), HelpAndServiceActivity.class));
            }

            @Override
            public void onYahooClick() {

                // Both need two subjects: with fewer the theme section they change is not built.
                if (homepageEntity.getData().getSubject() != null && homepageEntity.getData().getSubject().size() > 1) {
                    // themeAdapter is assigned after this section in showHomepage, but clicks
                    // arrive only after the whole build has run, so it is set whenever this guard
                    // passes.
                    classificationIndex = 0;
                    themeAdapter.setItems(new ArrayList<>(Collections.singletonList(homepageEntity.getData().getSubject().get(classificationIndex))));
                }
            }

            @Override
            public void onEbayClick() {
                if (homepageEntity.getData().getSubject() != null && homepageEntity.getData().getSubject().size() > 1) {
                    // Same as onYahooClick with index 1, so a later theme click passes
                    // classification_index 1.
                    classificationIndex = 1;
                    themeAdapter.setItems(new ArrayList<>(Collections.singletonList(homepageEntity.getData().getSubject().get(classificationIndex))));
                }
            }

            @Override
            public void onMercariClick() {
            }
        });
        delegateAdapter.addAdapter(headAdapter);
    }

    private void addBrandSection(DelegateAdapter delegateAdapter, String title, List<HomepageEntity.DataBean.BrandBean> list) {
        // A brand section is three stacked parts: a title, a grid and a "more" row of category 5.
        addTitleSection(delegateAdapter, title);
        addBrandList(delegateAdapter, list);
        // The empty SpecialBean is never read, because the category 5 branch uses only fixed
        // values.
        addMoreSection(delegateAdapter, new HomepageEntity.DataBean.SpecialBean(), 5);
    }

    private void addBrandList(DelegateAdapter delegateAdapter, List<HomepageEntity.DataBean.BrandBean> list) {
        // Three columns with setItemCount(9) and auto-expand off give at most three full rows.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setGap(UiUtils.dpToPx(10));
        gridLayoutHelper.setBgColor(Color.WHITE);
        gridLayoutHelper.setPaddingLeft(UiUtils.dpToPx(14));
        gridLayoutHelper.setPaddingRight(UiUtils.dpToPx(14));
        gridLayoutHelper.setMarginLeft(UiUtils.dpToPx(5));
        gridLayoutHelper.setMarginRight(UiUtils.dpToPx(5));
        gridLayoutHelper.setItemCount(9);
        gridLayoutHelper.setAutoExpand(false);
        HomepageBrandAdapter brandAdapter = new HomepageBrandAdapter(gridLayoutHelper, 5);

        // This trims the entity's own list in place. With 12 brands, i runs 11, 10, 9 and removes
        // three items, leaving indices 0 to 8. Starting from the end keeps the lower indices from
        // shifting during removal.
        if (null != list && list.size() > 9) {
            // Remove from the end so that exactly nine brands remain
            for (int i = list.size() - 1; i >= 9; i--) {
                list.remove(i);
            }
        }
        brandAdapter.setItems(list);
        brandAdapter.setListener(new IndexedCallback<HomepageEntity.DataBean.BrandBean>() {
            @Override
            public void onItem(HomepageEntity.DataBean.BrandBean brandBean, int value1, int value2) {
                Intent intent = new Intent();
                // Mode 2 sends a search keyword rather than a classifyId as mode 1 does, with the
                // platform fixed at "0".
                intent.putExtra("requestMode", 2);
                intent.putExtra("platform", "0");
                intent.putExtra("searchKey", brandBean.getA_keyword());
                PlatformIntentRouter.routeIntent(getActivity(), intent);
            }
        });
        delegateAdapter.addAdapter(brandAdapter);
    }

    private void addMoreSection(DelegateAdapter delegateAdapter, final HomepageEntity.DataBean.SpecialBean specialBean, int moreCategory) {
        SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
        linearLayoutHelper.setMarginLeft(UiUtils.dpToPx(5));
        linearLayoutHelper.setMarginRight(UiUtils.dpToPx(5));
        // View type 4; moreCategory decides what a click does.
        final HomepageMoreAdapter moreAdapter = new HomepageMoreAdapter(linearLayoutHelper, 4, moreCategory);
        moreAdapter.setListener(new IndexedCallback<Integer>() {
            @Override
            public void onItem(Integer data, int value1, int value2) {
                // The category is read back from the adapter when the click happens. Case 3 parses
                // specialBean's a_keyword the same way the special section does, case 5 opens
                // MainActivity page 1 with classification_index 2, and any other value does
                // nothing.
                switch (moreAdapter.getMoreCategory()) {
                    case 3:
                        HomepageEntity.DataBean.SpecialBean.A_KeywordBean a_keywordBean = JsonUtils.fromJson(specialBean.getA_keyword(), HomepageEntity.DataBean.SpecialBean.A_KeywordBean.class);
                        Intent intent = new Intent();
                        intent.putExtra("requestMode", 1);
                        intent.putExtra("platform", specialBean.getPlatform());
                        intent.putExtra("classifyId", a_keywordBean.getCid());
                        intent.putExtra("classifyName", specialBean.getA_title());
                        PlatformIntentRouter.routeIntent(getActivity(), intent);
                        break;
                    case 5:
                        Bundle bundle = new Bundle();
                        bundle.putInt("classification_index", 2);
                        MainActivity.navigateTo(getActivity(), 1, bundle);
                        break;
                }
            }
        });
        delegateAdapter.addAdapter(moreAdapter);
    }

    private void addTitleSection(DelegateAdapter delegateAdapter, String title) {
        SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
        linearLayoutHelper.setMarginTop(UiUtils.dpToPx(10));
        linearLayoutHelper.setMarginLeft(UiUtils.dpToPx(5));
        linearLayoutHelper.setMarginRight(UiUtils.dpToPx(5));
        // View type 2; the 10dp top margin separates the title from the section above it.
        delegateAdapter.addAdapter(new HomepageTitleAdapter(linearLayoutHelper, 2, title));
    }

    @OnClick({R.id.search_edit, R.id.search_chinese, R.id.search_original, R.id.message, R.id.side})
    public void onViewClicked(View view) {
        // One handler serves all five bound views. The intent is created up front, but only the
        // three search cases fill it in and use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.message:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.id.search_chinese:
                // Tapping a language marks it selected and searches in it at once. The selection
                // stays, so later taps on the edit box reuse it.
                searchOriginal.setSelected(false);
                searchChinese.setSelected(true);
                intent.putExtra("language", "chinese");
                startSearch(intent);
                break;
            case R.id.search_edit:
                // For example, after search_original has been tapped once, tapping the edit box
                // sends "original".
                intent.putExtra("language", searchOriginal.isSelected() ? "original" : "chinese");
                startSearch(intent);
                break;
            case R.id.search_original:
                searchOriginal.setSelected(true);
                searchChinese.setSelected(false);
                intent.putExtra("language", "original");
                startSearch(intent);
                break;
            case R.id.side:
                // Opens page 1 with a null bundle, unlike the theme and "more" clicks, which pass
                // a classification_index.
                MainActivity.navigateTo(getActivity(), 1, null);
                break;
        }
    }

    private void startSearch(Intent intent) {
        intent.setClass(getActivity(), SearchActivity.class);
        // Scene transition animations need API 21 or higher; older devices start the search screen
        // without an animation.
        if (Build.VERSION.SDK_INT >= 21) {
            // Each of the three search header views is paired with a transition name taken from
            // string resources.
            Pair<View, String> pair1 = new Pair<>(searchOriginal, getString(R.string.transitionHomeSearchOriginal));
            Pair<View, String> pair2 = new Pair<>(searchEdit, getString(R.string.transitionHomeSearchEdit));
            Pair<View, String> pair3 = new Pair<>(searchChinese, getString(R.string.transitionHomeSearchChinese));
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair1, pair2, pair3);
            startActivity(intent, compat.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels every running timer before the fragment goes, so none keeps ticking afterwards.
        if (countDownTimers.size() > 0) {
            for (CountDownTimer countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
        }
        countDownTimers.clear();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture reloads without the dialog; the load callback stops the indicator when
        // the result arrives.
        loadHomepage();
    }
}
