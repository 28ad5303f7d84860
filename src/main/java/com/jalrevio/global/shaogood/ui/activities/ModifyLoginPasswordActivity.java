/*
 * Lets the signed-in user change the login password by entering the current and a new one. Both
 * fields are masked. The next button's enabled state follows the filled-in watcher, while the new
 * password's pattern check is stored as a Boolean tag on its field. A click on next reads that tag
 * and either shows a format error or sends both passwords with the user id to UserApi, closing the
 * screen on a success code.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * 修改登录密码
 */
public class ModifyLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.input_password)
    EditText inputPwd;
    @BindView(R.id.input_new_password)
    EditText inputNewPwd;
    @BindView(R.id.next)
    Button next;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Seeds the tag with false so the Boolean unboxing in onViewClicked never meets a null
        // before the pattern watcher first reports.
        inputNewPwd.setTag(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        inputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        inputNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        UiUtils.watchFilled(valid -> next.setEnabled(valid), inputPwd, inputNewPwd);
        // The result is stored on the view instead of disabling the button, so a badly formed
        // password still lets next be clicked and gets an explicit error toast.
        UiUtils.watchPattern(UiUtils.passwordPattern, valid ->
                inputNewPwd.setTag(valid), inputNewPwd);
    }

    @OnClick({R.id.toolbar_return, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.next:
                if ((boolean) inputNewPwd.getTag()) {
                    submitNewPassword();
                } else {
                    SimpleToast.showResource(R.string.password_format_error);
                }
                break;
        }
    }

    private void submitNewPassword() {
        loadingDialog.showLoading();
        String newPassword = inputNewPwd.getText().toString();
        UserApi.getInstance().changePassword(ShaogoodApplication.currentUser.getId(), inputPwd.getText().toString(),
                newPassword, new ValueCallback<BasicsEntity>() {
            @Override
            public void onValue(BasicsEntity entity) {
                loadingDialog.hideLoading();
                // A null entity means no parsed reply came back. The server message is shown
                // whether or not the code counts as success, and only success closes the screen.
                if (entity != null) {
                    SimpleToast.show(entity.getMsg());
                    if (isSuccess(entity.getCode())) {
                        finish();
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }
}
