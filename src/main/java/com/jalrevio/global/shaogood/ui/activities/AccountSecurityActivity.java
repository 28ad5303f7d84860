/*
 * Menu screen that opens the login-password and payment-password flows. For the payment password
 * it checks the shared ShaogoodApplication.currentUser. A user with no payment password gets a
 * hint dialog whose confirm button opens SettingPayPsdCheckingActivity. A user who already has one
 * goes straight to ModifyPayPasswordStartActivity.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Account security
 */

public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @OnClick({ R.id.modify_login_password, R.id.toolbar_return, R.id.modify_pay_password })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_login_password://登录密码修改
                startActivity(new Intent(this, ModifyLoginPasswordActivity.class));
                break;
            case R.id.modify_pay_password://支付密码修改
                // The branch depends on the shared user's flag, so it reflects whatever state the
                // rest of the app last stored there.
                if (!ShaogoodApplication.currentUser.isSetPayPwd()) {
                    ShaogoodDialogs.showSetPaymentPasswordHint(this, new DialogCallback<Integer>() {
                        @Override
                        public void accept(Dialog dialog, Integer i) {
                            // The callback receives the id of the pressed button. Cancel does
                            // nothing here, and only determine opens the setup screen.
                            switch (i) {
                                case R.id.cancel:
                                    break;
                                case R.id.determine:
                                    startActivity(new Intent(AccountSecurityActivity.this, SettingPayPsdCheckingActivity.class));
                                    break;
                            }
                        }
                    });
                    // Returns early so the modify screen below is not opened on top of the hint
                    // dialog.
                    return;
                }
                startActivity(new Intent(this, ModifyPayPasswordStartActivity.class));
                break;
            case R.id.toolbar_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    /**
     * Left empty, so the screen loads no data and only reads the user when a row is tapped.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
