/*
 * Shows the current user's delivery cases as a paged list loaded through OrderApi.sendCase, and
 * passes each reply's data to the base class's onDataReceived. Each row offers three actions: the
 * original page in a web view, the item's details screen, and the order's details keyed by the
 * case id.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.CaseDeliverAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class DeliverProgressFragment extends RefreshLoadBaseFragment<CaseHandlingEntity.DataBean> {
    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return createDeliverAdapter();
    }

    protected CaseDeliverAdapter createDeliverAdapter() {
        CaseDeliverAdapter adapter = new CaseDeliverAdapter();
        adapter.setListener(new IndexedCallback<CaseHandlingEntity.DataBean>() {
            @Override
            public void onItem(CaseHandlingEntity.DataBean item, int position, int viewId) {
                // Any other view id reported by the adapter is ignored.
                switch (viewId) {
                    case R.id.original_page:
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("link", item.getW_link());
                        intent.putExtra("title", getString(R.string.original_page));
                        startActivity(intent);
                        break;
                    case R.id.include_goods:
                        Intent intent2 = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // Same mapping as the collect lists: W_cc is converted to a platform code,
                        // and W_jpnid is passed as the item.
                        intent2.putExtra("platform", RegionHelper.toPlatformCode(item.getW_cc()));
                        intent2.putExtra("item", item.getW_jpnid());
                        startActivity(intent2);
                        break;
                    case R.id.order_details:
                        Intent details = new Intent(getActivity(), OrderDetailsActivity.class);
                        // The order details screen gets only the case id.
                        details.putExtra("id", item.getId());
                        startActivity(details);
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String page) {
        // The tag stays true until the callback runs, and the dialog and spinner stop before the
        // reply is checked.
        recyclerView.setTag(true);
        OrderApi.getInstance().sendCase(ShaogoodApplication.currentUser.getId(),
                page, new ValueCallback<CaseHandlingEntity>() {
                    @Override
                    public void onValue(CaseHandlingEntity object) {
                        recyclerView.setTag(false);
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        // Any non-null reply has its data passed on as is. A null reply shows the
                        // failure toast only while this fragment is visible.
                        if (object != null) {
                            onDataReceived(object.getData());
                        } else if (getUserVisibleHint()) {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }
}
