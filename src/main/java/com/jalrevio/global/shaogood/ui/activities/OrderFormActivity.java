/*
 * Shows a purchase or bid form for one item, fills it from the launching Intent's extras, and
 * sends it through OrderApi.saveBasics. initView sets up the logistics-mode list, the clickable
 * text spans and the focus handling, and starts loading the default address. initData reads the
 * extras, switches the bid-only views on the platform code, starts the end-time countdown and adds
 * watchers that keep the trial price and the quantity in step with the input. The next button runs
 * a fixed chain of checks (offer, address, mode, agreement, deposit) before submitOrder. The
 * selected address is shared state: the default-address load, the address picker result and a
 * deletion broadcast can each replace it.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.OrderFormModeAdapter;
import com.jalrevio.global.shaogood.api.AddressApi;
import com.jalrevio.global.shaogood.api.OrderApi;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.util.DialogCallback;
import com.jalrevio.global.shaogood.util.ImageLoader;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.entity.AddressEntity;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.receiver.ActionListener;
import com.jalrevio.global.shaogood.ui.activities.address.AddressActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Implements ActionListener so that onAction receives the two broadcast actions registered in
 * initView.
 */
public class OrderFormActivity extends BaseActivity implements ActionListener {
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.current_price_body)
    TextView currentPriceBody;
    @BindView(R.id.purchase_price_title)
    TextView purchasePriceTitle;
    @BindView(R.id.purchase_price_body)
    TextView purchasePriceBody;
    @BindView(R.id.bid_increase_body)
    TextView bidIncreaseBody;
    @BindView(R.id.completion_auction_body)
    TextView completionAuctionBody;
    @BindView(R.id.remaining_time)
    TextView remainingTime;
    @BindView(R.id.trial_price)
    TextView trialPrice;
    @BindView(R.id.quantity_et)
    TextView quantityEt;
    @BindView(R.id.max_price_et)
    EditText maxPriceEt;
    @BindView(R.id.bid_method_hint_0)
    TextView bidMethodHint;
    @BindView(R.id.before_the_end)
    RadioButton beforeTheEnd;
    @BindView(R.id.immediately_bid)
    RadioButton immediatelyBid;
    @BindView(R.id.bid_method_group)
    RadioGroup bidMethodGroup;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_mobile_phone)
    TextView addressMobilePhone;
    @BindView(R.id.address_body)
    TextView addressBody;
    @BindView(R.id.international_logistics_mode_title)
    TextView logisticsModeTitle;
    @BindView(R.id.international_logistics_mode_list)
    RecyclerView internationalList;
    @BindView(R.id.contract)
    TextView contract;
    @BindView(R.id.order_agree)
    CheckBox orderAgree;
    @BindView(R.id.max_price_unit)
    TextView maxPriceUnit;
    @BindView(R.id.time_hint)
    TextView timeHint;
    @BindView(R.id.bid_price_hint)
    TextView bidPriceHint;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.experience_tv)
    TextView experienceTv;
    @BindView(R.id.address_click)
    View addressClick;
    /**
     * Holds the logistics modes and the selected position. A position of -1 means nothing is
     * selected, and the next button refuses to submit in that case.
     */
    private OrderFormModeAdapter modeAdapter;
    @BindView(R.id.notification_radio)
    RadioGroup notificationRadio;
    @BindView(R.id.notification_radio_hint)
    TextView notificationRadioHint;
    @BindView(R.id.sms_notification)
    RadioButton smsNotification;
    @BindView(R.id.no_notification)
    RadioButton noNotification;
    @BindView(R.id.insurance_hint)
    TextView insuranceHint;
    @BindView(R.id.insurance_cb)
    CheckBox insuranceCb;


    /**
     * Currency code from the Intent extras, passed to every MoneyUtils formatting call so all
     * amounts on the form share one unit.
     */
    private String currency;
    /**
     * Current price as a string extra. It is parsed only when added to minOffer to get the
     * suggested starting offer.
     */
    private String price;
    /**
     * Minimum bid step as a string extra, shown as the bid increase and added to price for the
     * starting offer.
     */
    private String minOffer;
    /**
     * Upper bound for the quantity field, parsed once from the "quantity" extra and enforced by
     * the quantity watcher.
     */
    private int maxQuantity;
    /**
     * Platform code from the extras. "0" shows the bid views, asks for a warehouse and can prompt
     * for a deposit. "5" hides the bid views.
     */
    private String platform;
    /**
     * Created only when the end time is still in the future, so it stays null otherwise; onDestroy
     * cancels it when present.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts as an empty bean, so getId() is empty and the next button blocks until a default or
     * picked address replaces it.
     */
    private AddressEntity.DataBean address = new AddressEntity.DataBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_form;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Subscribes to the two actions that onAction handles: the deposit state refresh and
        // address deletion.
        registerActions("REFRESH_STATE_NUMBER",
                "DELETE_ADDRESS_SUCCESS");

        setupTextSpans();

        modeAdapter = new OrderFormModeAdapter();
        internationalList.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the outer ScrollView, so nested scrolling is turned off and the
        // list moves with the page instead of scrolling on its own.
        internationalList.setHasFixedSize(true);
        internationalList.setNestedScrollingEnabled(false);
        internationalList.setAdapter(modeAdapter);

        // Runs on a mode click while the adapter still reports the previous selection, so the old
        // row's checkbox can be cleared before the new one shows as checked.
        modeAdapter.setListener(new IndexedCallback<LogisticsModeEntity>() {
            @Override
            public void onItem(LogisticsModeEntity item, int position, int positionInList) {
                // 取消之前选中项的勾选
                BaseRecyclerViewAdapter.BaseRecyclerViewHolder viewHolder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder)
                        internationalList.findViewHolderForLayoutPosition(
                                modeAdapter.getSelectedPosition());
                // The view holder is null when the old row is off screen or not laid out.
                // Rebinding it with notifyItemChanged clears its check state instead.
                if (viewHolder != null) {
                    viewHolder.getCheckBox(R.id.mode_tv).setChecked(false);
                } else {
                    modeAdapter.notifyItemChanged(modeAdapter.getSelectedPosition());
                }
            }
        });

        // Gives the offer field focus first, because the offer is the first thing the next button
        // checks.
        maxPriceEt.requestFocus();
        // The address overlay is fully transparent at rest. It only becomes visible when the next
        // button flashes it to point at a missing address.
        addressClick.setAlpha(0.0f);
        loadAddress();

        // Lets the ScrollView take focus before its children, so touching anywhere outside a field
        // pulls focus away from the offer EditText.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so scrolling and child clicks still
                // work after focus moves.
                return false;
            }
        });
    }

    private void setupTextSpans() {
        // One listener serves every clickable span and dispatches on the id of the TextView that
        // owns it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                switch (v.getId()) {
                    case R.id.contract:
                        showContractDialog();
                        break;
                    case R.id.experience_tv:
                        intent.setClass(OrderFormActivity.this, BondActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.notification_radio_hint:
                        // The verification link only shows a toast here and opens no screen.
                        SimpleToast.show("去验证!");
                        break;
                }
            }
        };
        experienceTv.setText(UiUtils.buildStringResSpannable(
                R.string.order_form_experience_hint,
                R.string.to_pay_deposit,
                getResources().getColor(R.color.color_4a90e2),
                listener));
        // LinkMovementMethod is needed, or the clickable span inside the text would never get the
        // tap.
        experienceTv.setMovementMethod(LinkMovementMethod.getInstance());
        contract.setText(UiUtils.buildStringResSpannable(
                R.string.order_form_notice_contract,
                R.string.contract_title,
                getResources().getColor(R.color.color_4a90e2),
                listener));
        contract.setMovementMethod(LinkMovementMethod.getInstance());
        // A null listener makes this span colour-only, so no movement method is set on
        // bidMethodHint or insuranceHint.
        SpannableStringBuilder spanBidMethodHint = UiUtils.buildStringResSpannable(
                R.string.before_the_end_bid_hint,
                R.string.proposal_selection,
                getResources().getColor(R.color.color_aa112d),
                null);
        bidMethodHint.setText(spanBidMethodHint);

        SpannableStringBuilder spanNotificationRadioHint = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(getString(R.string.verification_mobile_phone));
        // Colours the whole verification label, from index 0 to its full length, before the
        // clickable part is appended after it.
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_aa112d)),
                0,
                getString(R.string.verification_mobile_phone).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanNotificationRadioHint.append(spannableString);
        spanNotificationRadioHint.append(UiUtils.buildStringResSpannable(
                R.string.please_to_verification,
                R.string.to_verification,
                getResources().getColor(R.color.color_4a90e2),
                listener));
        notificationRadioHint.setText(spanNotificationRadioHint);
        notificationRadioHint.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder spanInsuranceHint = UiUtils.buildStringResSpannable(
                R.string.shopping_insurance_hint,
                R.string.emphasize,
                getResources().getColor(R.color.color_aa112d),
                null);
        insuranceHint.setText(spanInsuranceHint);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currency = getIntent().getStringExtra("currency");
        price = getIntent().getStringExtra("price");
        minOffer = getIntent().getStringExtra("minOffer");
        maxQuantity = MoneyUtils.parseInt(getIntent().getStringExtra("quantity"));

        platform = getIntent().getStringExtra("platform");
        // Only "0" and "5" change the bid views. Any other code leaves them as the layout declares
        // them.
        switch (platform) {
            case "0":
                showBidViews();
                break;
            case "5":
                hideBidViews();
                break;
        }

        logisticsModeTitle.setText(TextUtils.equals(platform, "0") ?
                R.string.select_warehouse : R.string.international_logistics_mode);
        // For platform "0" the selection is cleared to -1, so the user must choose a warehouse
        // before the next button accepts the form.
        if (TextUtils.equals(platform, "0")) {
            modeAdapter.setSelectedPosition(-1);
        }
        modeAdapter.setItems(RegionHelper.shippingModes(platform));

        // 通知设置查看用户是否有手机号来显示
        notificationRadio.setVisibility(TextUtils.isEmpty(ShaogoodApplication.currentUser.getMobile()) ?
                View.GONE : View.VISIBLE);
        // The verification hint is the mirror of the radio group: it shows exactly when the
        // current user has no mobile number.
        notificationRadioHint.setVisibility(TextUtils.isEmpty(ShaogoodApplication.currentUser.getMobile()) ?
                View.VISIBLE : View.GONE);

        ImageLoader.displayPlain(goodsImg, getIntent().getStringExtra("imageUrl"));
        goodsName.setText(getIntent().getStringExtra("name"));
        currentPriceBody.setText(MoneyUtils.formatCurrencyUnit(price, currency));
        String purchasePrice = getIntent().getStringExtra("purchasePrice");
        // With no purchase price, INVISIBLE hides both the title and the value while keeping their
        // space in the layout.
        if (!TextUtils.isEmpty(purchasePrice)) {
            purchasePriceBody.setText(MoneyUtils.formatCurrencyUnit(purchasePrice, currency));
        } else {
            purchasePriceTitle.setVisibility(View.INVISIBLE);
            purchasePriceBody.setVisibility(View.INVISIBLE);
        }
        bidIncreaseBody.setText(MoneyUtils.formatCurrencyUnit(minOffer, currency));
        completionAuctionBody.setText(getIntent().getStringExtra("endTimeNotText"));
        // A missing extra defaults to 0, which makes millisInFuture negative, so the form shows
        // "over" at once without a timer.
        long endTimeStamp = getIntent().getLongExtra("endTimeStamp", 0);
        long millisInFuture = endTimeStamp - System.currentTimeMillis();
        if (millisInFuture > 0) {
            // Ticks every 1000 ms. For example, l = 3725000 becomes second = 3725, which
            // UiUtils.formatHms formats into the remaining-time string.
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long l) {
                    // 首先转换成秒
                    long second = l / 1000;

                    remainingTime.setText(String.format(getString(R.string.order_form_remaining_time),
                            UiUtils.formatHms(OrderFormActivity.this, second)));
                }

                @Override
                public void onFinish() {
                    remainingTime.setText(R.string.over);
                }
            }.start();
        } else {
            remainingTime.setText(R.string.over);
        }

        // 试拍
        double startPrice = MoneyUtils.add(
                MoneyUtils.parseDouble(price).doubleValue(),
                MoneyUtils.parseDouble(minOffer).doubleValue());
        // The suggested offer is price plus minOffer, shown as the field hint. For example, price
        // "100" and minOffer "5" give 105.0, which toPlainString renders for the hint.
        maxPriceEt.setHint(MoneyUtils.toPlainString(String.valueOf(startPrice)));
        maxPriceUnit.setText(MoneyUtils.getCurrencyUnit(currency));
        trialPrice.setText(MoneyUtils.formatTotalYuan(startPrice, currency));
        maxPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence trialBody, int start, int before, int count) {
                // An empty field falls back to the suggested starting offer. Otherwise the typed
                // text itself is formatted with the currency unit.
                if (TextUtils.isEmpty(trialBody)) {
                    trialPrice.setText(MoneyUtils.formatTotalYuan(startPrice, currency));
                } else {
                    trialPrice.setText(MoneyUtils.formatCurrencyUnit2(String.valueOf(trialBody),
                            currency));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 数量最大值和最小值
        quantityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 设置最大数量
                if (MoneyUtils.parseInt(String.valueOf(s)) > maxQuantity) {
                    quantityEt.setText(String.valueOf(maxQuantity));
                    SimpleToast.show(String.format(getString(R.string.max_quantity_1_d), maxQuantity));
                }

                // 设置最小数量
                if (!TextUtils.isEmpty(s) && MoneyUtils.parseInt(String.valueOf(s)) <= 0) {
                    quantityEt.setText(String.valueOf(1));
                    SimpleToast.show(String.format(getString(R.string.min_quantity_1_d), 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler covers every clickable control on the form, dispatching on the view id.
     */
    @OnClick({R.id.toolbar_return, R.id.quantity_sub, R.id.quantity_add, R.id.next, R.id.address_click, R.id.order_agree, R.id.bid_increase_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return:
                finish();
                break;
            case R.id.quantity_sub:
                // An empty field becomes 1. From "1" this writes "0", which the quantity watcher
                // then resets to 1 with the minimum toast.
                if (TextUtils.isEmpty(quantityEt.getText())) {
                    quantityEt.setText(String.valueOf(1));
                } else {
                    quantityEt.setText(String.valueOf(
                            MoneyUtils.parseInt(quantityEt.getText().toString()) - 1));
                }
                break;
            case R.id.quantity_add:
                // No upper check here: going past maxQuantity is caught by the quantity watcher,
                // which clamps the field and shows a toast.
                if (TextUtils.isEmpty(quantityEt.getText())) {
                    quantityEt.setText(String.valueOf(1));
                } else {
                    quantityEt.setText(String.valueOf(
                            MoneyUtils.parseInt(quantityEt.getText().toString()) + 1));
                }
                break;
            case R.id.next:

                // The checks run in screen order, and each one scrolls to its problem and returns,
                // so only the first failing check is reported.
                if (TextUtils.isEmpty(maxPriceEt.getText().toString())) {
                    SimpleToast.showResource(R.string.please_input_offer);
                    // Scrolls to 10 dp above the goods image, then waits 500 ms before focusing
                    // the field so the keyboard opens after the smooth scroll has moved.
                    scrollView.smoothScrollTo(0, goodsImg.getTop() - UiUtils.dpToPx(10));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UiUtils.focusAndShowKeyboard(OrderFormActivity.this, maxPriceEt);
                        }
                    }, 500);
                    return;
                }

                // An empty id means no real address: the initial empty bean, a failed default
                // load, or a deleted current address.
                if (TextUtils.isEmpty(address.getId())) {
                    SimpleToast.showResource(R.string.please_input_address_info);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    // Animates alpha 0→1→0→1→0 over 1500 ms, so the transparent overlay flashes
                    // twice and ends invisible again.
                    ObjectAnimator anim = ObjectAnimator
                            .ofFloat(addressClick, "alpha",
                                    0f, 1f, 0f, 1f, 0f);
                    anim.setDuration(1500);
                    anim.start();
                    return;
                }

                // Only reachable as -1 after initData cleared the selection for platform "0" and
                // the user has not yet picked a mode.
                if (modeAdapter.getSelectedPosition() == -1) {
                    scrollView.smoothScrollTo(0, logisticsModeTitle.getTop() - UiUtils.dpToPx(10));
                    SimpleToast.showResource(R.string.please_select_warehouse);
                    return;
                }

                // Instead of failing, this opens the contract dialog, whose confirm button ticks
                // the box.
                if (!orderAgree.isChecked()) {
                    showContractDialog();
                    return;
                }

                // 判定有否保证金
                if (TextUtils.isEmpty(ShaogoodApplication.currentUser.getCoin()) ||
                        MoneyUtils.parseDouble(ShaogoodApplication.currentUser.getCoin()).doubleValue() == 0) {
                    // An empty or zero coin value means no deposit. Only platform "0" prompts;
                    // other platforms fall through to submitOrder.
                    if (TextUtils.equals(platform, "0")) {
                        ShaogoodDialogs.showOrderFormHint(this, new DialogCallback<Integer>() {
                            @Override
                            public void accept(Dialog dialog, Integer btn) {
                                // The determine button opens the deposit screen without
                                // submitting, while cancel submits the order anyway.
                                switch (btn) {
                                    case R.id.determine:
                                        startActivity(new Intent(OrderFormActivity.this, BondActivity.class));
                                        break;
                                    case R.id.cancel:
                                        submitOrder();
                                        break;
                                }
                            }
                        });
                        return;
                    }
                }

                submitOrder();
                break;
            case R.id.address_click: {
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("type", "SELECT");
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.order_agree:
                // The CheckBox has already toggled when the click arrives. If it just became
                // checked, it is unchecked again and the dialog opens, so it can only be checked
                // through the dialog's confirm. Unchecking is left as it is.
                if (orderAgree.isChecked()) {
                    orderAgree.setChecked(false);
                    showContractDialog();
                }
                break;
            case R.id.bid_increase_img:
                // Opens a help article chosen by the fixed id "116".
                Intent intent = new Intent(this, HelpDetailsActivity.class);
                intent.putExtra("id", "116");
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads every field at send time and passes the platform and the selected mode key from the
     * adapter to the API.
     */
    private void submitOrder() {
        loadingDialog.show();

        String goodsId = getIntent().getStringExtra("goodsId");
        String quantity = quantityEt.getText().toString();
        String trialPrice = maxPriceEt.getText().toString();
        // Method is "" when the before-the-end option is checked and "2" otherwise. Notification
        // is "1" for SMS and "3" otherwise. Insurance is "1" when ticked and empty otherwise.
        String method = beforeTheEnd.isChecked() ? "" : "2";
        String notificationMode = smsNotification.isChecked() ? "1" : "3";
        String insurance = insuranceCb.isChecked() ? "1" : "";
        OrderApi.getInstance().saveBasics(ShaogoodApplication.currentUser.getId(),
                platform,
                goodsId,
                quantity,
                address.getId(),
                trialPrice,
                method,
                notificationMode,
                insurance,
                "",
                modeAdapter.getSelectedItem().getModeKey(),
                new ValueCallback<BasicsEntity>() {
                    @Override
                    public void onValue(BasicsEntity response) {
                        // The loading dialog is hidden before the response is read, so it closes
                        // on success, on a failure code and on a null response.
                        loadingDialog.hide();

                        if (response != null) {
                            SimpleToast.show(response.getMsg());
                            // The server message is shown in every case. Only a code that passes
                            // isSuccess broadcasts UPDATE_STATE_NUMBER and closes the form.
                            if (isSuccess(response.getCode())) {
                                LocalBroadcastManager.getInstance(OrderFormActivity.this)
                                        .sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
                                finish();
                            }
                        } else {
                            SimpleToast.showResource(R.string.load_fail);
                        }
                    }
                });
    }

    /**
     * A null response leaves the current address as it is, so on first load the form keeps the
     * empty bean and its placeholders.
     */
    private void loadAddress() {
        loadingDialog.show();

        AddressApi.getInstance().getDefaultAddress(ShaogoodApplication.currentUser.getId(),
                new ValueCallback<AddressEntity.DataBean>() {
                    @Override
                    public void onValue(AddressEntity.DataBean response) {
                        loadingDialog.hide();

                        if (response != null) {
                            address = response;
                            showAddress(address);
                        }
                    }
                });
    }

    /**
     * An empty id shows the input placeholders and clears the phone line. Otherwise it shows the
     * name, the masked phone and both address parts in one formatted string.
     */
    private void showAddress(AddressEntity.DataBean address) {
        if (TextUtils.isEmpty(address.getId())) {
            addressName.setText(R.string.please_input_addressee);
            addressMobilePhone.setText("");
            addressBody.setText(R.string.please_input_address);
        } else {
            addressName.setText(address.getW_name());
            addressMobilePhone.setText(UiUtils.maskPhone(address.getW_mobile()));
            addressBody.setText(
                    String.format(getString(R.string.address_details_2_s),
                            address.getW_address(), address.getW_address_detail()));
        }
    }

    /**
     * Hides the time hint, the bid price hint and the deposit prompt that only apply to platform
     * "0".
     */
    private void hideBidViews() {
        timeHint.setVisibility(View.GONE);
        bidPriceHint.setVisibility(View.GONE);
        experienceTv.setVisibility(View.GONE);
    }

    /**
     * Uses the same zero-or-empty coin test as the next button, so the deposit prompt appears
     * exactly when submitting would ask for a deposit.
     */
    private void showBidViews() {
        timeHint.setVisibility(View.VISIBLE);
        bidPriceHint.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(ShaogoodApplication.currentUser.getCoin()) &&
                MoneyUtils.parseDouble(ShaogoodApplication.currentUser.getCoin()).doubleValue() != 0) {
            experienceTv.setVisibility(View.GONE);
        } else {
            experienceTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set once the dialog reports a button code of -1, and passed to every later
     * showRegisterPolicy call.
     */
    private boolean contractShown = false;

    private void showContractDialog() {
        // The contract text is read from the contract.txt asset on each call, and the dialog gets
        // the contractShown flag as it stands at that moment.
        ShaogoodDialogs.showRegisterPolicy(
                this, getString(R.string.contract_title),
                UiUtils.readAssetText("contract.txt"),
                contractShown, new DialogCallback<Integer>() {
                    @Override
                    public void accept(Dialog dialog, Integer btn) {
                        switch (btn) {
                            case -1:
                                contractShown = true;
                                break;
                            case R.id.dialog_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_confirm:
                                // Confirming is the only path that sets the agreement box to
                                // checked, which the next button then accepts.
                                orderAgree.setChecked(true);
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No result Intent means nothing was picked, so the current address stays.
        if (data == null) return;

        // Request code 0 matches the address_click launch. The picked address comes back as JSON
        // under "jsonData" and replaces the shared address.
        if (resultCode == RESULT_OK && requestCode == 0) {
            address = JsonUtils.fromJson(data.getStringExtra("jsonData"), AddressEntity.DataBean.class);
            showAddress(address);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from writing to remainingTime after the activity is
        // destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAction(@NonNull Intent intent, @NonNull String action) {
        switch (action) {
            case "REFRESH_STATE_NUMBER":
                // Hides the deposit prompt when the broadcast coin value is present and nonzero,
                // and shows it otherwise, matching showBidViews.
                if (!TextUtils.isEmpty(intent.getStringExtra("coin")) &&
                        MoneyUtils.parseDouble(intent.getStringExtra("coin")).doubleValue() != 0) {
                    experienceTv.setVisibility(View.GONE);
                } else {
                    experienceTv.setVisibility(View.VISIBLE);
                }
                break;
            case "DELETE_ADDRESS_SUCCESS":
                String addressId = intent.getStringExtra("addressId");
                // Reacts only when the deleted id matches the current one. It resets to an empty
                // bean, so placeholders show and the next button asks for an address again.
                if (TextUtils.equals(addressId, address.getId())) {
                    address = null;
                    address = new AddressEntity.DataBean();
                    showAddress(address);
                }
                break;
        }
    }
}
