/*
 * Displays one balance record passed in as JSON under the "itemJson" intent extra. Each text row
 * is filled from the decoded BalanceEntity.DataBean, and the screen offers a link to the service
 * screen.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.entity.BalanceEntity;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.gyf.immersionbar.ImmersionBar;

public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.bill_progress)
    TextView billProgress;
    @BindView(R.id.goods_name_body)
    TextView goodsNameBody;
    @BindView(R.id.statement_body)
    TextView statementBody;
    @BindView(R.id.record_body)
    TextView recordBody;
    @BindView(R.id.country_body)
    TextView countryBody;
    @BindView(R.id.goods_number_body)
    TextView goodsNumberBody;
    @BindView(R.id.time_body)
    TextView timeBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The caller serialises the record into this extra, and every row below reads from the
        // decoded object.
        BalanceEntity.DataBean itemData = JsonUtils.fromJson(getIntent().getStringExtra("itemJson"), BalanceEntity.DataBean.class);


        // The sign format depends on w_sz. The add format is used when it equals "s" or "0", and
        // the reduce format for anything else, including null. For example, w_sz "1" with w_fse
        // "20" fills the reduce format with 20.
        amount.setText(String.format(getString(!TextUtils.equals(itemData.getW_sz(), "s") && !TextUtils.equals(itemData.getW_sz(), "0") ? R.string.balance_unit_reduce : R.string.balance_unit_add), itemData.getW_fse()));
        goodsNameBody.setText(itemData.getW_object());
        statementBody.setText(itemData.getW_cause());
        recordBody.setText(itemData.getW_jk());
        // The country row shows a resource name looked up from the w_cc code through RegionHelper.
        countryBody.setText(RegionHelper.regionNameRes(itemData.getW_cc()));
        goodsNumberBody.setText(itemData.getW_jpnid());
        timeBody.setText(itemData.getW_time());
    }

    @OnClick({R.id.toolbar_return, R.id.service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            // The service screen opens on top of this one, so going back returns here.
            case R.id.service:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
        }
    }
}
