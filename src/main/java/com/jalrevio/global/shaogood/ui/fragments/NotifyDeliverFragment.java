/*
 * Shows a paged list of case items for one warehouse and lets the user pick several and go on to a
 * delivery-information screen. Two radio buttons switch deliverType between "0" and "1", and each
 * switch reloads the list through onRefresh, which ends in loadPage passing that type to
 * OrderApi.noticeCase. The adapter reports its selection state back to the header checkbox, and
 * the checkbox pushes its own state to every row. Broadcast actions arriving in onAction refresh
 * the per-warehouse counts in the button labels and drop rows once delivery has been requested for
 * them.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.NotifyDeliverAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.DeliverInformationActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.ArrayList;

/**
 * 通知发货
 */

public class NotifyDeliverFragment extends RefreshLoadBaseFragment<CaseHandlingEntity.DataBean> implements ActionListener {


    /**
     * Header select-all box, kept in step with the adapter through the selection listener set in
     * buildAdapter.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.japan)
    RadioButton japanButton;
    @BindView(R.id.usa)
    RadioButton usaButton;

    /**
     * Made visible in initData, so the bottom action bar shows from the start.
     */
    @BindView(R.id.delete_group)
    protected Group deleteGroup;

    // 0：日本仓库，1：美国仓库
    private String deliverType;

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return buildAdapter();
    }

    protected NotifyDeliverAdapter buildAdapter() {
        NotifyDeliverAdapter adapter = new NotifyDeliverAdapter();
        // Row clicks arrive with the row's bean and the id of the tapped view; only the goods
        // block, the original-page link and the order-details link start screens, and any other id
        // does nothing.
        adapter.setListener(new IndexedCallback<CaseHandlingEntity.DataBean>() {
            @Override
            public void onItem(CaseHandlingEntity.DataBean bean, int position, int viewId) {
                switch (viewId) {
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // The bean's w_cc value goes through RegionHelper to get the code sent as
                        // the platform extra.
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
                    case R.id.order_details:
                        intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Rows are checkable the whole time in this fragment, so the select-all box and the action
        // button work without a separate mode.
        adapter.setCheckable(true);
        // The adapter calls back with a Boolean whenever the row selection changes, and the header
        // box mirrors that value.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                checkBox.setChecked(value);
            }
        });
        return adapter;
    }

    /**
     * Loads one page for the current deliverType; the base class supplies the page number.
     */
    @Override
    protected void loadPage(String pageNumber) {
        // The tag stays true while a request is in flight and is set back to false first thing in
        // the callback.
        recyclerView.setTag(true);
        OrderApi.getInstance().noticeCase(ShaogoodApplication.currentUser.getId(), deliverType, pageNumber, new ValueCallback<CaseHandlingEntity>() {
            @Override
            public void onValue(CaseHandlingEntity object) {
                recyclerView.setTag(false);
                // Every response, failed or not, hides the loading dialog and stops the
                // pull-to-refresh spinner before the result is looked at.
                loadingDialog.hideLoading();
                refreshLayout.setRefreshing(false);
                // A null result means the request failed; the failure toast appears only while
                // this fragment is visible, so a background tab stays silent.
                if (object != null) {
                    onDataReceived(object.getData());
                } else if (getUserVisibleHint()) SimpleToast.showResource(R.string.load_fail);
            }
        });
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);

        // Subscribes to the two action strings handled in onAction.
        registerActions("REFRESH_STATE_NUMBER", "NOTICE_DELIVER_GOODS");

        // The first load uses type "0".
        deliverType = "0";

        deleteGroup.setVisibility(View.VISIBLE);
        radioGroup.setVisibility(View.VISIBLE);

        // Each label is the formatted string with the user's stored count filled in, and the
        // bracketed count built from brackets_1_s is passed as the part to highlight in the color
        // resource; the USA label below follows the same pattern with getNoticeUsa.
        japanButton.setText(UiUtils.buildHighlightSpannable(String.format(getString(R.string.japan_bid_arrived_1_s), ShaogoodApplication.currentUser.getNoticeJpn()), getResources().getColor(R.color.color_aa112d), null, String.format(getString(R.string.brackets_1_s), ShaogoodApplication.currentUser.getNoticeJpn())));
        usaButton.setText(UiUtils.buildHighlightSpannable(String.format(getString(R.string.usa_bid_arrived_1_s), ShaogoodApplication.currentUser.getNoticeUsa()), getResources().getColor(R.color.color_aa112d), null, String.format(getString(R.string.brackets_1_s), ShaogoodApplication.currentUser.getNoticeUsa())));
    }


    @OnClick({R.id.checkbox, R.id.delete, R.id.japan, R.id.usa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                ((NotifyDeliverAdapter) getAdapter()).setAllChecked(checkBox.isChecked());
                break;
            case R.id.delete:
                ArrayList<CaseHandlingEntity.DataBean> checkedItems = ((NotifyDeliverAdapter) getAdapter()).getCheckedItems();
                // An empty selection shows the same hint as a mixed selection and opens nothing.
                if (checkedItems.size() > 0) {
                    for (int i = 0; i < checkedItems.size(); i++) {
                        // Every checked item must share the first item's w_receive_place; for
                        // places A, A, B the loop fails at i = 2, shows the hint and returns
                        // before any screen opens.
                        if (!TextUtils.equals(checkedItems.get(0).getW_receive_place(), checkedItems.get(i).getW_receive_place())) {
                            CustomToast.showResource(R.string.select_warehouse_error_hint);
                            return;
                        }
                    }
                    Intent intent = new Intent(getActivity(), DeliverInformationActivity.class);
                    // The checked beans travel to the next screen as one JSON string under
                    // "goodsJson".
                    intent.putExtra("goodsJson", JsonUtils.toJsonList(checkedItems));
                    startActivity(intent);
                } else {
                    CustomToast.showResource(R.string.select_warehouse_error_hint);
                }
                break;
            case R.id.japan:
                // The type changes before the refresh, so the reload fetches pages for the newly
                // chosen warehouse.
                deliverType = "0";
                onRefresh();
                break;
            case R.id.usa:
                deliverType = "1";
                onRefresh();
                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "REFRESH_STATE_NUMBER":
                // Same label building as in initData, but the counts come from the intent's
                // noticeJpn and noticeUsa extras instead of the stored user.
                japanButton.setText(UiUtils.buildHighlightSpannable(String.format(getString(R.string.japan_bid_arrived_1_s), intent.getStringExtra("noticeJpn")), getResources().getColor(R.color.color_aa112d), null, String.format(getString(R.string.brackets_1_s), intent.getStringExtra("noticeJpn"))));
                usaButton.setText(UiUtils.buildHighlightSpannable(String.format(getString(R.string.usa_bid_arrived_1_s), intent.getStringExtra("noticeUsa")), getResources().getColor(R.color.color_aa112d), null, String.format(getString(R.string.brackets_1_s), intent.getStringExtra("noticeUsa"))));
                break;
            case "NOTICE_DELIVER_GOODS":
                ((NotifyDeliverAdapter) getAdapter()).removeCheckedItems();
                if (getAdapter().getItemCount() == 0) emptyGroup.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_handling_child;
    }

}
