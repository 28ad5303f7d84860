/*
 * Second step of changing the phone number: the user types a new number, requests an SMS code for
 * it and confirms. The confirm button's enabled state follows the watcher over both the code and
 * number fields. Confirming sends the user id, number, code and the token extra received from
 * ModifyPhoneNumberStartActivity to UserApi. On success the cached user's mobile is updated, a
 * local refresh broadcast goes out and the screen closes. A successful code request starts a
 * countdown on the send-code view, which onDestroy cancels.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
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
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 输入新手机号
 */
public class ModifyPhoneNumberEndActivity extends BaseActivity {
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.determine)
    Button determine;
    @BindView(R.id.code)
    EditText code;
    /**
     * Stays null until a code request succeeds, which is why onDestroy checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_number_end;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UiUtils.watchFilled(valid -> {
            determine.setEnabled(valid);
        }, code, phoneNumber);
    }

    @OnClick({R.id.toolbar_return, R.id.send_code, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.send_code:
                // Only an empty field is rejected here; otherwise the text is sent as typed.
                if (!TextUtils.isEmpty(phoneNumber.getText())) {
                    requestCode(phoneNumber.getText().toString());

                } else {
                    SimpleToast.showResource(R.string.please_fill_in_your_cell_phone_number);
                }
                break;
            case R.id.determine:
                loadingDialog.showLoading();
                // Captured before the request so the success handler stores the number that was
                // actually sent, even if the field is edited while waiting.
                String phone = phoneNumber.getText().toString();
                // The token extra is the data that a successful identity check returned on the
                // previous screen. getStringExtra gives null if the activity was started without
                // it.
                UserApi.getInstance().updateProfile(ShaogoodApplication.currentUser.getId(), phone, code.getText().toString(), getIntent().getStringExtra("token"),
                        new ValueCallback<BasicsEntity>() {
                            @Override
                            public void onValue(BasicsEntity value) {
                                loadingDialog.hideLoading();
                                if (value == null) {
                                    SimpleToast.showResource(R.string.load_fail);
                                } else {
                                    SimpleToast.show(value.getMsg());
                                    if (isSuccess(value.getCode())) {
                                        ShaogoodApplication.currentUser.setMobile(phone);
                                        // Sent through LocalBroadcastManager, so only receivers
                                        // registered in this app process for this action hear of
                                        // the change.
                                        LocalBroadcastManager.getInstance(ModifyPhoneNumberEndActivity.this).sendBroadcast(new Intent("REFRESH_USER_INFORMATION"));
                                        finish();
                                    }
                                }
                            }
                        });
        }
    }

    private void requestCode(String phone) {
        loadingDialog.showLoading();
        UserApi.getInstance().sendSmsCodeTypeThree(phone, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity value) {
                loadingDialog.hideLoading();
                if (value == null) {
                    SimpleToast.showResource(R.string.load_fail);
                } else {
                    SimpleToast.show(value.getMsg());
                    if (isSuccess(value.getCode())) {
                        // Runs for the app-wide timeout on the send-code view, and the returned
                        // timer is kept so it can be cancelled.
                        startCountDown(ShaogoodApplication.timeoutMillis);
                    }
                }
            }
        });
    }

    private void startCountDown(int countMs) {
        countDownTimer = UiUtils.startCountdown(this, countMs, sendCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from touching the send-code view after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
