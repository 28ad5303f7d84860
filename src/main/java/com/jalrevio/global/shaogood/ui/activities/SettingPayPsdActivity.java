package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.PasswordEditText;
import com.jalrevio.global.shaogood.view.PasswordKeyboardPanel;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 设置支付密码
 */
public class SettingPayPsdActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ShaogoodToolbar toolbar;
    @BindView(R.id.pwd_et)
    PasswordEditText pwdEt;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.complete)
    Button complete;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The extra carries a string resource id, not text. When the extra is absent, the title
        // falls back to setting_pay_password.
        toolbar.setTitleText(getIntent().getIntExtra("title", R.string.setting_pay_password));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pwdEt.setOnInputListener(new PasswordEditText.OnPasswordInputListener() {
            @Override
            public void onResult(boolean filled) {
                // The button's enabled state follows the field's filled report, so complete can be
                // tapped only with a full entry.
                complete.setEnabled(filled);
            }

            // Values are not used here; submitPayPassword reads the text straight from the inner
            // edit text.
            @Override
            public void onValue(String password) {

            }
        });

        // The keyboard panel is built around the constraint layout and the inner edit text and is
        // not stored. Its action string is ignored, and any action goes through the check below.
        new PasswordKeyboardPanel(constraintLayout, pwdEt.getEditText(), new ValueCallback<String>() {
            @Override
            public void onValue(String action) {
                // Rejects an empty entry or one shorter than six characters. For example, "12345"
                // has length 5, so only a toast is shown and nothing is sent. The complete button
                // path has no such check and relies on its enabled state.
                if (TextUtils.isEmpty(pwdEt.getEditText().getText())
                        || pwdEt.getEditText().getText().length() < 6) {
                    SimpleToast.showResource(R.string.please_enter_the_new_password);
                    return;
                }
                submitPayPassword();
            }
        });
    }

    @OnClick({R.id.complete, R.id.toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.complete:
                submitPayPassword();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_payment_password;
    }

    /**
     * Sends the current user's id, the "token" extra from SettingPayPsdCheckingActivity and the
     * entered text. The loading dialog stays up until the callback runs.
     */
    private void submitPayPassword() {
        loadingDialog.showLoading();
        UserApi.getInstance().resetPassword(
                ShaogoodApplication.currentUser.getId(),
                getIntent().getStringExtra("token"),
                pwdEt.getEditText().getText().toString(),
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity data) {
                        loadingDialog.hideLoading();
                        // A null response shows the generic load_fail message; otherwise the
                        // server's message is shown whether the call succeeded or failed.
                        if (data != null) {
                            SimpleToast.show(data.getMsg());
                            if (isSuccess(data.getCode())) {
                                // Updates the shared in-memory user, so other screens see the pay
                                // password as set without reloading.
                                ShaogoodApplication.currentUser.setSetPayPwd(true);
                                finish();
                            } else {
                                // On failure the entry is cleared so the user types the whole
                                // password again.
                                pwdEt.clearText();
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }
}
