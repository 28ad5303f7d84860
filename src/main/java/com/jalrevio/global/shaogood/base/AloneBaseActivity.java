/*
 * Base for screens that need a signed-in user. initData resolves the login state and reports it
 * through onLoginChecked, and the back key is routed through a redirect helper. If the application
 * already counts as logged in, the result is given at once. Otherwise, when a stored user id and
 * token both exist, a loading dialog is shown and a quick-auth request decides the result from
 * whether the response carries data. With neither stored, the result is false.
 */
package com.jalrevio.global.shaogood.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

/**
 * 需要登录的Activity基类
 */
public abstract class AloneBaseActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (ShaogoodApplication.isLoggedIn()) {
            onLoginChecked(true);
        } else if (!TextUtils.isEmpty(ConfigStore.getInstance().getUserId()) &&
                !TextUtils.isEmpty(ConfigStore.getInstance().getUserToken())) {
            loadingDialog.showLoading();
            //用token登录
            UserApi.getInstance().loginByQuickAuth(ConfigStore.getInstance().getUserId(),
                    ConfigStore.getInstance().getUserToken(), new ValueCallback<LoginEntity>() {
                        @Override
                        public void onValue(LoginEntity value) {
                            // A null response and a response without data both count as not logged
                            // in.
                            onLoginChecked(value != null && value.getData() != null);
                        }
                    });
        } else {
            onLoginChecked(false);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the redirect helper returns false, the back press is consumed here; otherwise
        // normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !UiUtils.redirectToMainIfNeeded(this)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 验证登录状态回调
     *
     * @param loggedIn 是否已登录
     */
    public abstract void onLoginChecked(boolean loggedIn);
}
