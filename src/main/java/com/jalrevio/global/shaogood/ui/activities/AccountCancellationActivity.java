/*
 * Screen explaining account cancellation; its confirm button opens a confirmation dialog and, when
 * the user picks the confirm option, asks the server whether the account may be cancelled. On
 * success it opens the code confirmation screen, passing on the response's message field as the
 * phone number, and closes itself. Otherwise it shows the server message, or a generic load
 * failure toast when no response came back.
 */
package com.jalrevio.global.shaogood.ui.activities;

import com.jalrevio.global.shaogood.api.AccountApi;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.view.ShaogoodToolbar;
import com.jalrevio.global.shaogood.view.dialog.ConfirmDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 用于描述用户注销账户的说明
 */
public class AccountCancellationActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	ShaogoodToolbar toolbar;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_cancellation;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
	}


	@OnClick({R.id.toolbar, R.id.determine_and_cancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_return:
				finish();
				break;
			case R.id.determine_and_cancel:
				ConfirmDialog.show(this, new DialogCallback<Integer>() {
					@Override
					public void accept(Dialog dialog, Integer integer) {
						// The dialog reports the pressed button by its view id; any other choice
						// sends nothing and leaves the screen as it is.
						if (integer == R.id.confirm_cancel) {
							AccountApi.getInstance().checkCancellation(new ValueCallback<BasicsEntity>() {
								@Override
								public void onValue(BasicsEntity response) {
									// A null response stands for a failed request and is shown as
									// load_fail.
									if(response!=null){
										if (isSuccess(response.getCode())) {
											// On success the msg field carries the mobile number,
											// sent as the mobileNum extra that
											// ConfirmCancellationActivity both masks for display
											// and uses to send the code.
											startActivity(new Intent(AccountCancellationActivity.this,ConfirmCancellationActivity.class).putExtra("mobileNum",response.getMsg()));
											finish();
										}else {
											SimpleToast.show(response.getMsg());
										}
									}else {
										SimpleToast.showResource(R.string.load_fail);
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
