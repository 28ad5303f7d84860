/*
 * Lets the user walk down a classification tree and returns the chosen entry. initView reads the
 * "platform" extra and gives the adapter a tap listener. initData seeds the list with an "all"
 * item and loads the top level. Each tap trims or extends the adapter's path and calls
 * loadClassify for the tapped entry's children, and the result is appended through addItems. The
 * determine button returns the adapter's selected entry as "classifyId" and "classifyName" with
 * RESULT_OK, then finishes.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.SelectClassifyAdapter;
import com.jalrevio.global.shaogood.api.ClassifyApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.entity.SelectClassifyListEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SelectClassifyActivity extends BaseActivity {
    @BindView(R.id.rv_classify)
    RecyclerView recyclerView;
    /**
     * Holds both the current path and the selected entry; the activity reads the selection from
     * here and keeps none of its own.
     */
    private SelectClassifyAdapter adapter;
    /**
     * Sent with every list request. It is null when the launching intent has no "platform" extra.
     */
    private String platform;


    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Makes the loading dialog that each loadClassify call shows non-cancellable.
        loadingDialog.setCancelEnabled(false);
        platform = getIntent().getStringExtra("platform");

        adapter = new SelectClassifyAdapter();
        adapter.setListener(new IndexedCallback<SelectClassifyListEntity>() {
            @Override
            public void onItem(SelectClassifyListEntity item, int index, int type) {
                // Types 0 and 1 are handled the same way: items after the tapped index are
                // removed, the tapped item is selected, and its children are requested. Type 2
                // adds a new main item built from the tapped one, removes the second-level items,
                // then requests children. Any other type is ignored.
                switch (type) {
                case 0:
                    adapter.removeItemsAfter(index);
                    adapter.selectItem(index);
                    loadClassify(item.getClassifyID());
                    break;
                case 1:
                    adapter.removeItemsAfter(index);
                    adapter.selectItem(index);
                    loadClassify(item.getClassifyID());
                    break;
                case 2:
                    adapter.addMainItem(SelectClassifyListEntity.newEntity(item));
                    adapter.removeSecondItems();
                    loadClassify(item.getClassifyID());
                    break;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter.addAllItem();
        // An empty id requests the top level of the tree.
        loadClassify("");
    }

    @OnClick({R.id.toolbar, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_close:
                finish();
                break;
            case R.id.determine:
                // With nothing selected, the tap does nothing and the screen stays open.
                if (adapter.getSelectedEntity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("classifyId", adapter.getSelectedEntity().getClassifyID());
                    intent.putExtra("classifyName", adapter.getSelectedEntity().getClassifyName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_classify;
    }

    /**
     * Shows the loading dialog before the request. The callback hides it and appends the returned
     * list, so results from consecutive taps are added in the order their callbacks arrive.
     */
    private void loadClassify(String classifyId) {
        loadingDialog.showLoading();
        ClassifyApi.getInstance().getSelectClassifyList(platform, classifyId,
                new ValueCallback<List<SelectClassifyListEntity>>() {
                    @Override
                    public void onValue(List<SelectClassifyListEntity> data) {
                        loadingDialog.hideLoading();
                        adapter.addItems(data);
                    }
                });
    }
}
