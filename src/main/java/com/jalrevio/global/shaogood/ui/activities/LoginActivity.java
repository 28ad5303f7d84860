/*
 * Runs the login screen, which offers account-and-password login, WeChat login, and links to
 * registration, phone login, the policy page and password recovery. Every click arrives in
 * onViewClicked, and broadcasts arrive in onAction. After a successful login, whether by account
 * or by WeChat, the code starts the target screen and broadcasts LOGIN_SUCCESS. This activity also
 * listens for LOGIN_SUCCESS and finishes itself when it arrives. WeChat login takes two steps:
 * requestWeChatLogin starts it, and the result comes back as a WECHAT_INFO_SUCCESS broadcast. The
 * startBindAccount flag is shared between the WeChat failure dialog, phone login and the
 * LOGIN_SUCCESS broadcast.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.WeChatShare;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends BaseActivity implements ActionListener {

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.policy)
    TextView policy;

    @BindView(R.id.password_visibility)
    ImageView visibilityImg;

    /**
     * Stays false until the user declines registration in the WeChat login hint dialog. From then
     * on it is sent with the phone login launch and with the LOGIN_SUCCESS broadcast from account
     * login.
     */
    private boolean startBindAccount = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // These two actions are what onAction handles. Without this registration, a successful
        // login would not close this screen and the WeChat result would never arrive.
        registerActions("LOGIN_SUCCESS", "WECHAT_INFO_SUCCESS");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        String privacyPolicyHint = getString(R.string.login_privacy_policy_hint_head);
        // Html.fromHtml reads the font tag, so only the ending string shows in the blue colour
        // while the head text keeps the default style.
        privacyPolicyHint += "<font color=\"#4a90e2\">" + getString(R.string.login_privacy_policy_hint_end) + "</font>";
        policy.setText(Html.fromHtml(privacyPolicyHint));

        // Starts with the text masked, which matches the unselected state of visibilityImg that
        // the visibility toggle relies on.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The login button's enabled state follows the filled flag that UiUtils.watchFilled
        // reports for the name and password fields together.
        UiUtils.watchFilled(filled -> {
            loginBtn.setEnabled(filled);
        }, name, password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.new_register, R.id.phone_login, R.id.policy, R.id.forget_password, R.id.toolbar_close, R.id.login_btn, R.id.password_visibility, R.id.wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_register:
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                // Passes on every extra this screen was started with, so the registration screen
                // gets the same launch data.
                intentRegister.putExtras(getIntent());
                startActivity(intentRegister);
                break;
            case R.id.phone_login:
                Intent intentPhone = new Intent(this, PhoneLoginActivity.class);
                // putExtras runs after putExtra. If the incoming intent already holds a
                // "startBindAccount" extra, that value replaces the local flag. finish() then
                // closes this screen so that phone login takes its place.
                intentPhone.putExtra("startBindAccount", startBindAccount);
                intentPhone.putExtras(getIntent());
                startActivity(intentPhone);
                finish();
                break;
            case R.id.policy:
                Intent policy = new Intent(this, HelpDetailsActivity.class);
                policy.putExtra("id", "175");
                startActivity(policy);
                break;
            case R.id.forget_password:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_close:
                finish();
                break;
            case R.id.login_btn:
                // 帐号登录
                UiUtils.hideKeyboard(LoginActivity.this);
                loadingDialog.showLoading();
                // Every outcome first dismisses the loading dialog. A null result shows the
                // generic load failure. A result whose code fails isSuccess shows the server
                // message. A success starts the target screen from this intent's extras and
                // broadcasts LOGIN_SUCCESS, which comes back to onAction here and finishes the
                // activity.
                UserApi.getInstance().loginBySmsCode(name.getText().toString(), password.getText().toString(), (ValueCallback<LoginEntity>) result -> {
                    loadingDialog.dismissLoading();
                    if (null == result) {
                        CustomToast.showResource(R.string.load_fail);
                    } else {
                        if (isSuccess(result.getCode())) {

                            UiUtils.startTargetActivity(LoginActivity.this, getIntent());

                            Intent intent1 = new Intent("LOGIN_SUCCESS");
                            intent1.putExtra("startBindAccount", startBindAccount);
                            LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent1);

                        } else {
                            CustomToast.show(result.getMsg());
                        }
                    }
                });
                break;
            case R.id.password_visibility:
                // 密码明文显示
                visibilityImg.setSelected(!visibilityImg.isSelected());
                // The selected state of the eye icon is the single source of truth: selected means
                // visible text and unselected means masked.
                password.setInputType(visibilityImg.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Changing the input type can move the caret, so it is put back at the end of any
                // existing text.
                if (!TextUtils.isEmpty(password.getText())) {
                    password.setSelection(password.getText().length());
                }
                break;
            case R.id.wechat:

                // Only starts the WeChat flow. The credentials arrive later in onAction as
                // WECHAT_INFO_SUCCESS.
                WeChatShare.requestWeChatLogin(this);

                break;
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            // Reacts to any LOGIN_SUCCESS on the local broadcast bus, including one this screen
            // sent itself, so the login screen closes after a login from any path.
            case "LOGIN_SUCCESS":
                finish();
                break;
            case "WECHAT_INFO_SUCCESS":

                // 微信登录
                UiUtils.hideKeyboard(LoginActivity.this);
                loadingDialog.showLoading();
                // openid and unionid are read from the WECHAT_INFO_SUCCESS broadcast. A null
                // result gives the load failure toast. A success starts the target screen and
                // broadcasts LOGIN_SUCCESS without the startBindAccount extra.
                UserApi.getInstance().loginByThirdParty(intent.getStringExtra("openid"), intent.getStringExtra("unionid"), (ValueCallback<LoginEntity>) result -> {
                    loadingDialog.dismissLoading();
                    if (null == result) {
                        CustomToast.showResource(R.string.load_fail);
                    } else {
                        if (isSuccess(result.getCode())) {

                            UiUtils.startTargetActivity(LoginActivity.this, getIntent());

                            LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(new Intent("LOGIN_SUCCESS"));

                        } else {

                            // When the third-party login is refused, the dialog offers two
                            // choices. The determine button opens registration carrying the
                            // broadcast's extras, openid and unionid included. Any other choice
                            // asks the user to log in and sets startBindAccount.
                            ShaogoodDialogs.showWechatLoginHint(LoginActivity.this, (d, id) -> {
                                if (id == R.id.determine) {
                                    Intent intent1 = new Intent(LoginActivity.this, RegisterActivity.class);
                                    intent1.putExtras(intent);
                                    startActivity(intent1);
                                } else {
                                    SimpleToast.showResource(R.string.please_login_bind);
                                    // Later phone-login launches and account-login success
                                    // broadcasts from this instance carry true.
                                    startBindAccount = true;
                                }
                            });
                        }
                    }
                });

                break;
        }
    }
}
