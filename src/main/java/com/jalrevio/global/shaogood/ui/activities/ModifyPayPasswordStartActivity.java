/*
 * First step of changing the payment password: the user enters the current pay password on a
 * custom PasswordEditText fed by an on-screen keyboard panel. The entry is sent with the user id
 * through UserApi, either when the field reports a full value or when next is pressed. On a
 * success code the returned data is handed on as a token to SettingPayPsdActivity and this screen
 * closes. Otherwise the entry is cleared for another try.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.PasswordEditText;
import com.jalrevio.global.shaogood.view.PasswordKeyboardPanel;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 修改支付密码
 */
public class ModifyPayPasswordStartActivity extends BaseActivity {


    @BindView(R.id.pwd_et)
    PasswordEditText pwdEt;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onResult drives only the button's enabled state, while onValue submits directly, so a
        // complete entry is sent without pressing next.
        pwdEt.setOnInputListener(new PasswordEditText.OnPasswordInputListener() {
            @Override
            public void onValue(String password) {
                submitPassword();
            }

            @Override
            public void onResult(boolean valid) {
                next.setEnabled(valid);
            }
        });
        // The panel is given the layout to attach to and the inner EditText to type into. Its
        // callback closes the activity whatever value it passes.
        new PasswordKeyboardPanel(constraintLayout, pwdEt.getEditText(), new ValueCallback<String>() {
            @Override
            public void onValue(String value) {
                finish();
            }
        });
    }

    @OnClick({R.id.toolbar_return, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.next:
                submitPassword();
                break;
        }
    }

    public void submitPassword() {
        loadingDialog.showLoading();
        UserApi.getInstance().updateNickname(ShaogoodApplication.currentUser.getId(), pwdEt.getEditText().getText().toString(), new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity value) {
                loadingDialog.hideLoading();
                if (value != null) {
                    if (isSuccess(value.getCode())) {
                        Intent intent = new Intent(ModifyPayPasswordStartActivity.this, SettingPayPsdActivity.class);
                        // Reaches SettingPayPsdActivity as a string token. The title extra is a
                        // string resource id, so the receiver must read it as an int.
                        intent.putExtra("token", value.getData());
                        intent.putExtra("title", R.string.modify_pay_password);
                        startActivity(intent);
                        finish();
                    } else {
                        // Clearing the entry after a rejected password lets the user retype from
                        // the start.
                        pwdEt.clearText();
                        SimpleToast.show(value.getMsg());
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

}
