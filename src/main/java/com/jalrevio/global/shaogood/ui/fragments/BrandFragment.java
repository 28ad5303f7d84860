/*
 * Lists brand names grouped under index letters and lets the user jump between groups with a side
 * letter bar. loadBrands clears the list, fetches a JSON object from ClassifyApi, and turns each
 * non-empty array under "data" into a section through addBrandSection. Each section adds two
 * sub-adapters to the DelegateAdapter: a single letter header, then a linear list of brand titles.
 * The letters list holds one entry per adapter row in the same order, so a letter's index in it is
 * the row to scroll to. Pull-to-refresh reloads everything, and it is paused while the side bar is
 * being touched.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BrandItemAdapter;
import com.jalrevio.global.shaogood.adapter.BrandLetterAdapter;
import com.jalrevio.global.shaogood.api.ClassifyApi;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.entity.BrandListEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.SideIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.website_list)
    RecyclerView websiteList;
    @BindView(R.id.website_side)
    SideIndexBar websiteSide;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Holds every section's sub-adapters in order and is cleared on each reload.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * letterType and itemType serve both as the sub-adapters' item types and as keys in the
     * recycled view pool.
     */
    private final int letterType = 0;
    private final int itemType = 1;
    /**
     * Holds one entry per row, in row order: for each section the header letter, then each brand
     * title. Example: A, Adidas, Asics, B, Burberry, where "B" sits at index 3, the B header's
     * row.
     */
    private List<String> letters;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        letters = new ArrayList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        websiteList.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 4 spare header views and 15 spare brand views for reuse.
        viewPool.setMaxRecycledViews(letterType, 4);
        viewPool.setMaxRecycledViews(itemType, 15);
        websiteList.setRecycledViewPool(viewPool);

        // Passing true lets sub-adapters that report the same item type share view holders from
        // the pool set up above.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        websiteList.setAdapter(delegateAdapter);

        websiteSide.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter, int index) {
                // Stops any ongoing fling first so it cannot carry the list away from the jump
                // target.
                websiteList.stopScroll();
                ((VirtualLayoutManager) Objects.requireNonNull(websiteList.getLayoutManager()))
                        .scrollToPositionWithOffset(letters.indexOf(letter), 0);
            }
        });

        websiteSide.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pull-to-refresh is turned back on once the finger lifts or the gesture is
                // cancelled.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    refreshLayout.setEnabled(true);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pull-to-refresh is turned off on touch down so a vertical drag along the bar
                    // does not start a refresh.
                    refreshLayout.setEnabled(false);
                }
                // Returning false leaves the touch to the SideIndexBar's own handling.
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // loadBrands uses letters and delegateAdapter, which are created in initData, so initData
        // must run before this.
        loadingDialog.show();
        loadBrands();
    }

    private void loadBrands() {
        // Clearing before the request keeps a refresh from stacking duplicate sections, and the
        // notify removes old rows while loading.
        letters.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
        ClassifyApi.getInstance().getCategoryNames(
                new ValueCallback<String>() {

                    @Override
                    public void onValue(@Nullable String value) {
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        // A null or empty response shows load_fail. A response that is not a
                        // success shows the server's own message instead.
                        if (!TextUtils.isEmpty(value)) {
                            if (HomeApi.getInstance().isSuccess(value)) {
                                try {
                                    // 封装数据
                                    final JSONObject jsonObject = new JSONObject(value);
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    // Each key under "data" becomes one section, in the order
                                    // keys() yields them.
                                    final Iterator<String> iterator = object.keys();
                                    while (iterator.hasNext()) {
                                        JSONArray jsonArray = object.getJSONArray(iterator.next());
                                        List<BrandListEntity.DataBean.Bean> list = JsonUtils
                                                .fromJsonList(jsonArray.toString(),
                                                        BrandListEntity.DataBean.Bean.class);
                                        // Empty arrays are skipped, so addBrandSection always has
                                        // a first brand to take its letter from.
                                        if (list.size() > 0) {
                                            addBrandSection(delegateAdapter, list);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A parse error shows load_fail, but sections added before the
                                    // error stay in the list.
                                    SimpleToast.showResource(R.string.load_fail);
                                }
                            } else {
                                SimpleToast.show(HomeApi.getInstance().getMessage(value));
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * Appends one header and one brand list to the adapter and records their rows in letters in
     * the same order. Both adapters share one listener, so tapping the header starts a search for
     * the letter itself.
     */
    private void addBrandSection(DelegateAdapter delegateAdapter, List<BrandListEntity.DataBean.Bean> list) {
        final IndexedCallback<String> listener = new IndexedCallback<String>() {

            @Override
            public void onItem(String text, int position, int viewId) {
                Intent intent = new Intent();
                // Every tap builds the same search intent with the tapped text as searchKey and
                // leaves the choice of target screen to PlatformIntentRouter.
                intent.putExtra("requestMode", 2);
                intent.putExtra("platform", "0");
                intent.putExtra("searchKey", text);
                PlatformIntentRouter.routeIntent(getActivity(), intent);
            }
        };
        // The header letter is the first character of the first brand's title, for example
        // "Adidas" gives "A", whatever the JSON key was.
        String letter = list.get(0).getW_title().substring(0, 1);
        letters.add(letter);
        BrandLetterAdapter brandLetterAdapter = new BrandLetterAdapter(new com.alibaba.android.vlayout.layout.SingleLayoutHelper(), letterType);
        brandLetterAdapter.setItems(Collections.singletonList(letter));
        brandLetterAdapter.setListener(listener);
        delegateAdapter.addAdapter(brandLetterAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        // The linear helper is told how many rows to lay out: one per brand in this section.
        gridLayoutHelper.setItemCount(list.size());
        // Indents brand rows 30 pixels from the left so they sit inside their header.
        gridLayoutHelper.setMarginLeft(30);
        BrandItemAdapter brandItemAdapter = new BrandItemAdapter(gridLayoutHelper, itemType);
        brandItemAdapter.setListener(listener);
        List<String> brands = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each title goes into both lists so letters stays lined up with the adapter rows.
            letters.add(list.get(i).getW_title());
            brands.add(list.get(i).getW_title());
        }
        brandItemAdapter.setItems(brands);
        delegateAdapter.addAdapter(brandItemAdapter);
    }

    @Override
    public void onRefresh() {
        loadBrands();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand;
    }
}
