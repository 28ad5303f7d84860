/*
 * Signs the user in by phone number and SMS code, or through WeChat. Sending a code first checks
 * the number, then calls UserApi, and on success starts a countdown on the send-code view. The
 * login button is enabled or disabled from the fill state of the phone and code fields. A
 * successful login on either path starts the target from the launching intent and broadcasts
 * LOGIN_SUCCESS, which this activity also receives and finishes on. When the server rejects a
 * WeChat login, a dialog either opens registration with the WeChat extras or sets
 * bindAccountRequested for the next phone login.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.WeChatShare;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 手机号登录
 * Intent.putExtra:startBindAccount
 */

public class PhoneLoginActivity extends BaseActivity implements ActionListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText phoneCode;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.policy)
    TextView policy;
    @BindView(R.id.send_code)
    TextView sendCode;
    /**
     * Set only after a successful code request; it stays null otherwise, which onDestroy checks
     * for.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts from the startBindAccount extra and can be set true by the WeChat hint dialog. Its
     * value is forwarded in the LOGIN_SUCCESS broadcast sent after phone login.
     */
    private boolean bindAccountRequested = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Registers both actions so that onAction receives them.
        registerActions("LOGIN_SUCCESS", "WECHAT_INFO_SUCCESS");
        // Defaults to false when the launching intent has no such extra.
        bindAccountRequested = getIntent().getBooleanExtra("startBindAccount", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The second string is wrapped in a font tag, so Html.fromHtml shows it in a different
        // colour from the head text.
        String policyText = getString(R.string.login_privacy_policy_hint_head) +
                "<font color=\"#4a90e2\">" + getString(R.string.login_privacy_policy_hint_end) + "</font>";
        policy.setText(Html.fromHtml(policyText));
        // The callback's flag sets the button's enabled state, so the button follows both the
        // phone and the code fields.
        UiUtils.watchFilled(new UiUtils.BoolCallback() {
            @Override
            public void onResult(boolean filled) {
                loginBtn.setEnabled(filled);
            }
        }, phone, phoneCode);
    }

    @OnClick({R.id.send_code, R.id.login_btn, R.id.policy, R.id.wechat, R.id.toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.send_code:
                //发送短信验证码
                if (TextUtils.isEmpty(phone.getText()) || phone.getText().length() != 11) {
                    CustomToast.showResource(R.string.please_input_correct_mobile_phone);
                    return;
                }
                loadingDialog.showLoading();
                UserApi.getInstance().sendSmsCodeTypeOne(phone.getText().toString(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity entity) {
                        loadingDialog.hideLoading();
                        if (entity == null) {
                            CustomToast.showResource(R.string.load_fail);
                        } else {
                            // The countdown starts only on a success code, so a failed request
                            // leaves the send-code view usable.
                            if (isSuccess(entity.getCode())) {
                                // Uses the shared ShaogoodApplication.timeoutMillis as the
                                // countdown length.
                                startCountDown(ShaogoodApplication.timeoutMillis);
                                SimpleToast.show(entity.getMsg());
                            } else {
                                CustomToast.show(entity.getMsg());
                            }
                        }
                    }
                });
                break;
            case R.id.login_btn:
                //登录
                loadingDialog.showLoading();
                // The phone text and the entered SMS code are the two values sent.
                UserApi.getInstance().loginByPassword(phone.getText().toString()
                        , phoneCode.getText().toString(), new ValueCallback<LoginEntity>() {
                            @Override
                            public void onValue(LoginEntity entity) {
                                loadingDialog.hideLoading();
                                if (entity == null) {
                                    CustomToast.showResource(R.string.load_fail);
                                } else if (isSuccess(entity.getCode())) {
                                    // The target activity is started first. The broadcast then
                                    // makes onAction finish this screen and notifies any other
                                    // registered listeners.
                                    UiUtils.startTargetActivity(PhoneLoginActivity.this, getIntent());
                                    Intent intent = new Intent("LOGIN_SUCCESS");
                                    // Only this phone-login broadcast carries the flag; the WeChat
                                    // success broadcast below sends none.
                                    intent.putExtra("startBindAccount", bindAccountRequested);
                                    LocalBroadcastManager
                                            .getInstance(PhoneLoginActivity.this)
                                            .sendBroadcast(intent);
                                } else {
                                    CustomToast.show(entity.getMsg());
                                }
                            }
                        });
                break;
            case R.id.policy:
                //隐私政策
                Intent privacyIntent = new Intent(PhoneLoginActivity.this, HelpDetailsActivity.class);
                // The id extra chooses which help entry HelpDetailsActivity shows.
                privacyIntent.putExtra("id", "175");
                startActivity(privacyIntent);
                break;
            case R.id.wechat:
                //微信登录
                WeChatShare.requestWeChatLogin(PhoneLoginActivity.this);
                break;
        }
    }

    private void startCountDown(int millisInFuture) {
        // UiUtils drives the countdown on sendCode. The returned timer replaces any earlier
        // reference, so onDestroy can cancel only the latest one.
        countDownTimer = UiUtils.startCountdown(this, millisInFuture, sendCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the countdown stops updating sendCode after the screen is gone. It is
        // skipped when no code was ever sent successfully.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onAction(@NonNull final Intent intent, @NonNull String action) {
        switch (action) {
            case "LOGIN_SUCCESS":
                // Ends this screen after any successful login, including ones whose broadcast this
                // activity sent itself.
                finish();
                break;
            case "WECHAT_INFO_SUCCESS":
                //获取用户的微信信息
                UiUtils.hideKeyboard(this);
                loadingDialog.showLoading();
                // The openid and unionid extras from the WeChat broadcast are passed to the
                // server.
                UserApi.getInstance().loginByThirdParty(intent.getStringExtra("openid")
                        , intent.getStringExtra("unionid"), new ValueCallback<LoginEntity>() {
                            @Override
                            public void onValue(LoginEntity entity) {
                                loadingDialog.hideLoading();
                                if (entity == null) {
                                    CustomToast.showResource(R.string.load_fail);
                                } else if (isSuccess(entity.getCode())) {
                                    UiUtils.startTargetActivity(PhoneLoginActivity.this, getIntent());
                                    LocalBroadcastManager
                                            .getInstance(PhoneLoginActivity.this)
                                            .sendBroadcast(new Intent("LOGIN_SUCCESS"));
                                } else {
                                    ShaogoodDialogs.showWechatLoginHint(PhoneLoginActivity.this, new DialogCallback<Integer>() {
                                        @Override
                                        public void accept(Dialog callbackDialog, Integer clickId) {
                                            // The determine button opens registration with every
                                            // extra of the WeChat broadcast. Any other click shows
                                            // a hint and sets the flag, so a later phone login
                                            // asks for account binding.
                                            if (clickId == R.id.determine) {
                                                Intent registerIntent = new Intent(PhoneLoginActivity.this, RegisterActivity.class);
                                                registerIntent.putExtras(intent);
                                                startActivity(registerIntent);
                                            } else {
                                                SimpleToast.showResource(R.string.please_login_bind);
                                                bindAccountRequested = true;
                                            }

                                        }
                                    });
                                }
                            }
                        });
                break;
        }
    }
}
