/*
 * First step of changing the phone number: the user proves ownership of the current number. The
 * screen shows that number masked, sends an SMS code to it on request, and submits the typed code
 * with the user id for an identity check. A success code hands the returned data on as the token
 * extra to ModifyPhoneNumberEndActivity and closes this screen. A successful code request also
 * starts a countdown on the send-code view.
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
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 验证码获取
 */
public class ModifyPhoneNumberStartActivity extends BaseActivity {

    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.phone_number_hint)
    TextView phoneNumberHint;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.next)
    Button next;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_number_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The format string from resources receives the masked mobile of the cached current user,
        // so currentUser must be set before this screen opens.
        phoneNumberHint.setText(String.format(getString(R.string.modify_phone_hint),
                UiUtils.maskPhone(ShaogoodApplication.currentUser.getMobile())));
        // Only the code field is watched, since the number comes from the cached user rather than
        // from input.
        UiUtils.watchFilled(valid -> next.setEnabled(valid), code);
    }

    @OnClick({R.id.toolbar_return, R.id.send_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.send_code:
                requestCode();
                break;
            case R.id.next:
                submitCode();
                break;
        }
    }

    private void requestCode() {
        loadingDialog.showLoading();
        // Unlike the next screen, no number is read from input; the code goes to the mobile stored
        // on the current user.
        UserApi.getInstance().sendSmsCodeTypeOne(ShaogoodApplication.currentUser.getMobile(), new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity value) {
                loadingDialog.hideLoading();
                if (value == null) {
                    SimpleToast.showResource(R.string.load_fail);
                } else {
                    SimpleToast.show(value.getMsg());
                    if (isSuccess(value.getCode())) {
                        startCountDown(ShaogoodApplication.timeoutMillis);
                    }
                }
            }
        });
    }

    private void submitCode() {
        loadingDialog.showLoading();
        UserApi.getInstance().submitIdentityAuth(ShaogoodApplication.currentUser.getId(), code.getText().toString(), new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity value) {
                loadingDialog.hideLoading();
                if (value != null) {
                    if (isSuccess(value.getCode())) {
                        Intent intent = new Intent(ModifyPhoneNumberStartActivity.this, ModifyPhoneNumberEndActivity.class);
                        // ModifyPhoneNumberEndActivity reads this as its "token" extra and sends
                        // it along with the new number.
                        intent.putExtra("token", value.getData());
                        startActivity(intent);
                        finish();
                    } else {
                        // On failure the typed code is kept and only the server message is shown.
                        SimpleToast.show(value.getMsg());
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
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
        if (countDownTimer != null) {
            // Stops the countdown so it no longer updates the send-code view after the activity is
            // destroyed.
            countDownTimer.cancel();
        }
    }
}
