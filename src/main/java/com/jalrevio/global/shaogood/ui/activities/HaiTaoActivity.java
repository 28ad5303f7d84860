/*
 * Lists the notices of type "1" page by page and opens a tapped notice's title and HTML text in
 * LocalWebViewActivity. The base class asks for each page through loadData and gets the rows back
 * through onDataLoaded, while the adapter from createAdapter reports taps through its
 * IndexedCallback.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;

import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.HaiTaoAdapter;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseActivity;
import com.jalrevio.global.shaogood.entity.NoticeEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * 海淘攻略: the paged notices of type "1", each row opening its text like a home-page notice.
 */
public class HaiTaoActivity extends RefreshLoadBaseActivity<NoticeEntity.DataBean> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set after super.initView, so the base activity's view setup has already run.
        toolbar.setTitleText(R.string.overseas_strategy);
    }

    @Override
    protected BaseRecyclerViewAdapter<NoticeEntity.DataBean> createAdapter() {
        HaiTaoAdapter adapter = new HaiTaoAdapter();
        adapter.setListener(new IndexedCallback<NoticeEntity.DataBean>() {
            @Override
            public void onItem(NoticeEntity.DataBean item, int position, int viewId) {
                LocalWebViewActivity.openNotice(HaiTaoActivity.this, item.getW_title(), item.getW_content());
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(String page) {
        // The recycler view's tag is true while this request is out and false again once any
        // reply, failed or not, comes back.
        recyclerView.setTag(true);
        HomeApi.getInstance().loadNotice("1", page, new ValueCallback<NoticeEntity>() {
            @Override
            public void onValue(NoticeEntity result) {
                recyclerView.setTag(false);
                loadingDialog.dismissLoading();
                refreshLayout.setRefreshing(false);
                // A null result means the request failed: the toast is shown and no rows are
                // passed on, with the loading and refresh indicators already stopped above.
                if (result != null) {
                    onDataLoaded(result.getData());
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    @OnClick(R.id.toolbar_return)
    public void onViewClicked() {
        // HaiTaoActivity_ViewBinding attaches this to the toolbar_return view.
        finish();
    }
}
