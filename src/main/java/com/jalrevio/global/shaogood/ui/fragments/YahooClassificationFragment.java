/*
 * Shows a two-pane category browser: a left list of top-level categories and, on the right, the
 * selected category's second-level headings, each followed by a grid of third-level items. Loading
 * the top list selects its first entry and chains into loading that entry's children. Tapping
 * another entry restyles the selection and reloads only the right pane. Both panes share one
 * loading dialog and the swipe-refresh spinner. Tapping any second- or third-level item opens a
 * category listing through PlatformIntentRouter.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ClassificationMainAdapter;
import com.jalrevio.global.shaogood.adapter.ClassificationSecondaryAdapter;
import com.jalrevio.global.shaogood.adapter.ClassificationThreeLevelAdapter;
import com.jalrevio.global.shaogood.api.ClassifyApi;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.entity.ClassAEntity;
import com.jalrevio.global.shaogood.entity.ClassBCEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.PlatformIntentRouter;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YahooClassificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * These view-type values are registered in the recycled view pool and passed to the
     * second-level and third-level adapters respectively.
     */
    private final int defaultMode = 0;
    private final int alternateMode = 1;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.classification)
    RecyclerView classification;
    @BindView(R.id.child_classification)
    RecyclerView childClassification;

    private ClassificationMainAdapter classificationAdapter;
    private DelegateAdapter childAdapter;
    /**
     * Holds the last successful top-level list and stays null until the first one arrives.
     */
    private List<ClassAEntity.DataBean> mainClassList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_child;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);

        // The top-level adapter is created here, and initView attaches its listener, so this
        // method has to run first. The load started below also needs childAdapter from initView by
        // the time its response arrives.
        classificationAdapter = new ClassificationMainAdapter();
        classification.setHasFixedSize(true);
        classification.setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
        classification.setAdapter(classificationAdapter);

        loadMainClassification();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        classificationAdapter.setListener(new IndexedCallback<ClassAEntity.DataBean>() {
            @Override
            public void onItem(ClassAEntity.DataBean dataBean, int position, int type) {

                // Restyles the tapped row and the row the adapter reports as selected, then
                // replaces the right pane with the tapped category's children.
                updateSelection(position,classificationAdapter.getSelectedPosition());



                loadSubClassification(dataBean.getId());
            }
        });


        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        childClassification.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 4 spare views are kept for view type 0 and up to 21 for view type 1, the values
        // given to the heading and grid adapters.
        viewPool.setMaxRecycledViews(defaultMode,4);
        viewPool.setMaxRecycledViews(alternateMode,21);
        childClassification.setRecycledViewPool(viewPool);
        childAdapter = new DelegateAdapter(virtualLayoutManager,true);
        childClassification.setAdapter(childAdapter);

    }

    /**
     * 加载一级分类
     */
    private void loadMainClassification(){
        // Moves the highlight back to row 0 and clears the list before requesting, so a reload
        // always starts from the first category.
        updateSelection(0,classificationAdapter.getSelectedPosition());
        classificationAdapter.setSelectedPosition(0);
        classificationAdapter.clearItems();
        loadingDialog.show();
        ClassifyApi.getInstance().getTopCategories("0", new ValueCallback<ClassAEntity>() {
            @Override
            public void onValue(ClassAEntity classAEntity) {
                if (classAEntity != null && classAEntity.getData() != null){
                    mainClassList = classAEntity.getData();
                    // A non-empty list marks its first entry selected and loads its children, and
                    // that response closes the dialog and spinner. An empty list has no follow-up
                    // request, so they are closed here.
                    if (mainClassList.size() > 0){
                        mainClassList.get(0).setSelect(true);
                        loadSubClassification(mainClassList.get(0).getId());
                    }else {
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                    }
                    classificationAdapter.setItems(mainClassList);
                }
                else {
                    // A null response or null data shows the load-failure toast and leaves the
                    // left pane cleared.
                    SimpleToast.showResource(R.string.load_fail);
                    loadingDialog.dismiss();
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 加载子分类
     */
    private void loadSubClassification(String pid){
        // The right pane is emptied up front, so a failed request leaves it blank instead of
        // showing the previous category.
        childAdapter.clear();
        loadingDialog.show();
        ClassifyApi.getInstance().getSubCategories("0", pid, new ValueCallback<ClassBCEntity>() {
            @Override
            public void onValue(ClassBCEntity classBCEntity) {
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);
                if (classBCEntity != null && classBCEntity.getData() != null){
                    List<ClassBCEntity.DataBean> dataBeanList = classBCEntity.getData();
                    // Each second-level entry becomes its own single-row adapter holding a
                    // one-item list. A three-column grid adapter follows it only when its child
                    // list is non-null. For two entries where only the first has children, the
                    // pane holds three sub-adapters: heading, grid, heading.
                    for (int i = 0 ; i < dataBeanList.size(); i++){

                        //二级分类
                        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                        ClassificationSecondaryAdapter secondaryAdapter = new ClassificationSecondaryAdapter(layoutHelper,defaultMode);
                        secondaryAdapter.setItems(new ArrayList<ClassBCEntity.DataBean>(Collections.singletonList(dataBeanList.get(i))));
                        secondaryAdapter.setListener(new IndexedCallback<ClassBCEntity.DataBean>() {
                            @Override
                            public void onItem(ClassBCEntity.DataBean model, int position, int type) {
                                openClassify(model.getW_name_tw(),model.getW_categoryid());
                            }
                        });
                        childAdapter.addAdapter(secondaryAdapter);

                        //三级分类
                        if (dataBeanList.get(i).getSon_category() != null){
                            // The grid has 20 of horizontal gap and 20 of left and right margin.
                            // Auto-expand is off, so a short last row keeps the column width.
                            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                            gridLayoutHelper.setHGap(20);
                            gridLayoutHelper.setMarginLeft(20);
                            gridLayoutHelper.setMarginRight(20);
                            gridLayoutHelper.setAutoExpand(false);
                            ClassificationThreeLevelAdapter threeLevelAdapter = new ClassificationThreeLevelAdapter(gridLayoutHelper,alternateMode);
                            threeLevelAdapter.setItems(dataBeanList.get(i).getSon_category());
                            threeLevelAdapter.setListener(new IndexedCallback<ClassBCEntity.DataBean.SonCategoryBean>() {
                                @Override
                                public void onItem(ClassBCEntity.DataBean.SonCategoryBean model, int position, int type) {
                                    openClassify(model.getW_name_tw(),model.getW_categoryid());
                                }
                            });
                            childAdapter.addAdapter(threeLevelAdapter);
                        }

                    }
                }else {
                    SimpleToast.showResource(R.string.load_fail);
                }
                // This runs on success and on failure alike, so the pane redraws either with the
                // new sub-adapters or empty.
                childAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both second- and third-level taps end here with that item's w_name_tw and w_categoryid.
     * requestMode and platform are the same fixed values, 1 and "0", on every call.
     */
    private void openClassify(String name,String categoriesId){
        Intent categoriesIntent = new Intent();
        categoriesIntent.putExtra("requestMode", 1);
        categoriesIntent.putExtra("platform", "0");
        categoriesIntent.putExtra("classifyId", categoriesId);
        categoriesIntent.putExtra("classifyName", name);
        PlatformIntentRouter.routeIntent(getActivity(), categoriesIntent);
    }

    /**
     * 更新状态
     * @param newPosition 新的状态
     * @param oldPosition  旧的状态
     */
    private void updateSelection(int newPosition, int oldPosition) {
        // A visible old row is restyled directly to unselected at size 14. If it is not laid out,
        // notifyItemChanged has the adapter rebind it instead.
        BaseRecyclerViewAdapter.BaseRecyclerViewHolder oldHolder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) classification.findViewHolderForLayoutPosition(oldPosition);
        if (null != oldHolder) {
            oldHolder.getTextView(R.id.tv).setSelected(false);
            oldHolder.getTextView(R.id.tv).setTextSize(14);
        } else {
            classificationAdapter.notifyItemChanged(oldPosition);
        }

        // The new row gets the same treatment, selected at size 16. For example, tapping row 3
        // while row 0 is selected shrinks row 0 to 14 and enlarges row 3 to 16.
        BaseRecyclerViewAdapter.BaseRecyclerViewHolder newHolder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) classification.findViewHolderForLayoutPosition(newPosition);
        if (null != newHolder) {
            newHolder.getTextView(R.id.tv).setSelected(true);
            newHolder.getTextView(R.id.tv).setTextSize(16);

        } else {
            classificationAdapter.notifyItemChanged(newPosition);
        }
    }

    @Override
    public void onRefresh() {
        // With no top-level items, or no item at the selected position, the whole browser reloads.
        // Otherwise only the selected category's children are fetched again.
        if (classificationAdapter.getItemCount() == 0 || classificationAdapter.getItem(classificationAdapter.getSelectedPosition()) == null){
            loadMainClassification();
        }else{
            loadSubClassification(classificationAdapter.getItem(classificationAdapter.getSelectedPosition()).getId());
        }
    }
}
