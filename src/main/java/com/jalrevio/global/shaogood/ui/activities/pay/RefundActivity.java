/*
 * Collects a withdrawal request and submits it after the user enters the payment password. The
 * amount and account fields together drive the button's enabled state. A reason and a type are
 * picked through selector dialogs that store the choices in refundReason and refundType. The
 * button opens a password dialog whose input goes to submitRefund, which checks both choices
 * before calling BalanceApi.submitWithdrawal. On success a refresh intent is broadcast at once,
 * while REFUND_SUCCESS is sent only when the progress dialog calls back, which also closes the
 * screen. Failures show a password dialog or a general error dialog.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.BalanceApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.ui.activities.SettingPayPsdCheckingActivity;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.PasswordKeyboardPanel;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 提现
 */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.account_group)
    Group accountGroup;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.refund_reasons_text)
    TextView refundReasonsText;
    @BindView(R.id.refund_account_text)
    EditText refundAccountText;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.refund_type_img)
    ImageView refundTypeImg;


    private PasswordKeyboardPanel keyboardPanel;

    /**
     * Both choices start null and are filled only by the selector dialogs. submitRefund refuses to
     * run while either one is empty.
     */
    private String refundReason;
    private String refundType;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Both the amount and account fields are passed to watchFilled, whose result drives the
        // button's enabled state. Reason and type are not part of this check and are checked in
        // submitRefund instead.
        UiUtils.watchFilled(result -> button.setEnabled(result), et, refundAccountText);

        keyboardPanel = new PasswordKeyboardPanel(constraintLayout, et, value -> keyboardPanel.hide());
    }

    /**
     * 提交退款
     */
    private void submitRefund(String payPassword) {
        // These checks run after the password has already been typed, so a missing reason or type
        // stops the request without contacting the server.
        if (TextUtils.isEmpty(refundReason)) {
            SimpleToast.showResource(R.string.please_select_refund_reason);
            return;
        }
        if (TextUtils.isEmpty(refundType)) {
            SimpleToast.showResource(R.string.please_select_refund_type);
            return;
        }
        loadingDialog.show();
        // The type sent is the label read from the string resources in the current locale, not an
        // id.
        BalanceApi.getInstance().submitWithdrawal(ShaogoodApplication.currentUser.getId(),
                refundType,
                refundAccountText.getText().toString(),
                ShaogoodApplication.currentUser.getMobile(),
                et.getText().toString(),
                refundReason,
                payPassword,
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity value) {
                        loadingDialog.dismiss();
                        if (value != null) {
                            if (isSuccess(value.getCode())) {
                                LocalBroadcastManager.getInstance(RefundActivity.this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                                ShaogoodDialogs.showBalanceRefundProgress(RefundActivity.this, et.getText().toString(), new DialogCallback<String>() {
                                    @Override
                                    public void accept(Dialog dialog, String s) {
                                        // REFUND_SUCCESS is sent only when the progress dialog
                                        // calls back, unlike UPDATE_STATE_NUMBER above, which goes
                                        // out as soon as the server accepts.
                                        LocalBroadcastManager.getInstance(RefundActivity.this).sendBroadcast(new Intent("REFUND_SUCCESS"));
                                        finish();
                                    }
                                });
                            } else {
                                // A failure whose message contains 密码 is handled as a password
                                // problem and offers a path to SettingPayPsdCheckingActivity. Any
                                // other message, or an empty one, goes to the general refund error
                                // dialog with the typed amount.
                                if (!TextUtils.isEmpty(value.getMsg()) && value.getMsg().contains("密码")) {
                                    ShaogoodDialogs.showPaymentPasswordError(RefundActivity.this, new DialogCallback<Integer>() {
                                        @Override
                                        public void accept(Dialog dialog, Integer integer) {
                                            // Only the determine choice acts; cancel and any other
                                            // id do nothing here.
                                            switch (integer) {
                                                case R.id.cancel:
                                                    break;
                                                case R.id.determine:
                                                    startActivity(new Intent(RefundActivity.this, SettingPayPsdCheckingActivity.class));
                                                    break;
                                            }
                                        }
                                    });
                                } else {
                                    ShaogoodDialogs.showBalanceRefundError(RefundActivity.this, et.getText().toString(), value.getMsg(), new DialogCallback<String>() {
                                        @Override
                                        public void accept(Dialog dialog, String s) {

                                        }
                                    });
                                }
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @OnClick({R.id.toolbar_return, R.id.all_refund, R.id.select_refund_reasons, R.id.select_refund_type, R.id.button, 2131296488})
    public void onViewClicked(View view) {
        // Every click first hides the keyboard panel if it is showing, so the panel is closed
        // before any dialog below opens.
        if (keyboardPanel.isShowing()) {
            keyboardPanel.hide();
        }
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.all_refund:
                // The current balance string is copied into the amount field and the cursor is
                // moved to its end, so further typing appends.
                et.setText(ShaogoodApplication.currentUser.getBalance());
                et.setSelection(et.getText().length());
                break;
            case R.id.select_refund_reasons:
                ShaogoodDialogs.showRefundReasonSelector(this, new ValueCallback<String>() {
                    @Override
                    public void onValue(String value) {
                        refundReason = value;
                        refundReasonsText.setText(refundReason);
                    }
                });
                break;
            case R.id.select_refund_type:
                ShaogoodDialogs.showRefundTypeSelector(this, new ValueCallback<Integer>() {
                    @Override
                    public void onValue(Integer value) {
                        // Only the two radio ids set a type, and each also swaps the icon and the
                        // account hint. Any other returned id leaves refundType unchanged.
                        switch (value) {
                            case R.id.radio_alipay:
                                ImageLoader.displayResource(refundTypeImg, R.drawable.ic_img_recharge_type_alipay);
                                refundType = getString(R.string.alipay);
                                refundAccountText.setHint(R.string.please_input_email_or_mobile);
                                break;
                            case R.id.radio_hftx:
                                ImageLoader.displayResource(refundTypeImg, R.drawable.ic_img_recharge_type_hftx);
                                refundType = getString(R.string.hftx);
                                refundAccountText.setHint(R.string.please_input_bank_card_number);
                                break;
                        }
                    }
                });

                break;
            case R.id.button:
                // The password is collected before the reason and type checks, and submitRefund
                // receives it as typed.
                ShaogoodDialogs.showPasswordInput(this, new DialogCallback<String>() {
                    @Override
                    public void accept(Dialog dialog, String input) {
                        submitRefund(input);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }
}
