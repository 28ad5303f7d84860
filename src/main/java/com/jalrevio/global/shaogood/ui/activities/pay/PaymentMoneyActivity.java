/*
 * Shows a wallet top-up screen for an amount passed in through the intent extra "money", then runs
 * the payment in two steps. A click on the button checks that the amount is positive and calls
 * startRecharge, which asks BalanceApi for a recharge order and hands its tn value to
 * AllPayEngine. The outcome returns later through onActivityResult, which parses a JSON result and
 * shows a success dialog, a cancel toast or an error dialog. The money field is shared by both
 * steps, so the result dialogs show the same amount that was sent with the order.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allpayx.sdk.AllPayEngine;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.BalanceApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.PayCallbackEntity;
import com.jalrevio.global.shaogood.entity.RechargeEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.CustomToast;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 钱包充值
 */
public class PaymentMoneyActivity extends BaseActivity {
    @BindView(R.id.payment_title)
    TextView paymentTitle;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.payment_type_img)
    ImageView paymentTypeImg;

    /**
     * Set once in initView and read again when the button is clicked and when the payment result
     * arrives.
     */
    private String money;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The title template is filled with the currency unit for the user's stored currency.
        paymentTitle.setText(String.format(getString(R.string.payment_money), MoneyUtils.getCurrencyUnit(ConfigStore.getInstance().getUserCurrency())));
        // The extra is read only once; later steps reuse this string rather than the text shown in
        // the price view.
        money = getIntent().getStringExtra("money");
        price.setText(MoneyUtils.formatPrice(money));
    }

    /**
     * Asks the server for a recharge order. If the response code passes isSuccess, its tn
     * value goes to AllPayEngine, and the outcome comes back through onActivityResult. A null
     * response shows a load failure. A rejected response shows the server's message.
     */
    private void startRecharge(String amount) {
        // The loading dialog is shown before the request and dismissed in the callback for every
        // response, including a null one.
        loadingDialog.show();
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
                                AllPayEngine.pay(PaymentMoneyActivity.this, value.getTn(), true);
                            } else {
                                SimpleToast.show(value.getMsg());
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    @OnClick({R.id.toolbar_return, R.id.select_payment_type, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.select_payment_type:
                break;
            case R.id.button:
                // Only an amount that parses to more than 0 starts a recharge, and there is no
                // upper limit on this screen. For example, 0 or a negative value shows the minimum
                // hint instead.
                if (MoneyUtils.parseDouble(money) > 0) {
                    startRecharge(money);
                } else {
                    CustomToast.showResource(R.string.recharge_min_hint);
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
            // Only the pairing of request code 100 with result code 200 is handled. Any other
            // pairing, or a missing extras bundle, is ignored without feedback.
            if (requestCode == 100 && resultCode == 200) {
                String paymentResult = data.getExtras().getString("pay_result");
                // The pay_result extra is a JSON string turned into a PayCallbackEntity, and the
                // state checks below read it directly.
                PayCallbackEntity callbackEntity = (PayCallbackEntity) JsonUtils.fromJson(paymentResult, PayCallbackEntity.class);
                // A state passing isSuccess counts as success. UPDATE_STATE_NUMBER tells other
                // screens to refresh, and this screen closes when the success dialog calls back.
                if (isSuccess(callbackEntity.getState())) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                    ShaogoodDialogs.showRechargeSuccess(this, money, new DialogCallback<String>() {
                        @Override
                        public void accept(Dialog dialog, String s) {
                            finish();
                        }
                    });
                } else if (TextUtils.equals(callbackEntity.getState(), "cancel")) {
                    SimpleToast.showResource(R.string.cancel);
                } else if (TextUtils.equals(callbackEntity.getState(), "fail")) {
                    // The error dialog's callback does nothing, so the screen stays open and the
                    // button can be pressed again to place a new order.
                    ShaogoodDialogs.showRechargeError(this, money, callbackEntity.getErrorDetail(), new DialogCallback<String>() {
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
        return R.layout.activity_payment_money;
    }
}
