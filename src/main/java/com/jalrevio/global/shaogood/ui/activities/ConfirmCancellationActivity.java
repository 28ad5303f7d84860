package com.jalrevio.global.shaogood.ui.activities;

import app.base.core.common.api.AccountApi;
import app.base.core.common.util.ApiCallback;
import app.base.core.common.util.ToastUtil;
import app.base.core.common.util.AccountTextUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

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


	private  CountDownTimer countDownTimer;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_confirm_cancellation;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		phoneNumber.setText(AccountTextUtil.maskMobile(getIntent().getStringExtra("mobileNum")));
	}

	@Override
	protected void initImmersionBar(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
	}

	private void startCountDown(int time) {
		countDownTimer = AccountTextUtil.createCountDown(this, time, sendCode);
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
					AccountApi.getInstance().confirmCancellation(ShaogoodApplication.userInfo.getId(), new ApiCallback<BasicsEntity>() {
						@Override
						public void onResponse(BasicsEntity response) {
							loadingDialog.dismiss();
							ShaogoodApplication.clearLoginInfo();
							startActivity(new Intent(ConfirmCancellationActivity.this,CancellationProgressActivity.class));
							finish();

						}
					});
				}else {
					ToastUtil.showToast(R.string.code_input_error);
				}

				break;
			case R.id.send_code:
				loadingDialog.show();
				AccountApi.getInstance().sendCode(getIntent().getStringExtra("mobileNum"), new ApiCallback<BasicsEntity>() {
					@Override
					public void onResponse(BasicsEntity response) {
						loadingDialog.dismiss();
						if (response == null) {
							ToastUtil.showToast(R.string.load_fail);
						} else {
							ToastUtil.showToast(response.getMsg());
							if (isSuccess(response.getCode())) {
								startCountDown(ShaogoodApplication.countDownTime);
							}
						}
					}
				});
				break;
		}
	}
}
