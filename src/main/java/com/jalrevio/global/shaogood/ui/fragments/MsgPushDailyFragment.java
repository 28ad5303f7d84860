/*
 * Lists the current user's messages of one type, page by page. newInstance stores the type in the
 * fragment arguments. Each time the base class calls loadPage, that type, the user's email and the
 * page number go to MessageApi, and the inner list of the reply goes to onDataReceived.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.os.Bundle;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.MsgPushDailyAdapter;
import com.jalrevio.global.shaogood.api.MessageApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.MessageListEntity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * One message tab: the paged messages of the "type" argument ("0" notification, "1" logistics,
 * "2" system bulletin, "3" daily push). A row shows the whole message, so a tap does nothing.
 */
public class MsgPushDailyFragment extends RefreshLoadBaseFragment<MessageListEntity.DataBeanX.DataBean> {

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment; a plain field would be lost.
     */
    public static MsgPushDailyFragment newInstance(String type) {
        MsgPushDailyFragment fragment = new MsgPushDailyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerViewAdapter<MessageListEntity.DataBeanX.DataBean> createAdapter() {
        MsgPushDailyAdapter adapter = new MsgPushDailyAdapter();
        adapter.setListener(new IndexedCallback<MessageListEntity.DataBeanX.DataBean>() {
            @Override
            public void onItem(MessageListEntity.DataBeanX.DataBean item, int position, int viewId) {
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String page) {
        // The tag is true while this request is out and false once any reply arrives.
        recyclerView.setTag(true);
        // The user's messages of the type, by the account email as on the other bms calls.
        MessageApi.getInstance().loadMessageList(getArguments().getString("type"), ShaogoodApplication.currentUser.getEmail(), page, new ValueCallback<MessageListEntity>() {
            @Override
            public void onValue(MessageListEntity object) {
                recyclerView.setTag(false);
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);
                if (object != null) {
                    // The rows are the inner data list of the reply's data object.
                    onDataReceived(object.getData().getData());
                } else if (getUserVisibleHint()) {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }
}
