/*
 * Lists the user's bids page by page from OrderApi.confirmBidding and offers two actions per row.
 * Raising a bid opens a dialog; the value it returns is sent with saveBasicsPart and, on success,
 * written back into the same row. Cancelling asks for confirmation, calls queryBasics, removes the
 * row and broadcasts UPDATE_STATE_NUMBER so listeners can refresh their counts. The adapter runs
 * timers, which onDestroy cancels.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.PaymentAuctionAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;

public class PaymentAuctionFragment extends RefreshLoadBaseFragment<BiddingStatusEntity.DataBean> {

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return buildAdapter();
    }

    protected PaymentAuctionAdapter buildAdapter() {
        PaymentAuctionAdapter adapter = new PaymentAuctionAdapter();
        // Dispatches row clicks by the id of the tapped view; ids not listed here are ignored.
        adapter.setListener(new IndexedCallback<BiddingStatusEntity.DataBean>() {
            @Override
            public void onItem(final BiddingStatusEntity.DataBean bean, final int position, int viewId) {
                switch (viewId) {
                    case R.id.add_money:
                        // The dialog hands back the bean to send; storing the clicked position on
                        // it lets payAuction find the row to update when the reply arrives.
                        ShaogoodDialogs.showAddMoneyDialog(bean, getActivity(), new DialogCallback<BiddingStatusEntity.DataBean>() {
                            @Override
                            public void accept(Dialog dialog, BiddingStatusEntity.DataBean dataBean) {
                                dataBean.setPosition(position);
                                payAuction(dialog, dataBean);
                            }
                        });
                        break;
                    case R.id.handle_tv:
                        // The callback receives the id of the dialog button pressed, and only
                        // R.id.cancel goes on to cancel the bid.
                        ShaogoodDialogs.showCancelAuctionConfirm(getActivity(), new DialogCallback<Integer>() {
                            @Override
                            public void accept(Dialog dialog, Integer viewId) {
                                if (viewId == R.id.cancel) cancelBid(bean, position);
                            }
                        });
                        break;
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        intent.putExtra("platform", RegionHelper.toPlatformCode(bean.getW_cc()));
                        intent.putExtra("item", bean.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.original_page:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("link", bean.getW_link());
                        intent.putExtra("title", getString(R.string.original_page));
                        startActivity(intent);
                        break;
                }
            }
        });
        return adapter;
    }

    /**
     * Sends the new maximum from getNewW_maxpay_jp together with w_ykj, w_zplp_jp and the fixed
     * "a" argument.
     */
    private void payAuction(final Dialog dialog, final BiddingStatusEntity.DataBean dataBean) {
        // Every reply hides this loading dialog before anything else.
        loadingDialog.showLoading();
        OrderApi.getInstance().saveBasicsPart(ShaogoodApplication.currentUser.getId(), dataBean.getId(), dataBean.getNewW_maxpay_jp(), dataBean.getW_ykj(), "a", dataBean.getW_zplp_jp(), new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity object) {
                loadingDialog.hideLoading();
                if (object != null) {
                    // The input dialog is dismissed only on success, so after a rejected request
                    // it stays open; the server message is shown in both cases.
                    if (isSuccess(object.getCode())) {
                        dialog.dismiss();
                        // An empty new value leaves the old maximum in place, while a non-empty
                        // one replaces it before the row is redrawn at the stored position.
                        if (!TextUtils.isEmpty(dataBean.getNewW_maxpay_jp()))
                            dataBean.setW_maxpay_jp(dataBean.getNewW_maxpay_jp());
                        ((PaymentAuctionAdapter) getAdapter()).updateItem(dataBean.getPosition(), dataBean);
                    }
                    SimpleToast.show(object.getMsg());
                } else SimpleToast.showResource(R.string.load_fail);
            }
        });
    }


    /**
     * Cancels one bid through queryBasics with the fixed "a" argument.
     */
    private void cancelBid(BiddingStatusEntity.DataBean bean, final int position) {
        loadingDialog.showLoading();
        OrderApi.getInstance().queryBasics(ShaogoodApplication.currentUser.getId(), bean.getId(), "a", new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity object) {
                loadingDialog.hideLoading();
                if (object != null) {
                    if (isSuccess(object.getCode())) {
                        ((PaymentAuctionAdapter) getAdapter()).removeItem(position);
                        if (getAdapter().getItemCount() == 0) emptyGroup.setVisibility(View.VISIBLE);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    }
                    SimpleToast.show(object.getMsg());
                } else SimpleToast.showResource(R.string.load_fail);
            }
        });
    }

    /**
     * Same loading pattern as the other list fragments: the tag is true during the request, the
     * loading views are reset first, and the failure toast shows only when visible.
     */
    @Override
    protected void loadPage(String pageNumber) {
        recyclerView.setTag(true);
        OrderApi.getInstance().confirmBidding(ShaogoodApplication.currentUser.getId(), pageNumber, new ValueCallback<BiddingStatusEntity>() {
            @Override
            public void onValue(BiddingStatusEntity object) {
                recyclerView.setTag(false);
                loadingDialog.hideLoading();
                refreshLayout.setRefreshing(false);
                if (object != null) {
                    onDataReceived(object.getData());
                } else if (getUserVisibleHint()) SimpleToast.showResource(R.string.load_fail);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Timers held by the adapter are stopped once the fragment is destroyed.
        super.onDestroy();
        ((PaymentAuctionAdapter) getAdapter()).cancelAllTimers();
    }
}
