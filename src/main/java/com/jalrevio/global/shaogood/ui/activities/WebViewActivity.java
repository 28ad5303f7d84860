/*
 * Shows one web page in an smtt WebView, taking its title and address from the launching Intent
 * extras "title" and "link". initView configures the view once. The chrome client feeds the
 * progress bar, and the view client shows the bar at each page start and answers some requests
 * with an empty response. The back key walks the page history before it closes the screen, and
 * onDestroy detaches and destroys the view.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.ProgressAnimator;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The clients and settings must be in place before initData calls loadUrl, or the first
        // page would load without them.
        initWebView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setTitleText(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards each progress report, which WebChromeClient gives as 0 to 100, to
                // ProgressAnimator together with this activity's bar.
                ProgressAnimator.getInstance().setProgressSmooth(progressBar, newProgress);
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is made visible at every page start, and nothing in this class hides it
                // again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                // Requests to these hosts get an empty response instead of being loaded
                if (s.contains("facebook") || s.contains("www.google.com")
                        || s.contains("twitter.com")) {
                    // With a null MIME type, encoding and body, the request counts as answered
                    // with no content.
                    return new WebResourceResponse(null, null, null);
                }
                return super.shouldInterceptRequest(webView, s);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript, script-opened windows, DOM storage, database and app cache are all enabled.
        // Wide viewport with overview mode scales wide pages to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Appends a fixed suffix to the engine's default user agent, so servers receive both
        // parts.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Shaogood of Android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent before destroy, because WebView.destroy expects to
        // be called on a view already detached from the view tree.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        // JavaScript is switched off and child views are removed before destroy, so no script runs
        // during teardown.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the key. It steps back through the page history while there is any, and
        // finishes the activity only from the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.toolbar_return)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_return)
            finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

}
