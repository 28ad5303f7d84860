/*
 * Drives a password-reset screen: the user enters an 11-character phone number, requests an SMS
 * code, then submits the phone, code and new password. initData ties the enabled state of the
 * submit button to a watcher on all three fields. Every click is routed through onViewClicked.
 * Both network requests show loadingDialog before the call and dismiss it in the callback, where a
 * null result is treated as a load failure. A successful code request starts a countdown on the
 * send-code view, and that timer is cancelled in onDestroy.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.set_password)
    EditText setPassword;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.password_visibility)
    ImageView passwordVisibility;
    @BindView(R.id.service)
    TextView service;

    /**
     * Stays null until a code request succeeds; it is kept so onDestroy can cancel the running
     * countdown.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The second string is wrapped in a font tag so that Html.fromHtml renders it in a
        // separate colour after the first.
        String s = getString(R.string.encounter_problems) + "<font color=\"#4a90e2\">" + getString(R.string.contact_customer_service) + "</font>";
        service.setText(Html.fromHtml(s));
        // The password starts masked.
        setPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The boolean reported for the watched fields phone, code and setPassword is applied
        // straight to register's enabled state.
        UiUtils.watchFilled(new UiUtils.BoolCallback() {
            @Override
            public void onResult(boolean b) {
                register.setEnabled(b);
            }
        },phone,code,setPassword);
    }

    private void startCountDown(int time) {
        // The timer returned by UiUtils is stored for cancellation; time is passed through
        // unchanged, and here it is always ShaogoodApplication.timeoutMillis.
        countDownTimer = UiUtils.startCountdown(this, time, sendCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no code was ever sent successfully; cancelling
        // stops the countdown once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.toolbar_return, R.id.password_visibility, R.id.service, R.id.send_code, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.service:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case R.id.password_visibility:

                // The selected state is flipped first so the next line can read the new state to
                // pick the input type.
                passwordVisibility.setSelected(!passwordVisibility.isSelected());
                // The selected state means the text is shown.
                setPassword.setInputType(passwordVisibility.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // This puts the cursor after the last character, for example at 6 for a
                // 6-character password; it is skipped when the field is empty.
                if (!TextUtils.isEmpty(setPassword.getText())) {
                    setPassword.setSelection(setPassword.getText().length());
                }
                break;
            case R.id.send_code:
                // Only the length is checked: exactly 11 characters passes, while 10 or 12 show
                // the error and no request is sent.
                if(TextUtils.isEmpty(phone.getText()) || phone.getText().length()!=11){
                    CustomToast.showResource(R.string.please_input_correct_mobile_phone);
                    return;
                }
                loadingDialog.show();
                UserApi.getInstance().sendSmsCodeTypeOne(phone.getText().toString(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity result) {
                        loadingDialog.dismiss();
                        // A null result counts as a failed load; a non-null result is split on the
                        // inherited isSuccess check of its code.
                        if (result == null) {
                            CustomToast.showResource(R.string.load_fail);
                        } else {
                            if(isSuccess(result.getCode())){
                                // The countdown starts only after the server reports success.
                                startCountDown(ShaogoodApplication.timeoutMillis);
                                SimpleToast.show(result.getMsg());
                            }else {
                                CustomToast.show(result.getMsg());
                            }
                        }
                    }
                });
                break;
            case R.id.register:
                loadingDialog.show();
                // Nothing is validated here beyond the button being enabled; the arguments are
                // passed in the order password, phone, code.
                UserApi.getInstance().bindAccount(setPassword.getText().toString(), phone.getText().toString(), code.getText().toString(), new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity result) {
                        loadingDialog.dismiss();
                        if (result != null) {
                            // The server's message is shown for success and failure alike.
                            SimpleToast.show(result.getMsg());
                            // Only success closes the screen; on failure the entered values stay
                            // for another try.
                            if(isSuccess(result.getCode())){
                                finish();
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
