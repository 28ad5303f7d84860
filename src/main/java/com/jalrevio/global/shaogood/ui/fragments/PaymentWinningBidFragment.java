/*
 * Shows a refreshable list of BiddingStatusEntity.DataBean rows through PaymentWinningBidAdapter
 * and turns taps on a row's child views into screen launches. The base class gets the adapter from
 * createAdapter and asks loadPage for data. Here loadPage fetches nothing and always hands back an
 * empty list.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.content.Intent;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.PaymentWinningBidAdapter;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.base.RefreshLoadBaseFragment;
import com.jalrevio.global.shaogood.entity.BiddingStatusEntity;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.RechargeActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;

import java.util.ArrayList;

public class PaymentWinningBidFragment extends RefreshLoadBaseFragment<BiddingStatusEntity.DataBean> {

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return createPaymentAdapter();
    }

    /**
     * Builds the concrete adapter type with its tap listener already attached. createAdapter only
     * returns it widened to the base type.
     */
    protected PaymentWinningBidAdapter createPaymentAdapter() {
        PaymentWinningBidAdapter paymentWinningBidAdapter = new PaymentWinningBidAdapter();
        paymentWinningBidAdapter.setListener(new IndexedCallback<BiddingStatusEntity.DataBean>() {
            @Override
            public void onItem(BiddingStatusEntity.DataBean model, int position, int type) {
                // type carries the id of the tapped child view. The goods block opens product
                // details keyed by the row's platform code and W_jpnid. Recharge opens the
                // recharge screen with no extras. The original-page button opens W_link in the web
                // view. Any other id is ignored.
                switch (type) {
                    case R.id.include_goods:
                        Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                        //这个参数是 W_cc 请见RegionHelper介绍
                        intent.putExtra("platform", RegionHelper.toPlatformCode(model.getW_cc()));
                        intent.putExtra("item", model.getW_jpnid());
                        startActivity(intent);
                        break;
                    case R.id.recharge:
                        startActivity(new Intent(getActivity(), RechargeActivity.class));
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
        return paymentWinningBidAdapter;
    }


    @Override
    protected void loadPage(String page) {
        // No request is made, so the loading dialog is dismissed at once and zero items are
        // delivered for every page.
        loadingDialog.dismiss();
        //空数据
        onDataReceived(new ArrayList<>());
    }
}
