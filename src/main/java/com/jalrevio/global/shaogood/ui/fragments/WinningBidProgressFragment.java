/*
 * Lists the current user's case-handling records, paging them in from OrderApi.storeCase, and
 * routes taps on a row's child views to other screens. The base class calls createAdapter for the
 * adapter and calls loadPage with a page string for each load. Each response ends the loading and
 * refresh state and, when present, is passed to onDataReceived.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.CaseWinningBidAdapter;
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

public class WinningBidProgressFragment extends RefreshLoadBaseFragment<CaseHandlingEntity.DataBean> {

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return createWinningBidAdapter();
    }

    /**
     * Builds the typed adapter and attaches the tap listener. createAdapter returns it widened to
     * the base type.
     */
    protected CaseWinningBidAdapter createWinningBidAdapter() {
        CaseWinningBidAdapter caseWinningBidAdapter = new CaseWinningBidAdapter();
        caseWinningBidAdapter.setListener(new IndexedCallback<CaseHandlingEntity.DataBean>() {
            @Override
            public void onItem(CaseHandlingEntity.DataBean model, int position, int type) {
                // type is the id of the tapped child view. Goods opens product details by platform
                // code and W_jpnid. Order details opens OrderDetailsActivity with the row id.
                // Original page loads W_link in the web view under the original-page title. Other
                // ids do nothing.
                switch (type) {
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        //这个参数是 W_cc 请见RegionHelper介绍
                        intent.putExtra("platform", RegionHelper.toPlatformCode(model.getW_cc()));
                        intent.putExtra("item", model.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.order_details:
                        Intent intentOrder = new Intent(getActivity(), OrderDetailsActivity.class);
                        intentOrder.putExtra("id", model.getId());
                        startActivity(intentOrder);
                        break;
                    case R.id.original_page:
                        Intent intentWeb = new Intent(getActivity(), WebViewActivity.class);
                        intentWeb.putExtra("link", model.getW_link());
                        intentWeb.putExtra("title", getString(R.string.original_page));
                        startActivity(intentWeb);
                        break;
                }
            }
        });
        return caseWinningBidAdapter;
    }


    @Override
    protected void loadPage(String page) {
        // The RecyclerView's tag holds true from here until the response arrives and is reset to
        // false on both success and failure.
        recyclerView.setTag(true);
        // The request is made for ShaogoodApplication.currentUser, so a user must be set before
        // any page loads.
        OrderApi.getInstance()
                .storeCase(ShaogoodApplication.currentUser.getId(), page, new ValueCallback<CaseHandlingEntity>() {
                    @Override
                    public void onValue(CaseHandlingEntity caseWinningBidEntity) {
                        recyclerView.setTag(false);
                        loadingDialog.dismiss();
                        // The dialog and spinner are closed before the null check, so a failed
                        // load does not leave them showing.
                        refreshLayout.setRefreshing(false);
                        if (caseWinningBidEntity != null) {
                            onDataReceived(caseWinningBidEntity.getData());
                        } else {
                            // A null response means the load failed. The toast appears only while
                            // the fragment is marked visible to the user, so a hidden page fails
                            // silently.
                            if (getUserVisibleHint()) {
                                SimpleToast.showResource(R.string.load_fail);
                            }
                        }
                    }
                });
    }
}
