/*
 * Lists bids that were not won, page by page from OrderApi.rejectBidding, and lets the user remove
 * selected ones. Row checkboxes appear only while the base class's delete mode is on, through
 * onDeleteModeChanged. The delete button joins the checked ids into a comma-separated string for
 * deleteSelected, which calls queryBasicsAlt and, on success, removes those rows and broadcasts
 * UPDATE_STATE_NUMBER.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.PaymentUnAwardedAdapter;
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

public class PaymentUnAwardedFragment extends AdminBaseFragment<BiddingStatusEntity.DataBean> {

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction_state;
    }

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return buildAdapter();
    }

    protected PaymentUnAwardedAdapter buildAdapter() {
        PaymentUnAwardedAdapter adapter = new PaymentUnAwardedAdapter();
        // Only a tap on the goods block opens a screen; other row clicks do nothing.
        adapter.setListener(new IndexedCallback<BiddingStatusEntity.DataBean>() {
            @Override
            public void onItem(BiddingStatusEntity.DataBean bean, int position, int viewId) {
                if (viewId == R.id.include_goods) {
                    Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                    intent.putExtra("platform", RegionHelper.toPlatformCode(bean.getW_cc()));
                    intent.putExtra("item", bean.getW_jpnid());
                    startActivity(intent);
                }
            }
        });
        // Keeps the header checkbox in step with the Boolean the adapter reports on selection
        // changes.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                checkBox.setChecked(value);
            }
        });
        return adapter;
    }

    @Override
    protected void loadPage(String pageNumber) {
        // Same in-flight tag as the other lists, cleared first thing in the callback below.
        recyclerView.setTag(true);

        OrderApi.getInstance().rejectBidding(ShaogoodApplication.currentUser.getId(), pageNumber, new ValueCallback<BiddingStatusEntity>() {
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

    /**
     * Takes the ids as one comma-separated string, as built in onViewClicked.
     */
    public void deleteSelected(String ids) {
        loadingDialog.showLoading();
        OrderApi.getInstance().queryBasicsAlt(ShaogoodApplication.currentUser.getId(), ids, "a", new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity object) {
                loadingDialog.hideLoading();
                if (object != null) {
                    if (isSuccess(object.getCode())) {
                        ((PaymentUnAwardedAdapter) getAdapter()).removeCheckedItems();
                        // When the last rows are removed the list reloads from the server instead
                        // of showing the empty state directly.
                        if (getAdapter().getItemCount() == 0) onRefresh();
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    }
                    // The server message is shown whether the call succeeded or not.
                    SimpleToast.show(object.getMsg());
                } else SimpleToast.showResource(R.string.load_fail);
            }
        });
    }


    /**
     * Turns row checkboxes on or off to follow the base class's delete mode.
     */
    @Override
    protected void onDeleteModeChanged(boolean value) {
        ((PaymentUnAwardedAdapter) getAdapter()).setCheckable(value);
    }


    @OnClick({R.id.checkbox, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                ((PaymentUnAwardedAdapter) getAdapter()).setAllChecked(checkBox.isChecked());
                break;
            case R.id.delete:
                List<BiddingStatusEntity.DataBean> checkedPositions = ((PaymentUnAwardedAdapter) getAdapter()).getCheckedItems();
                StringBuilder ids = new StringBuilder();
                // A comma goes between ids but not after the last; checked ids 12, 15 and 20 give
                // "12,15,20", and a single id gives just that id.
                for (int i = 0; i < checkedPositions.size(); i++) {
                    ids.append(checkedPositions.get(i).getId());
                    if (i != checkedPositions.size() - 1) ids.append(",");
                }
                deleteSelected(ids.toString());
                break;
        }
    }
}
