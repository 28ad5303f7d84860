/*
 * Estimates order costs. The user picks a logistics mode, enters a reference weight and a local
 * freight, and answers yes or no on tax, and the fragment shows the shipping fee, insurance fee,
 * taxed price and total. Starting values come from the newInstance arguments, and updateFields or
 * setEditable can push new ones later. Every input change ends in updateFees. Weight, freight and
 * tax changes are also reported to the TrialListener. Mode and tax changes reuse the weight
 * watcher by setting the weight text to itself.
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
import com.jalrevio.global.shaogood.base.BaseFragment;
import com.jalrevio.global.shaogood.base.BaseRecyclerViewAdapter;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.config.ShippingConfig;
import com.jalrevio.global.shaogood.entity.LogisticsModeEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.ui.activities.TrialHomeActivity;
import com.jalrevio.global.shaogood.util.IndexedCallback;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.jalrevio.global.shaogood.util.SimpleToast;

public class YahooTrialFragment extends BaseFragment {
    //modes ---===
    @BindView(R.id.international_logistics_mode_list)
    RecyclerView logisticsModeList;
    //    order fees
    @BindView(R.id.handling_fee_title)
    TextView handlingFeeTitle;
    @BindView(R.id.transfer_fee_body)
    TextView transferFeeBody;
    @BindView(R.id.handling_fee_body)
    TextView handlingFeeBody;
    @BindView(R.id.local_freight_body)
    TextView localFreightUnit;
    //local freight
    @BindView(R.id.local_freight_et)
    EditText localFreightEt;
    //weight
    @BindView(R.id.reference_weight_et)
    EditText referenceWeightEt;
    //param
    @BindView(R.id.no)
    RadioButton noButton;
    @BindView(R.id.yes) RadioButton yesButton;
    @BindView(R.id.international_weight_body) TextView internationalWeightBody;
    @BindView(R.id.foundry_fee_body) TextView foundryFeeBody;
    @BindView(R.id.first_price_body) TextView firstPriceBody;
    @BindView(R.id.total_price_body) TextView totalPriceBody;
    /**
     * Receives onCurrencyChanged with the weight text, onRegionChanged with the freight text and
     * onTaxChanged with the yes-button state. It may be null.
     */
    private TrialHomeActivity.TrialListener listener;
    private String currency;
    /**
     * Set to 0.1 when yes applies and 0 otherwise, and read by every fee calculation.
     */
    private double taxRate;
    public void setListener(TrialHomeActivity.TrialListener listener) {
        this.listener = listener;
    }


    private OrderFormModeAdapter modeAdapter;
    /**
     * Index of the chosen mode in modeAdapter, used for the maximum weight and for the
     * shipping-fee mode id.
     */
    private int selectedIndex = 0;
    private double price;
    /**
     * A yes/no tap changes taxRate only while this is true. The listener is told either way.
     */
    private boolean editable = false;

    /**
     * Packs the values into arguments, and initData reads them back into currency, taxRate and
     * price.
     */
    public static YahooTrialFragment newInstance(@NonNull String currency, @NonNull double taxRate, @NonNull double firstPrice) {
        YahooTrialFragment fragment = new YahooTrialFragment();
        Bundle args = new Bundle();
        args.putString("currency",currency);
        args.putDouble("taxRate",taxRate);
        args.putDouble("price",firstPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yahoo_trial;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        if (referenceWeightEt != null && yesButton != null) {
            // Re-derives taxRate from the yes button, then rewrites the weight text with itself so
            // the weight watcher runs and the fees are recomputed. This is skipped while the views
            // are not bound.
            taxRate = yesButton.isChecked() ? 0.1 : 0d;
            referenceWeightEt.setText(referenceWeightEt.getText().toString());
            referenceWeightEt.setSelection(referenceWeightEt.getText().length());
        }
    }

    public void updateFields(double price, String referenceWeight, String freight, boolean isJCT) {
        // price is stored before the view check, so it takes effect on the next recompute even if
        // the views are not bound yet.
        this.price = price;
        if (referenceWeightEt == null || localFreightEt == null || yesButton == null || noButton == null) return;
        // setChecked does not fire the click handler, so taxRate is not changed here. Setting the
        // two texts fires their watchers, which recompute the fees.
        yesButton.setChecked(isJCT);
        noButton.setChecked(!isJCT);
        localFreightEt.setText(freight);
        localFreightEt.setSelection(localFreightEt.getText().length());
        referenceWeightEt.setText(referenceWeight);
        referenceWeightEt.setSelection(referenceWeightEt.getText().length());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null){
            currency = getArguments().getString("currency");
            taxRate = getArguments().getDouble("taxRate");
            price = getArguments().getDouble("price");
        }
        // modeAdapter is created here and gets its listener and items in initView, so this method
        // has to run first.
        modeAdapter = new OrderFormModeAdapter();
        logisticsModeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        logisticsModeList.setHasFixedSize(true);
        logisticsModeList.setNestedScrollingEnabled(false);
        logisticsModeList.setAdapter(modeAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        modeAdapter.setListener(new IndexedCallback<LogisticsModeEntity>() {
            @Override
            public void onItem(LogisticsModeEntity model, int position, int type) {
                // Records the new index and unchecks the row at the adapter's selected position,
                // or has that row rebound when it is off screen. It then reruns the weight watcher
                // so the cap and the fees use the new mode.
                selectedIndex = position;
                BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder = (BaseRecyclerViewAdapter.BaseRecyclerViewHolder) logisticsModeList.findViewHolderForLayoutPosition(modeAdapter.getSelectedPosition());
                if (holder != null) {
                    holder.getCheckBox(R.id.mode_tv).setChecked(false);
                } else {
                    modeAdapter.notifyItemChanged(modeAdapter.getSelectedPosition());
                }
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
                // 超过所选物流方式的最大重量时，截断为最大重量
                int maxWeight = modeAdapter.getItem(selectedIndex).getMaxWeight();
                // A maxWeight of -1 means there is no cap. Over the cap, the text is replaced by
                // the cap, which fires this watcher again and takes the else branch. With a cap of
                // 30, typing 35 shows the hint, sets "30" and then computes the fees for 30.
                if ( maxWeight != -1 && MoneyUtils.parseDouble(String.valueOf(s)) > maxWeight){
                    SimpleToast.show(String.format(getString(R.string.max_weight_hint_1_d),maxWeight));
                    referenceWeightEt.setText(String.valueOf(maxWeight));
                    referenceWeightEt.setSelection(referenceWeightEt.getText().length());
                }else {
                    //重量和运费，变化
                    updateFees(String.valueOf(s), localFreightEt.getText().toString());
                    if (null != listener){
                        listener.onCurrencyChanged(String.valueOf(s));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Freight changes recompute the fees with the current weight text and report the freight
        // text to the listener.
        localFreightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //重量和运费，变化
                updateFees(referenceWeightEt.getText().toString(), String.valueOf(s));
                if (null != listener){
                    listener.onRegionChanged(String.valueOf(s));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The initial radio state follows the argument rate: any non-zero rate checks yes.
        if (taxRate != 0){
            yesButton.setChecked(true);
        }else {
            noButton.setChecked(true);
        }

        modeAdapter.setItems(RegionHelper.logisticsModes("0"));
        handlingFeeTitle.setText(R.string.japan_handling_fee);
        localFreightUnit.setText(R.string.JPY_yuan);
        // The transfer and handling fees are fixed display values of 350 and 500 in the argument
        // currency, and they do not enter updateFees.
        this.transferFeeBody.setText(MoneyUtils.formatCurrencyUnit(MoneyUtils.formatPrice(350.0),currency));
        this.handlingFeeBody.setText(MoneyUtils.formatCurrencyUnit(MoneyUtils.formatPrice(500.0),currency));
    }

    private void updateFees(String freefitWeight, String handlingFee2) {
        // With both fields blank, the four results are cleared. With one field blank, it counts as
        // "0". The second argument holds the local freight text.
        if (TextUtils.isEmpty(freefitWeight) && TextUtils.isEmpty(handlingFee2)) {
            internationalWeightBody.setText("");
            foundryFeeBody.setText("");
            firstPriceBody.setText("");
            totalPriceBody.setText("");
            return;
        }
        String freefitWeightValue = TextUtils.isEmpty(freefitWeight) ? "0" : freefitWeight;
        String handlingFee2Value = TextUtils.isEmpty(handlingFee2) ? "0" : handlingFee2;

        // The shipping fee depends on the selected mode's id and the weight. The insurance fee
        // depends only on price.
        double weightPrice = ShippingConfig.calcShippingFee(modeAdapter.getItem(selectedIndex).getId(), MoneyUtils.parseDouble(freefitWeightValue));

        double foundryFee = ShippingConfig.calcInsuranceFee(price);

        // The total takes the tax rate, price, local freight and shipping fee.
        double totalPrice = ShippingConfig.calcTotalCost(
                taxRate,
                price,
                MoneyUtils.parseDouble(handlingFee2Value),
                weightPrice
        );

        double firstPrice = ShippingConfig.calcPriceWithTax(taxRate, price);

        // Shipping is shown in the argument currency, and the other three amounts in the user's
        // currency from ConfigStore. The taxed price and the total are rounded up first, so 1234.2
        // becomes 1235.0 before formatting.
        internationalWeightBody.setText(MoneyUtils.formatCurrency(weightPrice, currency));
        foundryFeeBody.setText(MoneyUtils.formatCurrency(foundryFee, ConfigStore.getInstance().getUserCurrency()));
        firstPriceBody.setText(MoneyUtils.formatCurrency(Math.ceil(firstPrice), ConfigStore.getInstance().getUserCurrency()));
        totalPriceBody.setText(MoneyUtils.formatCurrency(Math.ceil(totalPrice),  ConfigStore.getInstance().getUserCurrency()));
    }

    @OnClick({R.id.yes, R.id.no})
    public void onViewClicked(View view) {
        // When editable is false, the tap leaves taxRate alone. When it is true, taxRate is set
        // and the weight text is rewritten so the fees are recomputed.
        if (editable) {
            switch (view.getId()) {
                case R.id.no:
                    taxRate = 0.0d;
                    break;
                case R.id.yes:
                    taxRate = 0.1d;
                    break;
            }
            referenceWeightEt.setText(referenceWeightEt.getText().toString());
            referenceWeightEt.setSelection(referenceWeightEt.getText().length());
        }
        if(null != listener){
            listener.onTaxChanged(yesButton.isChecked());
        }
    }
}
