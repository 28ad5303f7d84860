/*
 * Paged list screen with pull-to-refresh and load-on-scroll. Subclasses supply the adapter, fetch
 * a page in loadData, and report the result through onDataLoaded. page starts at 1 and advances
 * only after a non-empty page is added. An empty page clears hasMore, and a refresh resets both
 * and clears the list before asking for page 1 again. A boolean in the recycler view's tag gates
 * near-bottom loading and the bottom loading dialog. The empty view follows the first page, and
 * its button opens the main screen.
 */
package com.jalrevio.global.shaogood.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.util.Logger;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @description: 下拉刷新和上滑加载
 */
public abstract class RefreshLoadBaseActivity<T> extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BottomListenerRecyclerView.OnScrollBottomListener {

    @BindView(R.id.toolbar)
    protected ShaogoodToolbar toolbar;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    protected BottomListenerRecyclerView recyclerView;
    @BindView(R.id.empty_group)
    protected Group emptyGroup;
    @BindView(R.id.empty_text)
    protected TextView emptyText;
    @BindView(R.id.empty_btn)
    TextView enptyBtn;

    private int page = 1;
    private BaseRecyclerViewAdapter<T> adapter;
    private boolean hasMore = true;

    private boolean showEmptyView = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this) .statusBarDarkFont(true) .init();
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollBottomListener(this);
        // The tag must be a Boolean before the scroll callbacks run, since they unbox it directly.
        recyclerView.setTag(false);
        //给recyclerView设置适配器
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog.showLoading();
        // A NullPointerException from loadData is only logged, so the screen keeps running when a
        // subclass fetch throws it.
        try {
            loadData(String.valueOf(page));
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        }
        //空视图点击
        enptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RefreshLoadBaseActivity.this, MainActivity.class).putExtra("currentPage",0));
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_load;
    }

    protected abstract BaseRecyclerViewAdapter<T> createAdapter();

    protected abstract void loadData(String page);

    @Override
    public void onReachBottom() {
        // Shows the loading dialog only when the tag is true; nothing is loaded here.
        if ((boolean) recyclerView.getTag()) {
            loadingDialog.showLoading();
        }
    }

    @Override
    public void onNearBottom() {
        // Loads only while the tag is false and the last page was not empty; each call requests
        // the current page number, which onDataLoaded advances.
        if (!(boolean) recyclerView.getTag() && hasMore) {
            try {
                loadData(String.valueOf(page));
            } catch (NullPointerException e) {
                Logger.logError(e.getMessage());
            }
        }
    }

    @Override
    public void onRefresh() {
        hasMore = true;
        page = 1;
        adapter.clearItems();
        try {
            loadData(String.valueOf(page));
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * 数据加载完成 需要在子类中调用方法
     *
     * @param data 数据
     */
    protected void onDataLoaded(List<T> data) {
        // Empty-view visibility is decided only for the first page: after a refresh, missing data
        // shows it, while later empty pages leave it as it is.
        if (page == 1) {
            if (showEmptyView && (data == null || data.size() == 0)) {
                emptyGroup.setVisibility(View.VISIBLE);
            } else {
                emptyGroup.setVisibility(View.GONE);
            }
        }
        if (data != null) {
            if (data.size() == 0) {
                //没有更多数据了
                hasMore = false;
            } else {
                // page advances only on non-empty data: if pages 1 and 2 bring items, page becomes
                // 3, and an empty page 3 then stops further loads until a refresh.
                adapter.addItems(data);
                page++;
            }
        } else {
            // A null result counts as a failure: a toast is shown and page and hasMore stay
            // unchanged, so the next near-bottom call requests the same page again.
            SimpleToast.showResource(R.string.load_fail);
        }
    }

    protected void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }
}
