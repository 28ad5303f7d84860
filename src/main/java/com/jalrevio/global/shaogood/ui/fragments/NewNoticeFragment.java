/*
 * Shows one tab of paged notices. newInstance stores the notice type in the fragment's arguments,
 * loadPage sends that type and the requested page to HomeApi, and a non-null reply goes to the
 * base class's onDataReceived. The adapter from createAdapter opens a tapped notice's title and
 * content in LocalWebViewActivity. The list's tag is true while a request is out and false once
 * its answer arrives.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.os.Bundle;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.NoticeAdapter;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.entity.NoticeEntity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * One notice tab: the paged notices of the "type" argument ("2" latest, "1" overseas strategy,
 * "0" historical rate). A row opens its text like a home-page notice.
 */
public class NewNoticeFragment extends RefreshLoadBaseFragment<NoticeEntity.DataBean> {

    /**
     * The type goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment and loadPage reads it back.
     */
    public static NewNoticeFragment newInstance(String type) {
        NewNoticeFragment fragment = new NewNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerViewAdapter<NoticeEntity.DataBean> createAdapter() {
        NoticeAdapter adapter = new NoticeAdapter();
        adapter.setListener(new IndexedCallback<NoticeEntity.DataBean>() {
            @Override
            public void onItem(NoticeEntity.DataBean item, int position, int viewId) {
                LocalWebViewActivity.openNotice(getActivity(), item.getW_title(), item.getW_content());
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String page) {
        // Marks the list as waiting on a request; the reply callback sets it back to false whether
        // or not data came.
        recyclerView.setTag(true);
        HomeApi.getInstance().loadNotice(getArguments().getString("type"), page, new ValueCallback<NoticeEntity>() {
            @Override
            public void onValue(NoticeEntity object) {
                recyclerView.setTag(false);
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);
                // A null reply ends the loading without new data, and the failure toast appears
                // only while this tab is the one the user sees, so tabs loaded off screen fail
                // silently.
                if (object != null) {
                    onDataReceived(object.getData());
                } else if (getUserVisibleHint()) {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }
}
