/*
 * Lists the tracking steps of a shipment. initView gives the recycler a vertical linear layout and
 * an ExpressProgressAdapter, then initData parses the JSON string from the "express" intent extra
 * into Transport.DataBeanY items and hands them to that adapter.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.ExpressProgressAdapter;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.entity.OrderDetailsEntity;

public class ExpressProgressActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ExpressProgressAdapter expressAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        expressAdapter = new ExpressProgressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(expressAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String senderExpress = getIntent().getStringExtra("express");
        // expressAdapter is created in initView, so this relies on initView having run first.
        expressAdapter.setItems(JsonUtils.fromJsonList(senderExpress, OrderDetailsEntity.DataBean.Transport.DataBeanY.class));
    }

    @OnClick(R.id.toolbar_return)
    public void onViewClicked(View view) {
        // Only the return button has a case here; any other id does nothing.
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_progress;
    }
}
