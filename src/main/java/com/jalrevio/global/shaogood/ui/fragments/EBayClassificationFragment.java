/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and, for
 * the selected entry, a sectioned panel of its sub-categories and their children on the right.
 * Loading the top list selects its first entry and chains straight into the sub-category request.
 * Tapping a top entry or pulling to refresh re-runs only that second request. Both requests share
 * the loading dialog and the refresh spinner, so each path that ends a load has to dismiss them.
 * Tapping any sub-category or child hands a search intent to PlatformIntentRouter.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.ClassifyApi;
import com.jalrevio.global.shaogood.adapter.ClassificationMainAdapter;
import com.jalrevio.global.shaogood.adapter.ClassificationSecondaryAdapter;
import com.jalrevio.global.shaogood.adapter.ClassificationThreeLevelAdapter;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.entity.ClassAEntity;
import com.jalrevio.global.shaogood.entity.ClassBCEntity;
import com.jalrevio.global.shaogood.view.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EBayClassificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.classification)
    RecyclerView classification;
    @BindView(R.id.child_classification)
    RecyclerView childClassification;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private ClassificationMainAdapter mainAdapter;
    /**
     * Holds the last top-level list returned by the server, and the same list instance is handed
     * to mainAdapter.
     */
    private List<ClassAEntity.DataBean> categoryList;
    private DelegateAdapter delegateAdapter;

    /**
     * These view-type keys are passed to the sub-adapters and also key the recycled view pool
     * limits, so header rows and grid cells are recycled separately.
     */
    private final int defaultViewType = 0;
    private final int secondaryViewType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_child;
    }

    /**
     * Creates mainAdapter and starts the first load; initView sets a listener on mainAdapter, so
     * this method must run before it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        mainAdapter = new ClassificationMainAdapter();
        classification.setHasFixedSize(true);
        classification.setItemAnimator(new DefaultItemAnimator());
        classification.setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
        classification.setAdapter(mainAdapter);
        loadMainCategories();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Moves the highlight from the row currently reported as selected to the tapped row, then
        // replaces the right panel with the tapped category's sub-categories.
        mainAdapter.setListener(new IndexedCallback<ClassAEntity.DataBean>() {
            @Override
            public void onItem(ClassAEntity.DataBean item, int adapterPosition, int position) {
                updateItemSelection(adapterPosition, mainAdapter.getSelectedPosition());
                loadSecondaryCategories(item.getId());
            }
        });

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        childClassification.setLayoutManager(virtualLayoutManager);

        // The pool keeps up to 4 spare header views (type 0) and 21 spare grid cells (type 1) for
        // reuse.
        RecyclerView.RecycledViewPool childViewPool = new RecyclerView.RecycledViewPool();
        childClassification.setRecycledViewPool(childViewPool);
        //设置最大缓存
        childViewPool.setMaxRecycledViews(defaultViewType, 4);
        childViewPool.setMaxRecycledViews(secondaryViewType, 21);
        // The true flag tells vlayout that the sub-adapters report consistent view types, so the
        // values 0 and 1 reach the pool unchanged.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        childClassification.setAdapter(delegateAdapter);
    }

    private void loadMainCategories() {
        //重置选中状态后加载主分类,默认选中第一项并加载其二级分类
        updateItemSelection(0, mainAdapter.getSelectedPosition());
        mainAdapter.setSelectedPosition(0);
        mainAdapter.clearItems();
        // On success the dialog stays open and the sub-category callback started below closes it;
        // it is closed here only when the list is empty or the request fails.
        loadingDialog.show();
        ClassifyApi.getInstance().getTopCategories("5", new ValueCallback<ClassAEntity>() {
            @Override
            public void onValue(ClassAEntity object) {
                // A null response or null data counts as a failure and shows the load-failed
                // toast; an empty list is not a failure but leaves the right panel as it was.
                if (object != null && object.getData() != null) {
                    categoryList = object.getData();
                    if (categoryList.size() > 0) {
                        // Sets the first item's own select flag in addition to the adapter's
                        // selected position set above.
                        categoryList.get(0).setSelect(true);
                        loadSecondaryCategories(categoryList.get(0).getId());
                    } else {
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                    }
                    // Runs after the sub-category request is issued; on the empty branch it still
                    // installs the empty list.
                    mainAdapter.setItems(categoryList);
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                    loadingDialog.dismiss();
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Clears all sub-adapters first, so a failed request leaves the panel empty. It then adds one
     * single-row header adapter per sub-category and, when that sub-category has children, a
     * three-column grid after it. Example: two sub-categories where only the first has 5 children
     * give three sub-adapters: a header, a grid of two rows, and a header.
     */
    private void loadSecondaryCategories(final String classifyId) {
        delegateAdapter.clear();
        loadingDialog.show();
        ClassifyApi.getInstance().getSubCategories("5", classifyId, new ValueCallback<ClassBCEntity>() {
            @Override
            public void onValue(ClassBCEntity object) {
                // Closing both indicators before checking the result covers success and failure
                // alike, and also ends a load that loadMainCategories started.
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);
                if (object != null && object.getData() != null) {
                    List<ClassBCEntity.DataBean> data = object.getData();
                    for (int i = 0; i < data.size(); i++) {
                        ClassificationSecondaryAdapter secondaryAdapter = new ClassificationSecondaryAdapter(new SingleLayoutHelper(), defaultViewType);
                        // Each header adapter holds exactly one entry, wrapped in a mutable list.
                        secondaryAdapter.setItems(new ArrayList<>(Collections.singletonList(data.get(i))));
                        secondaryAdapter.setListener(new IndexedCallback<ClassBCEntity.DataBean>() {
                            @Override
                            public void onItem(ClassBCEntity.DataBean item, int adapterPosition, int position) {
                                startClassifyResult(item.getW_name_tw(), item.getW_categoryid());
                            }
                        });

                        delegateAdapter.addAdapter(secondaryAdapter);
                        if (data.get(i).getSon_category() != null) {
                            // Three columns with 20-unit gaps and side margins; for example, four
                            // children fill one row of three and start a second row.
                            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                            gridLayoutHelper.setHGap(20);
                            gridLayoutHelper.setMarginLeft(20);
                            gridLayoutHelper.setMarginRight(20);
                            gridLayoutHelper.setAutoExpand(false);

                            ClassificationThreeLevelAdapter threeAdapter = new ClassificationThreeLevelAdapter(gridLayoutHelper, secondaryViewType);
                            threeAdapter.setItems(data.get(i).getSon_category());
                            threeAdapter.setListener(new IndexedCallback<ClassBCEntity.DataBean.SonCategoryBean>() {
                                @Override
                                public void onItem(ClassBCEntity.DataBean.SonCategoryBean item, int adapterPosition, int position) {
                                    startClassifyResult(item.getW_name_tw(), item.getW_categoryid());
                                }
                            });

                            delegateAdapter.addAdapter(threeAdapter);
                        }
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
                // Runs on both branches, so after a failure the cleared panel is redrawn empty.
                delegateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Header rows and grid cells both land here with the display name and category id; the intent
     * names no component, and PlatformIntentRouter receives it as built.
     */
    private void startClassifyResult(String name, String id) {
        //进入到分类搜索界面
        Intent intent = new Intent();
        intent.putExtra("requestMode", 1);
        intent.putExtra("platform", "5");
        intent.putExtra("classifyId", id);
        intent.putExtra("classifyName", name);
        PlatformIntentRouter.routeIntent(getActivity(), intent);
    }

    /**
     * A visible row is restyled in place: it loses selection at 14 text size, or gains it at 16.
     * An off-screen row, whose holder lookup returns null, is only marked changed so it is rebound
     * when shown. When both positions are equal, the row is first cleared and then selected again.
     */
    private void updateItemSelection(int adapterPosition, int selectedPosition) {
        BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder1 = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder)
                classification.findViewHolderForLayoutPosition(selectedPosition);
        if (null != holder1) {
            holder1.getTextView(R.id.tv).setSelected(false);
            holder1.getTextView(R.id.tv).setTextSize(14);
        } else {
            mainAdapter.notifyItemChanged(selectedPosition);
        }

        BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder2 = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder)
                classification.findViewHolderForLayoutPosition(adapterPosition);
        if (null != holder2) {
            holder2.getTextView(R.id.tv).setSelected(true);
            holder2.getTextView(R.id.tv).setTextSize(16);
        } else {
            mainAdapter.notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Reloads everything when the left list is empty or has no item at the selected position;
     * otherwise it reloads only the selected category's right panel.
     */
    @Override
    public void onRefresh() {
        if (mainAdapter.getItemCount() == 0 || mainAdapter.getItem(mainAdapter.getSelectedPosition()) == null) {
            loadMainCategories();
            return;
        }
        loadSecondaryCategories(mainAdapter.getItem(mainAdapter.getSelectedPosition()).getId());
    }
}
