/*
 * Lists bids that did not win, with an edit mode in which rows can be checked and deleted
 * together. Pages load through OrderApi.cancelBidding and follow the same loading flow as the
 * other bidding lists. The adapter and the header checkbox keep each other in sync: the adapter
 * reports whether every row is checked, and a checkbox click checks or unchecks all rows. Delete
 * joins the checked ids with commas and sends them with the "b" tag; on success the checked rows
 * are removed locally, the list reloads if it becomes empty, and a local UPDATE_STATE_NUMBER
 * broadcast is sent.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.BiddingUnAwardedAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.AdminBaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.List;

/**
 * <p>
 * 竞价未成功
 */
public class BiddingUnAwardedFragment extends AdminBaseFragment<BiddingStatusEntity.DataBean> {

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return buildAdapter();
    }

    /**
     * Only taps on the include_goods view are handled; every other view id is ignored.
     */
    protected BiddingUnAwardedAdapter buildAdapter() {
        BiddingUnAwardedAdapter adapter = new BiddingUnAwardedAdapter();
        adapter.setListener(new IndexedCallback<BiddingStatusEntity.DataBean>() {
            @Override
            public void onItem(BiddingStatusEntity.DataBean itemData, int position, int viewId) {
                switch (viewId) {
                    case R.id.include_goods://商品详情
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        intent.putExtra("platform", RegionHelper.toPlatformCode(itemData.getW_cc()));
                        intent.putExtra("item", itemData.getW_jpnid());
                        startActivity(intent);
                        break;
                }

            }
        });
        // The adapter reports whether every row is checked, and the header checkbox mirrors that
        // value.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean isAllChecked) {
                checkBox.setChecked(isAllChecked);
            }
        });
        return adapter;
    }

    /**
     * Edit mode from the base class turns the adapter's row checkboxes on or off.
     */
    @Override
    protected void onDeleteModeChanged(boolean isEditMode) {
        ((BiddingUnAwardedAdapter) getAdapter()).setCheckable(isEditMode);
    }

    /**
     * Header select-all box, bound by the generated view binding.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction_state;
    }

    @Override
    protected void loadPage(String key) {
        // The RecyclerView tag is true while the request runs and false once any response arrives.
        recyclerView.setTag(true);
        OrderApi.getInstance().cancelBidding(ShaogoodApplication.currentUser.getId(), key, new ValueCallback<BiddingStatusEntity>() {
            @Override
            public void onValue(BiddingStatusEntity entity) {

                recyclerView.setTag(false);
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
     * ids is a comma-separated list built in onViewClicked. On success the checked rows are
     * removed locally; if none remain, onRefresh reloads the list instead of showing an empty view
     * directly.
     */
    public void deleteItems(String ids) {
        loadingDialog.showLoading();
        OrderApi.getInstance().queryBasicsAlt(ShaogoodApplication.currentUser.getId(), ids, "b",
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        loadingDialog.dismissLoading();
                        if (entity != null) {
                            if (isSuccess(entity.getCode())) {
                                ((BiddingUnAwardedAdapter) getAdapter()).removeCheckedItems();
                                if (getAdapter().getItemCount() == 0) {
                                    onRefresh();
                                }
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                            }
                            // The server message is shown whether the code means success or
                            // failure.
                            SimpleToast.show(entity.getMsg());
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @OnClick({R.id.delete, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Checked ids 12, 15 and 20 become "12,15,20", with a comma between items only.
                // With no rows checked, the loop adds nothing and an empty string is passed on.
                List<BiddingStatusEntity.DataBean> checkedItems = ((BiddingUnAwardedAdapter) getAdapter()).getCheckedItems();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < checkedItems.size(); i++) {
                    ids.append(checkedItems.get(i).getId());
                    if (i != checkedItems.size() - 1) {
                        ids.append(",");
                    }
                }
                deleteItems(ids.toString());
                break;
            case R.id.checkbox:
                ((BiddingUnAwardedAdapter) getAdapter()).setAllChecked(checkBox.isChecked());
                break;
        }
    }
}
