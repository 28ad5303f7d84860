/*
 * Final step of account cancellation: shows the masked phone number from the mobileNum extra,
 * sends a verification code to the unmasked number, and submits the entered code with the current
 * user's id. A send the server reports as successful starts a countdown on the send button. A
 * successful confirmation logs the user out locally, opens CancellationProgressActivity and closes
 * this screen. Failures show the server message, or load_fail when no response came back. A
 * loading dialog covers each request and is dismissed when its callback arrives.
 */
package com.jalrevio.global.shaogood.ui.activities;

import com.jalrevio.global.shaogood.api.AccountApi;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 用于确认注销，发送验证码，输入验证码等操作
 */
public class ConfirmCancellationActivity extends BaseActivity {

	@BindView(R.id.phone_number)
	AppCompatTextView phoneNumber;

	@BindView(R.id.phone_code)
	AppCompatEditText phoneCode;

	@BindView(R.id.send_code)
	AppCompatTextView sendCode;


	/**
	 * Set only after a successful send; onDestroy cancels it so that it stops updating sendCode
	 * once the screen is gone.
	 */
	private  CountDownTimer countDownTimer;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_confirm_cancellation;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Only the display uses the masked form; the raw extra is read again when sending the
		// code.
		phoneNumber.setText(UiUtils.maskPhone(getIntent().getStringExtra("mobileNum")));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Still null if no code was ever sent successfully.
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
	}

	private void startCountDown(int time) {
		// UiUtils.startCountdown runs the countdown on sendCode for the given time and returns the
		// timer, kept so it can be cancelled.
		countDownTimer = UiUtils.startCountdown(this, time, sendCode);
	}

	@OnClick({R.id.toolbar, R.id.determine, R.id.send_code})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_return:
				finish();
				break;
			case R.id.determine:
				// 确认注销
				if(!TextUtils.isEmpty(phoneCode.getText()) && phoneCode.getText().length()==6){
					loadingDialog.show();
					AccountApi.getInstance().confirmCancellation(ShaogoodApplication.currentUser.getId(), phoneCode.getText().toString(), new ValueCallback<BasicsEntity>() {
						@Override
						public void onValue(BasicsEntity response) {
							loadingDialog.dismiss();
							// Both a null response and a non-success code end here; the ternary
							// picks load_fail for null, so getMsg is never called on null.
							if (response == null || !isSuccess(response.getCode())) {
								SimpleToast.show(response == null ? getString(R.string.load_fail) : response.getMsg());
								return;
							}
							// The local session is cleared before the progress screen opens.
							ShaogoodApplication.logout();
							startActivity(new Intent(ConfirmCancellationActivity.this,CancellationProgressActivity.class));
							finish();

						}
					});
				}else {
					SimpleToast.showResource(R.string.code_input_error);
				}

				break;
			case R.id.send_code:
				loadingDialog.show();
				AccountApi.getInstance().sendCode(getIntent().getStringExtra("mobileNum"), new ValueCallback<BasicsEntity>() {
					@Override
					public void onValue(BasicsEntity response) {
						loadingDialog.dismiss();
						if (response == null) {
							SimpleToast.showResource(R.string.load_fail);
						} else {
							// The server message is shown whether or not the send succeeded; only
							// success starts the countdown.
							SimpleToast.show(response.getMsg());
							if (isSuccess(response.getCode())) {
								// The application's timeoutMillis value is passed as the countdown
								// length.
								startCountDown(ShaogoodApplication.timeoutMillis);
							}
						}
					}
				});
				break;
		}
	}
}
