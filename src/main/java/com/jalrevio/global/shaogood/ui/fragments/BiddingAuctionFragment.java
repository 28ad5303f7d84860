/*
 * Shows the user's bids that are still under auction as a refreshable list, loading each page from
 * OrderApi and passing the rows to the base class through onDataReceived. Taps inside a row arrive
 * from the adapter with the tapped view's id, and that id picks the action: confirm and cancel the
 * bid, open the original page, raise the bid, or open commodity details. Raising and cancelling
 * each send a request tagged "b" and, on success, update or remove the affected row in place.
 * Every request shows loadingDialog first and dismisses it in its callback. The adapter's timers
 * are cancelled when the fragment is destroyed.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BiddingAuctionAdapter;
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

/**
 * <p>
 * 竞拍状态
 */
public class BiddingAuctionFragment extends RefreshLoadBaseFragment<BiddingStatusEntity.DataBean> {

    /**
     * Gives the base class the adapter from buildAdapter, which also attaches the item listener.
     */
    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return buildAdapter();
    }

    /**
     * One listener serves every row; the row position it receives is captured in the dialog
     * callbacks, so the later network response knows which row to redraw or remove.
     */
    protected BiddingAuctionAdapter buildAdapter() {
        BiddingAuctionAdapter adapter = new BiddingAuctionAdapter();
        adapter.setListener(new IndexedCallback<BiddingStatusEntity.DataBean>() {
            @Override
            public void onItem(BiddingStatusEntity.DataBean bean, int position, int viewId) {
                // viewId is the id of the child view that was tapped; ids not listed here fall
                // through and do nothing.
                switch (viewId) {
                    case R.id.handle_tv:
                        // The bid is cancelled only when the dialog reports R.id.cancel; any other
                        // value closes without a request.
                        ShaogoodDialogs.showCancelAuctionConfirm(getActivity(), new DialogCallback<Integer>() {
                            @Override
                            public void accept(Dialog dialog, Integer value) {
                                if (value == R.id.cancel) {
                                    cancelBid(bean, position);
                                }
                            }
                        });
                        break;
                    case R.id.original_page:
                        // Opens the row's w_link in WebViewActivity under the "link" extra, titled
                        // with the original_page string.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("link", bean.getW_link());
                        intent.putExtra("title", getString(R.string.original_page));
                        startActivity(intent);
                        break;
                    case R.id.add_money://加价
                        // The dialog returns the edited row; the position is stored on it because
                        // the response callback in submitBid only receives the row.
                        ShaogoodDialogs.showAddMoneyDialog(bean, getActivity(), new DialogCallback<BiddingStatusEntity.DataBean>() {
                            @Override
                            public void accept(Dialog dialog, BiddingStatusEntity.DataBean itemData) {
                                itemData.setPosition(position);
                                submitBid(dialog, itemData);
                            }
                        });
                        break;
                    case R.id.include_goods://商品详情
                        Intent intentDetails = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // w_cc is mapped to a platform code by RegionHelper and w_jpnid is passed
                        // as the item id.
                        intentDetails.putExtra("platform", RegionHelper.toPlatformCode(bean.getW_cc()));
                        intentDetails.putExtra("item", bean.getW_jpnid());
                        startActivity(intentDetails);
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String key) {

        // The RecyclerView tag is true while a page request is in flight and is set back to false
        // when any response arrives, including a null one.
        recyclerView.setTag(true);
        OrderApi.getInstance().submitBidding(ShaogoodApplication.currentUser.getId(), key, new ValueCallback<BiddingStatusEntity>() {
            @Override
            public void onValue(BiddingStatusEntity entity) {
                recyclerView.setTag(false);
                // Loading and refresh indicators are cleared before the result is checked, so they
                // stop on failure as well as on success.
                loadingDialog.dismissLoading();
                refreshLayout.setRefreshing(false);

                if (entity != null) {
                    onDataReceived(entity.getData());
                } else if (getUserVisibleHint()){
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    /**
     * Sends the new maximum bid together with w_ykj, the "b" tag and w_zplp_jp. The dialog is
     * dismissed only on success, so on a failed code it stays open with the user's entry.
     */
    private void submitBid(Dialog dialog, BiddingStatusEntity.DataBean itemData) {
        loadingDialog.showLoading();
        OrderApi.getInstance().saveBasicsPart(ShaogoodApplication.currentUser.getId(), itemData.getId(), itemData.getNewW_maxpay_jp(),
                itemData.getW_ykj(), "b", itemData.getW_zplp_jp(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        loadingDialog.dismissLoading();
                        if (entity != null) {
                            if (isSuccess(entity.getCode())) {
                                dialog.dismiss();
                                // The new maximum replaces w_maxpay_jp only when it is non-empty,
                                // so an empty entry keeps the old value; the row at the stored
                                // position is then redrawn.
                                if (!TextUtils.isEmpty(itemData.getNewW_maxpay_jp()))
                                    itemData.setW_maxpay_jp(itemData.getNewW_maxpay_jp());
                                ((BiddingAuctionAdapter) getAdapter()).updateItem(itemData.getPosition(), itemData);
                            }
                            // The server message is shown for both success and failure codes.
                            SimpleToast.show(entity.getMsg());
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * position is the row index captured when the row was tapped and is used to remove that row
     * once the server confirms.
     */
    private void cancelBid(BiddingStatusEntity.DataBean itemData, int position) {
        loadingDialog.showLoading();
        OrderApi.getInstance().queryBasics(ShaogoodApplication.currentUser.getId(), itemData.getId(), "b",
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        loadingDialog.dismissLoading();
                        if (entity != null) {
                            if (isSuccess(entity.getCode())) {
                                ((BiddingAuctionAdapter) getAdapter()).removeItem(position);
                                // When the last row is removed, the empty view is shown directly
                                // without reloading.
                                if (getAdapter().getItemCount() == 0) {
                                    emptyGroup.setVisibility(View.VISIBLE);
                                }
                                // Sends a local broadcast with action UPDATE_STATE_NUMBER so any
                                // receiver registered for it can react to the changed list.
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                            }
                            SimpleToast.show(entity.getMsg());
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the adapter's timers are cancelled so they stop with the
        // fragment.
        super.onDestroy();
        ((BiddingAuctionAdapter) getAdapter()).cancelTimers();
    }
}
