/*
 * Shows the user's won bids as a paged list and lets them act on each row. loadPage asks
 * OrderApi.resubmitBidding for one page and hands the result to the inherited onDataReceived. Row
 * taps go through the adapter listener: the goods block, the original page and the recharge button
 * each start an activity. The accession button opens a bonus dialog, then a second confirm, and
 * only then calls deleteBasics. A successful delete drops the row, shows the empty view when no
 * rows are left, and sends a local UPDATE_STATE_NUMBER broadcast.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BiddingWinningBidAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.RechargeActivity;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;

public class BiddingWinningBidFragment extends RefreshLoadBaseFragment<BiddingStatusEntity.DataBean> {

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return createWinningBidAdapter();
    }

    /**
     * Builds the concrete adapter and attaches the row listener to it; createAdapter only returns
     * it under the base type.
     */
    protected BiddingWinningBidAdapter createWinningBidAdapter() {
        final BiddingWinningBidAdapter adapter = new BiddingWinningBidAdapter();
        adapter.setListener(new IndexedCallback<BiddingStatusEntity.DataBean>() {

            @Override
            public void onItem(final BiddingStatusEntity.DataBean item, final int position, final int viewId) {
                // Any view id not listed below is ignored.
                switch (viewId) {
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // The platform extra is worked out from the item's w_cc through
                        // RegionHelper, and the item extra carries w_jpnid.
                        intent.putExtra("platform", RegionHelper.toPlatformCode(item.getW_cc()));
                        intent.putExtra("item", item.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.original_page:
                        Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                        intent2.putExtra("link", item.getW_link());
                        intent2.putExtra("title", getString(R.string.original_page));
                        startActivity(intent2);
                        break;
                    case R.id.recharge:
                        startActivity(new Intent(getActivity(), RechargeActivity.class));
                        break;
                    case R.id.accession_event:
                        ShaogoodDialogs.showBonusConfirm(getActivity(), new DialogCallback<Integer>() {

                            @Override
                            public void accept(Dialog dialog, Integer integer) {
                                // The bonus dialog only picks ee_info: "20" when it returns the
                                // determine id, otherwise an empty string. In both cases the flow
                                // goes on to the removal confirm.
                                String ee_info = (integer == R.id.determine) ? "20" : "";
                                removeBid(item, ee_info, position);
                            }
                        });
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String page) {
        // The tag is true while a page request is in flight and is set back to false first thing
        // in the callback.
        recyclerView.setTag(true);
        OrderApi.getInstance().resubmitBidding(ShaogoodApplication.currentUser.getId(),
                page, new ValueCallback<BiddingStatusEntity>() {

                    @Override
                    public void onValue(@Nullable BiddingStatusEntity entity) {
                        recyclerView.setTag(false);
                        // The loading dialog and the refresh spinner are stopped whatever the
                        // outcome.
                        loadingDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        if (entity != null) {
                            onDataReceived(entity.getData());
                        } else if (getUserVisibleHint()) {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * Asks the user a second time before removing. ee_info is passed through unchanged to
     * deleteBasics, and position is the adapter index captured when the row was tapped.
     */
    private void removeBid(final BiddingStatusEntity.DataBean item,
                           final String ee_info, final int position) {
        ShaogoodDialogs.showJoinQueueConfirm(getActivity(), new DialogCallback<Integer>() {
            @Override
            public void accept(Dialog dialog, Integer integer) {
                // Any button other than determine closes the dialog without sending a request.
                if (integer == R.id.determine) {
                    loadingDialog.show();
                    OrderApi.getInstance().deleteBasics(ShaogoodApplication.currentUser.getId(),
                            item.getId(), ee_info, new ValueCallback<BasicsEntity>() {
                                @Override
                                public void onValue(@Nullable BasicsEntity entity) {
                                    loadingDialog.dismiss();
                                    if (entity != null) {
                                        // When the server code is not a success nothing is
                                        // removed, but the server message is still shown below.
                                        if (isSuccess(entity.getCode())) {
                                            ((BiddingWinningBidAdapter) getAdapter()).removeItem(position);
                                            if (getAdapter().getItemCount() == 0) {
                                                // Turns on the empty view once the last row has been
                                                // removed locally, without reloading.
                                                emptyGroup.setVisibility(View.VISIBLE);
                                            }
                                            // Sends a local broadcast with action
                                            // UPDATE_STATE_NUMBER after every successful removal.
                                            LocalBroadcastManager.getInstance(getActivity())
                                                    .sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                                        }
                                        SimpleToast.show(entity.getMsg());
                                    } else {
                                        // A null entity means the request itself failed.
                                        SimpleToast.showResource(R.string.load_fail);
                                    }
                                }
                            });
                }
            }
        });
    }
}
