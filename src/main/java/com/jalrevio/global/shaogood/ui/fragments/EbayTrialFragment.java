/*
 * Fee calculator form: the user enters a reference weight and local freight, then picks a
 * logistics mode, a yes/no radio and a category. From these the fragment recomputes shipping, fee,
 * base and total amounts into text views. Mode taps and radio clicks end by re-setting the weight
 * text, so the weight TextWatcher runs again, enforces the selected mode's maximum weight and
 * calls refreshFees. Edits are also forwarded to the TrialListener set by the host. Price and
 * currency come from the newInstance arguments, and setInputValues can later overwrite the price
 * and the inputs.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.adapter.OrderFormModeAdapter;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.config.PriceUtils;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.TrialHomeActivity;

public class EbayTrialFragment extends BaseFragment {

    @BindView(R.id.international_logistics_mode_list)
    RecyclerView logisticsModeList;
    @BindView(R.id.reference_weight_et)
    EditText referenceWeightEt;
    @BindView(R.id.local_freight_et)
    EditText localFreightEt;
    @BindView(R.id.local_freight_body)
    TextView localFreightUnit;
    @BindView(R.id.transfer_fee_body)
    TextView transferFeeBody;
    @BindView(R.id.handling_fee_title)
    TextView handlingFeeTitle;
    @BindView(R.id.handling_fee_body)
    TextView handlingFeeBody;
    @BindView(R.id.international_weight_body)
    TextView internationalWeightBody;
    @BindView(R.id.foundry_fee_body)
    TextView foundryFeeBody;
    @BindView(R.id.first_price_body)
    TextView firstPriceBody;
    @BindView(R.id.total_price_body)
    TextView totalPriceBody;
    @BindView(R.id.yes)
    RadioButton yesButton;
    @BindView(R.id.no)
    RadioButton noButton;
    @BindView(R.id.categories_2)
    RadioButton categories2;

    /**
     * Used only for the two fixed fee rows; the computed rows use the user currency from
     * ConfigStore.
     */
    private String currency;
    private double price;
    private OrderFormModeAdapter logisticsModeAdapter;
    /**
     * Index of the mode whose maximum weight the weight watcher checks; it starts at the first
     * mode.
     */
    private int selectedModePosition = 0;
    private TrialHomeActivity.TrialListener listener;

    public void setListener(TrialHomeActivity.TrialListener listener) {
        this.listener = listener;
    }

    /**
     * The price is always stored, but the views are written only when all four are bound. Setting
     * the texts fires the watchers, so the fees recompute with the new values. Freight is set
     * before weight, so the weight watcher's refreshFees already sees the new freight.
     */
    public void setInputValues(double price, String weight, String freight, boolean dutyFree) {
        this.price = price;

        if (referenceWeightEt != null && localFreightEt != null && yesButton != null && noButton != null) {
            yesButton.setChecked(dutyFree);
            noButton.setChecked(!dutyFree);
            localFreightEt.setText(freight);
            localFreightEt.setSelection(localFreightEt.getText().length());
            referenceWeightEt.setText(weight);
            referenceWeightEt.setSelection(referenceWeightEt.getText().length());
        }
    }

    public static EbayTrialFragment newInstance(@NonNull String currency, @NonNull double price) {
        EbayTrialFragment fragment = new EbayTrialFragment();
        Bundle args = new Bundle();
        args.putString("currency", currency);
        args.putDouble("price", price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ebay_trial;
    }

    /**
     * Without arguments, currency stays null and price keeps its current field value. initView
     * uses the logisticsModeAdapter created here, so this method must run first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            currency = getArguments().getString("currency");
            price = getArguments().getDouble("price");
        }

        logisticsModeAdapter = new OrderFormModeAdapter();
        logisticsModeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        logisticsModeList.setHasFixedSize(true);
        logisticsModeList.setNestedScrollingEnabled(false);
        logisticsModeList.setAdapter(logisticsModeAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        logisticsModeAdapter.setListener(new IndexedCallback<LogisticsModeEntity>() {
            @Override
            public void onItem(LogisticsModeEntity item, int adapterPosition, int position) {
                // Records the tapped index, which the weight watcher reads. It then clears the
                // check on the row the adapter reports as selected, or requests a rebind when that
                // row is off-screen.
                selectedModePosition = adapterPosition;
                BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder)
                        logisticsModeList.findViewHolderForLayoutPosition(logisticsModeAdapter.getSelectedPosition());
                if (null != holder) {
                    holder.getCheckBox(R.id.mode_tv).setChecked(false);
                } else {
                    logisticsModeAdapter.notifyItemChanged(logisticsModeAdapter.getSelectedPosition());
                }
                // Re-setting the same text fires the weight watcher, which re-checks the weight
                // against the newly chosen mode's limit and recomputes the fees.
                referenceWeightEt.setText(referenceWeightEt.getText().toString());
                referenceWeightEt.setSelection(referenceWeightEt.getText().length());
            }
        });

        referenceWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A limit of -1 means no limit. Example: with a limit of 30 and input "45", the
                // toast shows 30 and the text becomes "30", which fires this watcher again. Since
                // 30 is not above 30, that nested call computes the fees, and the outer call
                // returns without doing so.
                int maxWeight = logisticsModeAdapter.getItem(selectedModePosition).getMaxWeight();
                if (maxWeight != -1 && MoneyUtils.parseDouble(String.valueOf(s)) > maxWeight) {
                    SimpleToast.show(String.format(getString(R.string.max_weight_hint_1_d), maxWeight));
                    referenceWeightEt.setText(String.valueOf(maxWeight));
                    referenceWeightEt.setSelection(referenceWeightEt.getText().length());
                    return;
                }
                refreshFees(String.valueOf(s), localFreightEt.getText().toString());
                if (listener != null)
                    listener.onCurrencyChanged(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        localFreightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Freight edits skip the maximum-weight check and recompute using the current
                // weight text.
                refreshFees(referenceWeightEt.getText().toString(), String.valueOf(s));
                if (listener != null)
                    listener.onRegionChanged(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These defaults are applied after the watchers are attached; checking the radio changes
        // neither EditText, so no fee is computed yet.
        yesButton.setChecked(true);
        handlingFeeTitle.setText(R.string.usa_handling_fee);
        localFreightUnit.setText(R.string.USD_yuan);

        // The weight watcher reads a mode from this list by selectedModePosition.
        logisticsModeAdapter.setItems(RegionHelper.logisticsModes("5"));
        // Fixed amounts of 5.00 and 6.00, formatted in the currency from the arguments.
        transferFeeBody.setText(MoneyUtils.formatCurrencyUnit(MoneyUtils.formatPrice(5.00), this.currency));
        handlingFeeBody.setText(MoneyUtils.formatCurrencyUnit(MoneyUtils.formatPrice(6.00), this.currency));
    }

    /**
     * When both fields are empty, the four result rows are cleared. Otherwise an empty field
     * counts as "0"; for example, weight "2" with empty freight computes as weight 2 and freight
     * 0. The shipping fee depends on the weight and on whether categories_2 is checked. The fee
     * and the base price depend only on the price. The total depends on the yes radio, the price,
     * the freight and the shipping fee.
     */
    private void refreshFees(String weight, String freight) {
        if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(freight)) {
            internationalWeightBody.setText("");
            foundryFeeBody.setText("");
            firstPriceBody.setText("");
            totalPriceBody.setText("");
            return;
        }
        weight = TextUtils.isEmpty(weight) ? "0" : weight;
        freight = TextUtils.isEmpty(freight) ? "0" : freight;

        final double logisticsFee = PriceUtils.calculateShippingFee(MoneyUtils.parseDouble(weight), categories2.isChecked());
        //代购费
        final double foundryFee = PriceUtils.calculateFee(price);
        //base price
        final double firstPrice = PriceUtils.calculateBasePrice(price);
        //total price
        final double totalPrice = PriceUtils.calculateTotalPrice(yesButton.isChecked(), this.price, MoneyUtils.parseDouble(freight), logisticsFee);

        internationalWeightBody.setText(MoneyUtils.formatCurrency(logisticsFee, ConfigStore.getInstance().getUserCurrency()));
        foundryFeeBody.setText(MoneyUtils.formatCurrency(foundryFee, ConfigStore.getInstance().getUserCurrency()));
        // The base and total are rounded up to whole units before formatting, so 12.3 shows as 13;
        // the shipping fee and the fee are shown unrounded.
        firstPriceBody.setText(MoneyUtils.formatCurrency(Math.ceil(firstPrice), ConfigStore.getInstance().getUserCurrency()));
        totalPriceBody.setText(MoneyUtils.formatCurrency(Math.ceil(totalPrice), ConfigStore.getInstance().getUserCurrency()));
    }

    /**
     * The yes and no cases notify the listener with the yes state, then fall through, since there
     * is no break, into the category cases. So every click here ends with the weight text re-set
     * and the fees recomputed.
     */
    @OnClick({R.id.yes, R.id.no, R.id.categories_1, R.id.categories_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yes:
            case R.id.no:
                if (listener != null)
                    listener.onTaxChanged(yesButton.isChecked());
            case R.id.categories_1:
            case R.id.categories_2:
                referenceWeightEt.setText(referenceWeightEt.getText().toString());
                referenceWeightEt.setSelection(referenceWeightEt.getText().length());
                break;
        }
    }

}
