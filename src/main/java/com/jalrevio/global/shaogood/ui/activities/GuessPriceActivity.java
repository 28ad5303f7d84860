/*
 * Shows a guess-price entry screen for one item, filled from the extras of its launch intent, and
 * sends the user's bet to AuxiliaryService. initData reads the currency, prices, platform and end
 * time, starts a per-second countdown, and derives a default trial price. It then calls
 * loadGameData, whose reply may prefill the point and price inputs. A text watcher keeps the trial
 * price text in step with the price box. The next button validates both inputs before submitting,
 * and on a status of 0 it lowers the shown remaining points locally.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.AuxiliaryService;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.GoodsGameEntity;
import com.jalrevio.global.shaogood.entity.WangBasicsEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.gyf.immersionbar.ImmersionBar;

public class GuessPriceActivity extends BaseActivity {
    /**
     * These views are injected by the binding class for activity_guess_price. All of them are
     * required, so a layout missing any of these ids fails at bind time.
     */
    @BindView(R.id.remaining_time)
    TextView remainingTime;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.purchase_price_title)
    TextView purchasePriceTitle;
    @BindView(R.id.time_hint)
    TextView timeHint;
    @BindView(R.id.current_price_body)
    TextView currentPriceBody;
    @BindView(R.id.purchase_price_body)
    TextView purchasePriceBody;
    @BindView(R.id.bid_increase_body)
    TextView bidIncreaseBody;
    @BindView(R.id.bid_increase_img)
    ImageView bidIncreaseImg;
    @BindView(R.id.completion_auction_body)
    TextView completionAuctionBody;
    @BindView(R.id.goods_bottom_line)
    TextView goodsBottomLine;
    @BindView(R.id.max_price_unit)
    TextView maxPriceUnit;
    @BindView(R.id.max_price_et)
    EditText maxPriceEt;
    @BindView(R.id.trial_price)
    TextView trialPrice;
    @BindView(R.id.bid_price_hint)
    TextView bidPriceHint;
    @BindView(R.id.point_unit)
    TextView pointUnit;
    @BindView(R.id.point_et)
    EditText pointEt;
    @BindView(R.id.default_point_body)
    TextView defaultPointBody;
    @BindView(R.id.surplus_point_body)
    TextView surplusPointBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_price;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * This stays null when the end time has already passed, which is why onDestroy checks it
     * before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * These are the raw intent strings: price, currency and minOffer feed the formatters, and
     * platform is also turned into the platform name sent with a bet.
     */
    private String price, currency, minOffer, platform;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        currency = getIntent().getStringExtra("currency");
        price = getIntent().getStringExtra("price");
        minOffer = getIntent().getStringExtra("minOffer");
        platform = getIntent().getStringExtra("platform");
        // Only platforms "5" and "0" change the time hint; any other value leaves the hint as the
        // layout defines it.
        switch (platform) {
            case "5":
                timeHint.setVisibility(View.GONE);//GONE 代表不占界面位置，INVISIBLE 代表占界面位置，不显示。
                break;
            case "0":
                timeHint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        ImageLoader.displayPlain(goodsImg, getIntent().getStringExtra("imageUrl"));
        goodsName.setText(getIntent().getStringExtra("name"));
        currentPriceBody.setText(MoneyUtils.formatCurrencyUnit(price, currency));

        final String purchasePrice = getIntent().getStringExtra("purchasePrice");//竞猜起拍价格
        // Without a purchase price, both the title and the value become INVISIBLE rather than
        // GONE, so the rows below keep their positions.
        if (!TextUtils.isEmpty(purchasePrice)) {
            purchasePriceBody.setText(MoneyUtils.formatCurrencyUnit(purchasePrice, currency));
        } else {
            purchasePriceTitle.setVisibility(View.INVISIBLE);
            purchasePriceBody.setVisibility(View.INVISIBLE);
        }

        bidIncreaseBody.setText(MoneyUtils.formatCurrencyUnit(minOffer, currency));
        completionAuctionBody.setText(getIntent().getStringExtra("endTimeNotText"));//预计竞猜结拍时间
        // A missing endTimeStamp reads as 0, which gives a negative span, so "over" is shown at
        // once. An end time 90,500 ms away instead starts a countdown that ticks every second.
        final long millisInFuture = getIntent().getLongExtra("endTimeStamp", 0) - System.currentTimeMillis();
        if (millisInFuture > 0) {
            //剩余时间countDownTimer
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is truncated to whole seconds, so 89,999 ms is shown as
                    // 89 seconds.
                    remainingTime.setText(String.format(getString(R.string.order_form_remaining_time), UiUtils.formatHms(GuessPriceActivity.this, millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    remainingTime.setText(R.string.over);
                }
            }.start();
        } else {
            remainingTime.setText(R.string.over);
        }

        // Combines the current price and minOffer through MoneyUtils.add. The result is the
        // default shown both as the input hint and as the trial price whenever the box is empty.
        final double trialPriceValue = MoneyUtils.add(MoneyUtils.parseDouble(price).doubleValue(), MoneyUtils.parseDouble(minOffer).doubleValue());
        maxPriceEt.setHint(String.valueOf(trialPriceValue));
        maxPriceUnit.setText(MoneyUtils.getCurrencyUnit(currency));
        trialPrice.setText(MoneyUtils.formatTotalYuan(trialPriceValue, currency));

        //金额输入框监听
        maxPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // This runs on every edit, including the setText in loadGameData, so a prefilled user
            // price also refreshes the trial price. Clearing the box restores the default value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    trialPrice.setText(MoneyUtils.formatTotalYuan(trialPriceValue, currency));
                } else {
                    trialPrice.setText(MoneyUtils.formatCurrencyUnit2(String.valueOf(s), currency));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadGameData();
    }

    /**
     * The loading dialog stays up until the callback arrives. A null value is treated as a failed
     * load and only produces a toast.
     */
    private void loadGameData(){
        loadingDialog.showLoading();
        AuxiliaryService.getInstance().getGoodsGame(ShaogoodApplication.currentUser.getEmail(), getIntent().getStringExtra("goodsId"), new ValueCallback<GoodsGameEntity>() {
            @Override
            public void onValue(GoodsGameEntity value) {
                loadingDialog.hideLoading();
                if (value != null) {
                    // The base and remaining points are always filled from user_point. When
                    // getData is non-null, its saved point and price prefill the two inputs, which
                    // also fires the price watcher.
                    defaultPointBody.setText(String.valueOf(value.getUser_point().getBase_point()));
                    surplusPointBody.setText(String.valueOf(value.getUser_point().getPoint_val()));
                    if (value.getData() != null){
                        pointEt.setText(String.valueOf(value.getData().getUser_point()));
                        maxPriceEt.setText(String.valueOf(value.getData().getUser_price()));
                    }
                } else {
                    SimpleToast.showResource(R.string.load_fail);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to the remaining-time view after the
        // screen is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * These ids must match the listeners attached by the binding class. Every tap reaches this
     * single method and is routed by view id.
     */
    @OnClick({R.id.toolbar, R.id.goods_bottom_line, R.id.next, R.id.bid_increase_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bid_increase_img://最小加价提示
                // Opens a help page identified by a fixed id extra.
                Intent intent = new Intent(this, HelpDetailsActivity.class);
                intent.putExtra("id", "116");
                startActivity(intent);
                break;
            // This view is accepted as a click target but does nothing.
            case R.id.goods_bottom_line:
                break;
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.next:
                // The checks run in order and stop at the first failure. A point value of 0 is
                // rejected first. Next, a value not divisible by 100 is rejected: 250 leaves 50
                // and is refused, while 300 passes. Last, a max price that parses to 0 is
                // rejected.
                final int betPoints = MoneyUtils.parseInt(pointEt.getText().toString());
                if (betPoints == 0){
                    SimpleToast.showResource(R.string.mortgage_point_not_null);
                    return;
                }
                if ((betPoints % 100) != 0){
                    SimpleToast.showResource(R.string.point_error);
                    return;
                }
                if (MoneyUtils.parseInt(maxPriceEt.getText().toString())==0){
                    SimpleToast.showResource(R.string.guess_price_not_null);
                    return;
                }
                // The bet is sent with the price text exactly as typed and the original intent
                // price, not the formatted values shown on screen.
                loadingDialog.showLoading();
                AuxiliaryService.getInstance().getWangBasics(ShaogoodApplication.currentUser.getEmail(),
                        getIntent().getStringExtra("goodsId"),
                        getIntent().getStringExtra("imageUrl"),
                        getIntent().getStringExtra("name"),
                        getIntent().getStringExtra("originalPageLink"),
                        RegionHelper.platformName(platform),
                        String.valueOf(betPoints),
                        maxPriceEt.getText().toString(),
                        getIntent().getStringExtra("price"),
                        getIntent().getStringExtra("endTimeNotText"), new ValueCallback<WangBasicsEntity>() {
                    @Override
                    public void onValue(WangBasicsEntity value) {
                        loadingDialog.hideLoading();
                        if (value != null) {
                            SimpleToast.show(value.getMes());
                            // Status 0 is treated as accepted. The shown remaining points then
                            // drop by the bet without a reload, so 1000 with a bet of 300 displays
                            // 700.
                            if (value.getStatus() == 0){
                                surplusPointBody.setText(String.valueOf(MoneyUtils.parseInt(surplusPointBody.getText().toString())-betPoints));
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
                break;
        }
    }
}
