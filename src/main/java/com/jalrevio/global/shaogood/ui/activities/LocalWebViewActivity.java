package com.jalrevio.global.shaogood.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalrevio.global.shaogood.money.ApiUrlConfig;

/**
 * Shows an HTML text handed over in the "content" extra, with the "title" extra in the toolbar.
 * With "isReplaceSrc" the relative image paths are made full-width addresses on the www host, as
 * HelpApi does for a single article. Bound through WebViewActivity_ViewBinding.
 */
public class LocalWebViewActivity extends WebViewActivity {

    /**
     * Opens a notice: its title and HTML text, with image paths as the notice gives them.
     */
    public static void openNotice(Context context, String title, String content) {
        Intent intent = new Intent(context, LocalWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("isReplaceSrc", false);
        intent.putExtra("type", "NOTICE");
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showContent(getIntent().getStringExtra("title"), getIntent().getStringExtra("content"),
                getIntent().getBooleanExtra("isReplaceSrc", false));
    }

    protected void showContent(String title, String content, boolean replaceSrc) {
        toolbar.setTitleText(title);
        if (replaceSrc && content != null) {
            content = content.replace("src=\"", "width=\"100%\" src=\"" + ApiUrlConfig.wwwUrl(""));
        }
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
