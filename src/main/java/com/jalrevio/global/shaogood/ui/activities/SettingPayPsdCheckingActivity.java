/*
 * First step of setting a payment password: it confirms identity with an SMS code. initData
 * enables next only while the code field is filled and requests a code right away. When a send
 * succeeds, the hint shows the masked phone number and a countdown starts on send_code. next
 * submits the code; on success, SettingPayPsdActivity opens with the returned token and a title
 * resource, and this screen finishes. onDestroy cancels the timer.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.jalrevio.global.shaogood.entity.CheckPhoneNumEntity;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 支付密码 验证身份
 */
public class SettingPayPsdCheckingActivity extends BaseActivity {
    @BindView(R.id.phone_number_hint)
    TextView phoneNumberHint;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.next)
    Button next;
    /**
     * Set by startCountDown and null until a code has been sent successfully.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 设置按钮可点击
        UiUtils.watchFilled(new UiUtils.BoolCallback() {
            @Override
            public void onResult(boolean result) {
                // next follows the filled state of the code field.
                next.setEnabled(result);
            }
        }, code);

        // A code is requested as soon as the screen opens, without a tap on send_code.
        sendVerifyCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_payment_password_checking;
    }

    @OnClick({R.id.toolbar, R.id.send_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.send_code:
                sendVerifyCode();
                break;
            case R.id.next:
                checkCode();
                break;
        }
    }

    // 验证码 倒计时
    private void startCountDown(int millisInFuture) {
        // The helper drives the countdown on sendCode; the returned timer is stored so onDestroy
        // can cancel it.
        countDownTimer = UiUtils.startCountdown(this, millisInFuture, sendCode);
    }

    private void sendVerifyCode() {
        loadingDialog.showLoading();
        // Sends to the current user's mobile number. The server's message is always shown, but the
        // hint and the countdown change only on success.
        UserApi.getInstance().sendSmsCodeTypeOne(
                ShaogoodApplication.currentUser.getMobile(),
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity data) {
                        loadingDialog.hideLoading();
                        if (data != null) {
                            SimpleToast.show(data.getMsg());
                            if (isSuccess(data.getCode())) {
                                // Inserts the masked phone number into the hint resource string.
                                phoneNumberHint.setText(
                                        String.format(getString(R.string.setting_payment_password_checking_hint),
                                                UiUtils.maskPhone(ShaogoodApplication.currentUser.getMobile())));
                                // The countdown length comes from the shared timeoutMillis value.
                                startCountDown(ShaogoodApplication.timeoutMillis);
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    private void checkCode() {
        loadingDialog.showLoading();
        UserApi.getInstance().checkPhoneNumber(
                ShaogoodApplication.currentUser.getId(),
                code.getText().toString(),
                new ValueCallback<CheckPhoneNumEntity>() {
                    @Override
                    public void onValue(CheckPhoneNumEntity data) {
                        loadingDialog.hideLoading();
                        if (data != null) {
                            // The success message is not shown here; only a failure displays the
                            // server's message.
                            if (isSuccess(data.getCode())) {
                                Intent intent = new Intent(SettingPayPsdCheckingActivity.this, SettingPayPsdActivity.class);
                                // The returned data is passed as the "token" extra, which
                                // SettingPayPsdActivity sends along with the new password.
                                intent.putExtra("token", data.getData());
                                // A resource id goes in as an int extra, matching getIntExtra on
                                // the next screen.
                                intent.putExtra("title", R.string.setting_pay_password);
                                startActivity(intent);
                                // Finishing here means going back from the next screen skips this
                                // one.
                                finish();
                            } else {
                                SimpleToast.show(data.getMsg());
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no send has succeeded. Cancelling stops it from updating sendCode
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
