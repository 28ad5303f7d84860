/*
 * Shows a paged list of closed cases with an edit mode for selecting and deleting items. The base
 * fragment drives paging and calls loadPage, which fetches a page through OrderApi.finishCase and
 * passes the data to onDataReceived. Taps on row parts open commodity or order details. The
 * select-all checkbox and the adapter's selection callback keep the box and the item checks in
 * step. The delete button removes checked items from the adapter, and onDeleteModeChanged shows or
 * hides the item checkboxes.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.AuctionCloseAdapter;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.AdminBaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderDetailsActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class AuctionCloseFragment extends AdminBaseFragment<CaseHandlingEntity.DataBean> {

    /**
     * The select-all box, which the adapter's selection callback also updates.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * The delete button. The shared layout fragment_case_handling_child is used, and initData sets
     * its label.
     */
    @BindView(R.id.delete)
    Button button;

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        // The casts to AuctionCloseAdapter elsewhere in this class rely on getAdapter returning
        // the adapter built here.
        return createCloseAdapter();
    }

    protected AuctionCloseAdapter createCloseAdapter() {
        AuctionCloseAdapter adapter = new AuctionCloseAdapter();

        adapter.setListener(new IndexedCallback<CaseHandlingEntity.DataBean>() {
            @Override
            public void onItem(CaseHandlingEntity.DataBean item, int position, int viewId) {
                // The view id inside the row chooses the destination; taps on any other ids are
                // ignored.
                switch (viewId) {
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // The row's getW_cc value is converted by RegionHelper.toPlatformCode for
                        // the details screen, and getW_jpnid is passed as the item.
                        intent.putExtra("platform", RegionHelper.toPlatformCode(item.getW_cc()));
                        intent.putExtra("item", item.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.order_details:
                        Intent intent1 = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent1.putExtra("id",item.getId());
                        // Only this list sends "finish" = "1"; the shipped list opens the same
                        // screen without it.
                        intent1.putExtra("finish", "1");
                        startActivity(intent1);
                        break;
                }
            }
        });

        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean all) {
                // The adapter reports whether every item is checked, so checking items one by one
                // can tick or untick the select-all box.
                checkBox.setChecked(all);
            }
        });

        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_handling_child;
    }

    @Override
    protected void loadPage(String pageNum) {
        // The RecyclerView tag marks a request in flight. It is true here and set back to false in
        // the callback whatever the result.
        recyclerView.setTag(true);
        // currentUser is dereferenced, so a page can load only while a user is set.
        OrderApi.getInstance().finishCase(ShaogoodApplication.currentUser.getId(), pageNum, new ValueCallback<CaseHandlingEntity>() {
            @Override
            public void onValue(CaseHandlingEntity object) {
                recyclerView.setTag(false);
                // The loading dialog and the refresh spinner are cleared on both success and
                // failure.
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);

                if (object != null) {
                    onDataReceived(object.getData());
                } else if (getUserVisibleHint()) {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    @Override
    protected void onDeleteModeChanged(boolean editMode) {
        ((AuctionCloseAdapter) getAdapter()).setCheckable(editMode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        button.setText(R.string.delete);
    }

    @OnClick({R.id.checkbox, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                ((AuctionCloseAdapter) getAdapter()).setAllChecked(checkBox.isChecked());
                break;
            case R.id.delete:
                ((AuctionCloseAdapter) getAdapter()).removeCheckedItems();
                break;
        }
    }
}
