package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;

import com.jalrevio.global.shaogood.config.ShippingConfig;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Tracking page of a parcel sent from Japan: the "reqCodeNo" tracking number on the page that
 * ShippingConfig gives for the "w_ysfw" mode key, with its translate script run once the page has
 * loaded. Bound through WebViewActivity_ViewBinding.
 */
public class JapanPostActivity extends WebViewActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        final String modeKey = getIntent().getStringExtra("w_ysfw");
        final String trackingNo = getIntent().getStringExtra("reqCodeNo");
        toolbar.setTitleText(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:" + ShippingConfig.getTranslateScript(modeKey, trackingNo));
            }
        });
        webView.loadUrl(ShippingConfig.getTrackingUrl(modeKey, trackingNo));
    }
}
