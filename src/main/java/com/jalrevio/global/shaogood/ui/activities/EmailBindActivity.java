/*
 * Screen for confirming an email binding with a code. initData shows the current user's email in
 * the hint and lets UiUtils.watchFilled on the code field drive whether the confirm button is
 * enabled. The send-code view starts a countdown on itself, and confirm toasts the button's label
 * and closes the screen. The countdown timer is held so onDestroy can cancel it.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

public class EmailBindActivity extends BaseActivity {

    @BindView(R.id.code)
    EditText codeEt;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.email_hint)
    TextView emailHint;
    @BindView(R.id.determine)
    Button determine;

    private CountDownTimer countDownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // String.format fills the hint resource with the email, so ShaogoodApplication.currentUser
        // must be set before this screen opens, or this line throws.
        emailHint.setText(String.format(getString(R.string.email_bind_hint), ShaogoodApplication.currentUser.getEmail()));
        UiUtils.watchFilled(new UiUtils.BoolCallback() {
            @Override
            public void onResult(boolean filled) {
                determine.setEnabled(filled);
            }
        }, codeEt);
    }

    @OnClick({R.id.toolbar_return, R.id.send_code, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.send_code: //发送验证码
                startCountdown(ShaogoodApplication.timeoutMillis);
                break;
            case R.id.determine: //确定
                SimpleToast.show(determine.getText());
                finish();
                break;
        }
    }

    private void startCountdown(int timeoutMillis) {
        // The returned timer is stored for onDestroy; sendCode is passed in as the view the
        // countdown runs on.
        countDownTimer = UiUtils.startCountdown(this, timeoutMillis, sendCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when send-code was never tapped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_bind;
    }
}
