/*
 * Runs the phone registration screen. The register button is enabled only when phone, code,
 * password and email are all filled and the policy box is checked. The box can only become checked
 * by confirming the policy dialog. Send code asks the server for an SMS code and starts a
 * countdown on that button. Register checks the password pattern, sends the form with the openid
 * and unionid extras, and on success opens the interest screen and broadcasts LOGIN_SUCCESS. The
 * policy text is fetched once and kept in policyContent for later dialogs, and a LOGIN_SUCCESS
 * action closes the activity.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.HelpApi;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class RegisterActivity extends BaseActivity implements ActionListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.set_password)
    EditText setPassword;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.password_visibility)
    ImageView visibilityImg;
    /**
     * Kept so onDestroy can cancel the countdown; it stays null until a code has been sent
     * successfully.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by the dialog callback's -1 case and passed into every later policy dialog.
     */
    private boolean policyShown = false;
    /**
     * Content of the first help item from the server; while it is empty or null, the next policy
     * tap fetches it again.
     */
    private String policyContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        registerActions(new String[]{"LOGIN_SUCCESS"});
        // The register tag holds whether all four fields are filled; starting it at false lets the
        // checkbox listener cast it before any text watcher has run.
        register.setTag(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Example: with all four fields filled but the box unchecked, filled is true, the tag
        // becomes true, and the button stays disabled until the box is checked.
        UiUtils.watchFilled(filled -> {
            register.setTag(filled);
            register.setEnabled(filled && checkbox.isChecked());
        }, phone, code, setPassword, email);
        // Reads the filled flag from the tag instead of checking the fields again, so both
        // listeners apply the same rule.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> register.setEnabled((boolean) register.getTag() && checkbox.isChecked()));
        // The password tag records whether the text matches UiUtils.passwordPattern;
        // submitRegister reads it before sending.
        UiUtils.watchPattern(UiUtils.passwordPattern, matched -> setPassword.setTag(matched), setPassword);
    }

    private void startCountDown(int countDownTimeout) {
        countDownTimer = UiUtils.startCountdown(this, countDownTimeout, sendCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating sendCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.register, R.id.policy, R.id.checkbox, R.id.send_code, R.id.toolbar_return, R.id.password_visibility})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.checkbox:
                // The box is only checked by confirming the policy dialog, so checking it falls through to the policy
                boolean unchecked = !checkbox.isChecked();
                checkbox.setChecked(false);
                if (unchecked) {
                    break;
                }
            case R.id.policy:
                if (TextUtils.isEmpty(policyContent)) {
                    requestPolicy();
                } else {
                    showPolicyDialog(policyContent);
                }
                break;
            case R.id.register:
                submitRegister();
                break;
            case R.id.send_code:
                // Only an entry of exactly 11 characters is sent; an empty, shorter or longer one
                // shows the input hint instead.
                if (!TextUtils.isEmpty(phone.getText()) && phone.getText().length() == 11) {
                    loadingDialog.showLoading();
                    // A null result means the request failed; a success code starts the countdown,
                    // and any other code shows the server's message.
                    UserApi.getInstance().sendSmsCodeTypeZero(phone.getText().toString(), ret -> {
                        loadingDialog.dismissLoading();
                        if (ret == null) {
                            CustomToast.showResource(R.string.load_fail);
                        } else if (isSuccess(ret.getCode())) {
                            startCountDown(ShaogoodApplication.timeoutMillis);
                            SimpleToast.show(ret.getMsg());
                        } else {
                            CustomToast.show(ret.getMsg());
                        }
                    });
                } else {
                    CustomToast.showResource(R.string.please_input_correct_mobile_phone);
                }
                break;
            case R.id.password_visibility:
                // Selection marks the visible state; changing the input type moves the cursor, so
                // it is put back at the end of any text.
                visibilityImg.setSelected(!visibilityImg.isSelected());
                setPassword.setInputType(visibilityImg.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                if (!TextUtils.isEmpty(setPassword.getText())) {
                    setPassword.setSelection(setPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    private void submitRegister() {
        // Stops before any request when the password tag says the pattern did not match.
        if (!(boolean) setPassword.getTag()) {
            CustomToast.showResource(R.string.password_format_error);
            return;
        }
        loadingDialog.showLoading();
        // openid and unionid come from the launching intent and are null when it did not carry
        // them.
        UserApi.getInstance().registerUser(setPassword.getText().toString(), email.getText().toString(),
                phone.getText().toString(), code.getText().toString(), getIntent().getStringExtra("openid"),
                getIntent().getStringExtra("unionid"), ret -> {
                    loadingDialog.dismissLoading();
                    if (ret == null) {
                        CustomToast.showResource(R.string.load_fail);
                    } else if (isSuccess(ret.getCode())) {
                        Intent intent = new Intent(this, InterestedClassificationActivity.class);
                        // All extras of the launching intent are forwarded to the next screen.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        // The broadcast also reaches this activity's onAction, which finishes it
                        // because initView registered for this action.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("LOGIN_SUCCESS"));
                    } else {
                        CustomToast.show(ret.getMsg());
                    }
                });
    }

    private void requestPolicy() {
        loadingDialog.showLoading();
        // Only the first returned item is used; an empty or missing list shows no dialog and
        // leaves policyContent unset.
        HelpApi.getInstance().loadHelpBContent("175", ret -> {
            loadingDialog.dismissLoading();
            if (ret == null) {
                SimpleToast.showResource(R.string.load_fail);
            } else if (isSuccess(ret.getCode())) {
                if (ret.getData() != null && ret.getData().size() > 0) {
                    this.policyContent = ret.getData().get(0).getContent();
                    showPolicyDialog(ret.getData().get(0).getContent());
                }
            } else {
                SimpleToast.show(ret.getMsg());
            }
        });
    }

    private void showPolicyDialog(String content) {
        // Confirming is the only path that checks the box; cancelling just closes the dialog.
        ShaogoodDialogs.showRegisterPolicy(this, getString(R.string.clause), content, policyShown, (dialog, which) -> {
            switch (which) {
                case R.id.dialog_cancel:
                    dialog.dismiss();
                    break;
                case R.id.dialog_confirm:
                    checkbox.setChecked(true);
                    dialog.dismiss();
                    break;
                case -1:
                    policyShown = true;
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String s) {
        // Any other action is ignored.
        switch (s) {
            case "LOGIN_SUCCESS":
                finish();
                break;
            default:
                break;
        }
    }
}
