/*
 * Shows the goods to be shipped, lets the user pick a delivery address and options, and submits
 * the delivery request. initData fills the adapter from a JSON list passed in the goodsJson extra,
 * then fetches the user's default address. Choosing another address goes through AddressActivity
 * and returns in onActivityResult. The adapter enables the confirm button once prices are filled
 * and forwards row clicks by view id to handleClick, the same dispatcher the bound onViewClicked
 * uses. A successful submit sends two local broadcasts and closes the screen. Both server calls
 * read ShaogoodApplication.currentUser.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.AddressApi;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.adapter.DeliverInForAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.entity.AddressEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.CaseHandlingEntity;
import com.jalrevio.global.shaogood.ui.activities.address.AddressActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class DeliverInformationActivity extends BaseActivity {

    @BindView(R.id.confirm_delivery)
    Button confirm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts as an empty bean rather than null. It is replaced by the default-address response or
     * by the address picked in AddressActivity, and its id is what submitDelivery sends.
     */
    private AddressEntity.DataBean address = new AddressEntity.DataBean();
    private DeliverInForAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new DeliverInForAdapter();
        recyclerView.setLayoutManager(layoutManager);

        // view types 0 and 1 of the adapter
        RecyclerView.RecycledViewPool mRecycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps the spare holders kept for reuse at four for type 0 and one for type 1. Holders
        // scrapped beyond these caps are dropped instead of being pooled.
        mRecycledViewPool.setMaxRecycledViews(0, 4);
        mRecycledViewPool.setMaxRecycledViews(1, 1);
        recyclerView.setRecycledViewPool(mRecycledViewPool);
        //Add the mRecycledViewPool to the RecyclerView

        recyclerView.setAdapter(adapter);

        // The confirm button's enabled state follows each report from the adapter, so a submit is
        // only possible while the adapter says the prices are filled.
        adapter.setPriceFilledListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                confirm.setEnabled(value);
            }
        });
        // Only the clicked view id is used; the item and its position are ignored. A row click is
        // therefore handled exactly like a click on the activity's own view with that id.
        adapter.setListener(new IndexedCallback<CaseHandlingEntity.DataBean>() {
            @Override
            public void onItem(CaseHandlingEntity.DataBean item, int position, int viewId) {
                handleClick(viewId);
            }
        });



        // This parsed list is what the adapter later joins into the ids, prices and total weight
        // that submitDelivery sends.
        ArrayList<CaseHandlingEntity.DataBean> dataBeans = JsonUtils.fromJsonList(getIntent().getStringExtra("goodsJson"), CaseHandlingEntity.DataBean.class);
        adapter.setItems(dataBeans);

        loadDefaultAddress();
    }

    /**
     * Sends the adapter's joined item ids and prices, the current address id, the mode key and
     * total weight, plus three option flags. Each flag is sent as "1" when set and as an empty
     * string otherwise. The loading dialog shown here is dismissed in the callback whether or not
     * a response arrives.
     */
    private void submitDelivery(){
        loadingDialog.showLoading();
        OrderApi.getInstance()
                .updateBasics(ShaogoodApplication.currentUser.getId(), adapter.joinIds(), adapter.joinPrices(), address.getId(),adapter.getModeKey(),adapter.getTotalWeight(),
                        adapter.getDeliverAddress().isPackaging()?"1":"", adapter.getDeliverAddress().isInsurance()?"1":"", adapter.getDeliverAddress().isAddMaterials()?"1":"",
                        new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity value) {
                        loadingDialog.dismissLoading();
                        if (value != null){
                            SimpleToast.show(value.getMsg());
                            // The server message is shown either way. Only a code that passes
                            // isSuccess broadcasts the refresh notices and closes the screen.
                            if (isSuccess(value.getCode())) {
                                // Both intents go through LocalBroadcastManager, so only receivers
                                // registered with it inside this app get them. The broadcasts are
                                // sent before finish.
                                LocalBroadcastManager.getInstance(DeliverInformationActivity.this).sendBroadcast(new Intent("NOTICE_DELIVER_GOODS"));
                                LocalBroadcastManager.getInstance(DeliverInformationActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));

                                finish();
                            }
                        }else {
                            // A null response is treated as a failed load, and the generic
                            // load_fail string is shown instead of a server message.
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * On a null response the existing address, empty or previously picked, stays in place and the
     * adapter is not updated. The loading dialog is dismissed in both cases.
     */
    private void loadDefaultAddress() {
        loadingDialog.showLoading();
        AddressApi.getInstance()
                .getDefaultAddress(ShaogoodApplication.currentUser.getId(), new ValueCallback<AddressEntity.DataBean>() {
                    @Override
                    public void onValue(AddressEntity.DataBean value) {
                        loadingDialog.dismissLoading();
                        if (value != null){
                            address = value;
                            adapter.updateAddress(address);
                        }
                    }
                });
    }

    /**
     * Shared dispatcher for ids from adapter rows and from onViewClicked; any id not listed does
     * nothing. The address picker is opened with request code 0 and type SELECT, and
     * onActivityResult matches that request code.
     */
    private void handleClick(int id) {
        switch (id) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.address_click:
                Intent toAddressIntent = new Intent(this, AddressActivity.class);
                toAddressIntent.putExtra("type", "SELECT");
                startActivityForResult(toAddressIntent, 0);

                break;
            case R.id.confirm_delivery:
                submitDelivery();
                break;
            case R.id.radio_yes:
                SimpleToast.show("radio_yes");
                break;
            case R.id.radio_no:
                SimpleToast.show("radio_no");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, is ignored and the current address is kept.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            // The picker returns the chosen address as JSON in jsonData. It replaces the current
            // address and is pushed to the adapter, so the next submit uses its id.
            address = JsonUtils.fromJson(data.getStringExtra("jsonData"), AddressEntity.DataBean.class);
            adapter.updateAddress(address);

        }
    }


    /**
     * Both bound ids are passed to handleClick, the same path taken by clicks coming from the
     * adapter.
     */
    @OnClick({R.id.confirm_delivery, R.id.toolbar})
    public void onViewClicked(View view) {
        handleClick(view.getId());
    }

}
