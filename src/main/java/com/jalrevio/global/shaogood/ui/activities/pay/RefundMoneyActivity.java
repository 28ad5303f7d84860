/*
 * Shows a refund amount and, when the user confirms, asks for a password and then shows a success
 * dialog before closing. initView builds the title from a format string and the user's currency
 * unit, and formats the "money" intent extra for the price field. Clicks arrive through the
 * generated binding. The button path chains two dialogs and finishes the activity only when the
 * second dialog's callback fires.
 */
package com.jalrevio.global.shaogood.ui.activities.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

public class RefundMoneyActivity extends BaseActivity {

  @BindView(R.id.refund_title)
  TextView refundTitle;
  @BindView(R.id.price)
  TextView price;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_refund_money;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    // The refund_money string is a format whose argument is the currency unit of the user currency
    // held in ConfigStore.
    String title = String.format(getString(R.string.refund_money), MoneyUtils.getCurrencyUnit(ConfigStore.getInstance().getUserCurrency()));
    refundTitle.setText(title);
    // The amount arrives as the string extra "money". Its formatted text is also what the success
    // dialog shows later.
    price.setText(MoneyUtils.formatPrice(getIntent().getStringExtra("money")));
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }


  @OnClick({R.id.toolbar, R.id.button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_return:
        finish();
        break;
      case R.id.button:
        // Accepting the password dialog opens the success dialog with the displayed price text.
        // Accepting that dialog closes this screen.
        ShaogoodDialogs.showPasswordInput(this, new DialogCallback<String>() {
          @Override
          public void accept(Dialog dialog, String password) {
            ShaogoodDialogs.showRefundBondSuccess(RefundMoneyActivity.this, price.getText().toString(), new DialogCallback<String>() {
              @Override
              public void accept(Dialog dialog, String data) {
                finish();
              }
            });
          }
        });
        break;
    }
  }
}
