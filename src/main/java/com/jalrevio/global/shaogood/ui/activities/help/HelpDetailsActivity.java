/*
 * Loads one help article by the "id" extra and shows the first entry of the reply through
 * LocalWebViewActivity.showContent.
 */
package com.jalrevio.global.shaogood.ui.activities.help;

import android.os.Bundle;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.HelpApi;
import com.jalrevio.global.shaogood.entity.HelpClassBEntity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * One help article, loaded by the "id" extra (e.g. "175" privacy policy, "116" bid increments).
 * HelpApi has already made its image paths absolute.
 */
public class HelpDetailsActivity extends LocalWebViewActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog.showLoading();
        HelpApi.getInstance().loadHelpBContent(getIntent().getStringExtra("id"), new ValueCallback<HelpClassBEntity>() {
            @Override
            public void onValue(HelpClassBEntity value) {
                loadingDialog.hideLoading();
                if (value == null) {
                    SimpleToast.showResource(R.string.load_fail);
                } else if (isSuccess(value.getCode()) && value.getData().size() > 0) {
                    // replaceSrc is false, so showContent leaves the src attributes as they are
                    // rather than putting the www host in front of them a second time.
                    showContent(value.getData().get(0).getTitle(), value.getData().get(0).getContent(), false);
                } else {
                    SimpleToast.show(value.getMsg());
                }
            }
        });
    }
}
