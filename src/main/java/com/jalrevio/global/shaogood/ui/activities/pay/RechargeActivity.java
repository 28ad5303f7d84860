/*
 * Runs an account top-up where the user types the amount. initView enables the button only
 * according to the amount field's filled state and attaches a PasswordKeyboardPanel to that field.
 * A button click checks the parsed amount against 0 and 3000 before startRecharge asks BalanceApi
 * for an order and passes its tn to AllPayEngine. onActivityResult reads the payment outcome. On
 * success it broadcasts two refresh intents and closes after the success dialog. Both result
 * dialogs read the amount back from the text field rather than from a saved copy.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allpayx.sdk.AllPayEngine;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.BalanceApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.PayCallbackEntity;
import com.jalrevio.global.shaogood.entity.RechargeEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.PasswordKeyboardPanel;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 账户充值
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.currency_tv)
    TextView currencyTv;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.recharge_type_img)
    ImageView rechargeTypeImg;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    private PasswordKeyboardPanel keyboardPanel;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The lambda sets the button's enabled state to each result watchFilled reports for the
        // amount field.
        UiUtils.watchFilled(result -> button.setEnabled(result), et);

        // The panel takes the layout and the amount field, and its callback hides the panel again.
        keyboardPanel = new PasswordKeyboardPanel(constraintLayout, et, value -> keyboardPanel.hide());
    }


    /**
     * Requests a recharge order for the typed amount. If the code passes isSuccess, the tn
     * value goes to AllPayEngine and the result arrives in onActivityResult. A null response shows
     * a load failure. Otherwise the server's message is shown.
     */
    private void startRecharge(String amount) {
        loadingDialog.show();
        // The amount is sent as typed, with the fixed "UP" and "CNY" values rather than a currency
        // from the user's settings.
        BalanceApi.getInstance().recharge(ShaogoodApplication.currentUser.getId(),
                amount,
                "UP",
                "CNY",
                new ValueCallback<RechargeEntity>() {
                    @Override
                    public void onValue(RechargeEntity value) {
                        loadingDialog.dismiss();
                        if (value != null) {
                            if (isSuccess(value.getCode())) {
                                AllPayEngine.pay(RechargeActivity.this, value.getTn(), true);
                            } else {
                                SimpleToast.show(value.getMsg());
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @OnClick({R.id.toolbar_return, R.id.select_recharge_type, R.id.recharge_type_img, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.select_recharge_type:
            case R.id.recharge_type_img:
                break;
            case R.id.button:
                String amount = et.getText().toString();
                // The upper bound is checked first. For example, 3000.01 shows the maximum hint,
                // 3000 passes on to the next check, and 0 or a negative value shows the minimum
                // hint.
                if (MoneyUtils.parseDouble(amount) > 3000) {
                    CustomToast.showResource(R.string.recharge_max_hint);
                } else {
                    if (MoneyUtils.parseDouble(amount) > 0) {
                        startRecharge(amount);
                    } else {
                        CustomToast.showResource(R.string.recharge_min_hint);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            // The same request and result code pairing as in the wallet screen is the only one
            // handled.
            if (requestCode == 100 && resultCode == 200) {
                String paymentResult = data.getExtras().getString("pay_result");
                PayCallbackEntity callbackEntity = (PayCallbackEntity) JsonUtils.fromJson(paymentResult, PayCallbackEntity.class);
                if (isSuccess(callbackEntity.getState())) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    // RECHARGE_SUCCESS is sent in addition to UPDATE_STATE_NUMBER, and both go out
                    // before the dialog is shown.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("RECHARGE_SUCCESS"));
                    // The amount is read from the field when the result arrives, not saved when
                    // the order was placed.
                    ShaogoodDialogs.showRechargeSuccess(this, et.getText().toString(), new DialogCallback<String>() {
                        @Override
                        public void accept(Dialog dialog, String s) {
                            finish();
                        }
                    });
                } else if (TextUtils.equals(callbackEntity.getState(), "cancel")) {
                    SimpleToast.showResource(R.string.cancel);
                } else if (TextUtils.equals(callbackEntity.getState(), "fail")) {
                    // The empty callback leaves the screen open with the typed amount, so the
                    // button can be pressed again.
                    ShaogoodDialogs.showRechargeError(this, et.getText().toString(), callbackEntity.getErrorDetail(), new DialogCallback<String>() {
                        @Override
                        public void accept(Dialog dialog, String s) {

                        }
                    });
                }

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
