/*
 * Shows a paged list of shipped cases. The refresh-and-load base class calls loadPage with a page
 * number, and this class fetches the page through OrderApi.sentCase for the current user and
 * passes the data to onDataReceived. A single item listener opens commodity details, the item's
 * original page in a web view, or order details, depending on which part of the row was tapped.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.AuctionShippedAdapter;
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

public class AuctionShippedFragment extends RefreshLoadBaseFragment<CaseHandlingEntity.DataBean> {


    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return createShippedAdapter();
    }

    protected AuctionShippedAdapter createShippedAdapter() {
        AuctionShippedAdapter adapter = new AuctionShippedAdapter();

        adapter.setListener(new IndexedCallback<CaseHandlingEntity.DataBean>() {
            @Override
            public void onItem(CaseHandlingEntity.DataBean item, int position, int viewId) {
                // The view id inside the row picks the destination; taps on any other ids do
                // nothing.
                switch (viewId) {
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        // The row's getW_cc value is converted by RegionHelper.toPlatformCode, and
                        // getW_jpnid is passed as the item.
                        intent.putExtra("platform", RegionHelper.toPlatformCode(item.getW_cc()));
                        intent.putExtra("item", item.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.original_page:
                        Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                        // The web view gets the row's getW_link value and the localized
                        // original_page title.
                        intent1.putExtra("link", item.getW_link());
                        intent1.putExtra("title", getString(R.string.original_page));
                        startActivity(intent1);
                        break;
                    case R.id.order_details:
                        Intent intent2 = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent2.putExtra("id", item.getId());
                        // Unlike the closed-case list, no "finish" extra is sent.
                        startActivity(intent2);
                        break;
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadPage(String pageNum) {
        // The tag is true while the request is pending and is reset in the callback whatever the
        // outcome.
        recyclerView.setTag(true);
        // currentUser is dereferenced, so a page can load only while a user is set.
        OrderApi.getInstance().sentCase(ShaogoodApplication.currentUser.getId(), pageNum, new ValueCallback<CaseHandlingEntity>() {
            @Override
            public void onValue(CaseHandlingEntity object) {
                recyclerView.setTag(false);
                loadingDialog.dismiss();
                // The loading state is cleared before the result is checked, so both success and
                // failure end it.
                refreshLayout.setRefreshing(false);

                if (object != null) {
                    onDataReceived(object.getData());
                } else if (getUserVisibleHint()) {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }
}
