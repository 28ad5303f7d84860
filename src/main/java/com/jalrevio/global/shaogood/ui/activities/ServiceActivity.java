package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;

/**
 * Online customer service: the service page of the www host in the web view. ServiceActivity_ViewBinding
 * binds the web view, the progress bar and the toolbar click (toolbar_return finishes).
 */
public class ServiceActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webView.loadUrl(ApiUrlConfig.wwwUrl("/shaogood/shaogood_Service/index.html"));
    }
}
