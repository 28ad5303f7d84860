/*
 * Base fragment that pages a list into a pull-to-refresh recycler view. Subclasses supply the
 * adapter and the loadPage request, and pass each result back through onDataReceived. pageIndex
 * holds the next page to request, and hasMore stops further loads after an empty page. onRefresh
 * resets both so loading starts again from page 1. When the fragment is not visible, the page-1
 * list is kept in items and only handed to the adapter once setUserVisibleHint reports it visible,
 * with dataAppended preventing a second hand-over.
 */
package com.jalrevio.global.shaogood.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.content.LocalBroadcastManager;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新加载基类片段
 * @param <T>数据类型
 */
public abstract class RefreshLoadBaseFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BottomListenerRecyclerView.OnScrollBottomListener {
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    protected BottomListenerRecyclerView recyclerView;
    @BindView(R.id.empty_group)
    protected Group emptyGroup;
    @BindView(R.id.empty_btn)
    TextView enptyBtn;//空页面按钮

    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 是否还有更多
     */
    private boolean hasMore = true;
    /**
     * 数据是否追加
     */
    private boolean dataAppended = false;
    /**
     * 是否显示空视图
     */
    private boolean showEmptyView = true;
    /**
     * 数据
     */
    private List<T> items;
    /**
     * 适配器
     */
    private BaseRecyclerViewAdapter<T> adapter;

    /**
     * Called once in initData; every received page is appended to the adapter it returns.
     */
    protected abstract BaseRecyclerViewAdapter<T> createAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_load;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        items = new ArrayList<>();
        adapter = createAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollBottomListener(this);
        // The tag must hold a Boolean, because onReachBottom and onNearBottom cast it; with false,
        // near-bottom events may load more and reach-bottom events do nothing.
        recyclerView.setTag(false);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading dialog is shown only when the fragment is currently visible to the user.
        if (getUserVisibleHint()) {
            loadingDialog.show();
        }
        // Requests the current page, page 1 on first load; a NullPointerException thrown from the
        // subclass's loadPage is logged instead of crashing the view setup.
        try {
            loadPage(String.valueOf(pageIndex));
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        }

        // The empty-state button broadcasts a local close request, then opens the main screen at
        // index 0.
        enptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭Fragment所在的Activity
                LocalBroadcastManager.getInstance(getActivity())
                        .sendBroadcast(new Intent("CLOSE_FRAGMENT_ACTIVITY"));
                //跳转首页
                MainActivity.navigateTo(getActivity(), 0, null);
            }
        });
    }

    @Override
    public void onReachBottom() {
        // The dialog shows only if the Boolean tag is true; with the false set in initData, this
        // does nothing.
        boolean isReachBottom = (boolean) recyclerView.getTag();
        if (isReachBottom) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNearBottom() {
        boolean isReachBottom = (boolean) recyclerView.getTag();
        // pageIndex advances only inside onDataReceived, so each near-bottom event before a
        // response arrives requests the same page number again.
        if (!isReachBottom && hasMore) {
            try {
                loadPage(String.valueOf(pageIndex));
            } catch (NullPointerException e) {
                Logger.logError(e.getMessage());
            }
        }
    }

    @Override
    public void onRefresh() {
        hasMore = true;
        pageIndex = 1;

        // Clearing dataAppended below lets setUserVisibleHint hand fresh page-1 data to the
        // adapter again.
        adapter.clearItems();
        // 首页请求失败时数据可能为空
        if (items != null) {
            items.clear();
        }
        dataAppended = false;
        try {
            loadPage(String.valueOf(pageIndex));
        } catch (NullPointerException e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * 数据请求回调
     * @param data 数据list
     */
    protected void onDataReceived(List<T> data) {
        // Only page 1 replaces items, keeping the received list itself, and decides the empty
        // view. For example, an empty page 1 with showEmptyView true shows the empty group and
        // also sets hasMore to false below.
        if (pageIndex == 1) {
            items = data;
            if (showEmptyView && (data == null || data.size() == 0)) {
                emptyGroup.setVisibility(View.VISIBLE);
            } else {
                emptyGroup.setVisibility(View.GONE);
            }
        }

        // An empty list ends paging, and a null list shows a load-failure toast when visible,
        // leaving pageIndex unchanged so the same page is asked for next. For example, page 1 with
        // 20 items while visible adds 20 rows and moves pageIndex to 2.
        if (data != null) {
            if (data.size() == 0) {
                hasMore = false;
            } else {
                // When the fragment is hidden, pageIndex still advances but nothing is added to
                // the adapter here; for page 1, setUserVisibleHint adds items later.
                if (getUserVisibleHint()) {
                    dataAppended = true;
                    adapter.addItems(data);
                }
                pageIndex++;
            }
        } else {
            if (getUserVisibleHint()) {
                SimpleToast.showResource(R.string.load_fail);
            }
        }
    }

    /**
     * 设置是否需要显示空视图
     * @param showEmptyView 显示,不显示
     */
    protected void setShowEmptyView(boolean showEmptyView) {
        // Takes effect only at the next page-1 result, since onDataReceived reads it only then.
        this.showEmptyView = showEmptyView;
    }

    /**
     * 加载各自页面的请求，实现页面不同的请求数据
     * @param tag 页码
     */
    protected abstract void loadPage(String tag);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pushes the stored page-1 list once when the fragment becomes visible, but only if the
        // adapter exists, is still empty and nothing was appended yet; the adapter is null before
        // initData runs.
        if (isVisibleToUser
                && adapter != null
                && !dataAppended
                && adapter.getItemCount() == 0
                && items != null) {
            dataAppended = true;
            adapter.addItems(items);
        }
    }

    /**
     * Returns null until initData has created the adapter.
     */
    public BaseRecyclerViewAdapter<T>  getAdapter() {
        return adapter;
    }
}
