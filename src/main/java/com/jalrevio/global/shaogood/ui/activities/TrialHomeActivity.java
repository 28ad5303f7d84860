/*
 * Hosts two price-trial fragments in one frame and feeds them the price typed into one shared
 * EditText. Tab "0" and tab "5" each get a fragment that switchTab creates on first use, then only
 * shows or hides while the activity lives. Every keystroke goes through updatePrice, and so does
 * every tab click after switchTab. updatePrice pushes the parsed price together with the currency,
 * region and tax flag that the fragments last reported through TrialListener. The fragment manager
 * and listener are set in initView and must exist before switchTab runs from initData or a click.
 */
package com.jalrevio.global.shaogood.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.base.BaseActivity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.ui.fragments.EbayTrialFragment;
import com.jalrevio.global.shaogood.ui.fragments.YahooTrialFragment;
import com.jalrevio.global.shaogood.util.RegionHelper;
import com.gyf.immersionbar.ImmersionBar;

public class TrialHomeActivity extends BaseActivity {

    @BindView(R.id.goods_price_et)
    EditText goodsPriceEt;

    @BindView(R.id.goods_price_unit)
    TextView goodsPriceUnit;

    private EbayTrialFragment ebayFragment;
    private YahooTrialFragment yahooFragment;

    /**
     * Tab code of the fragment that receives price edits. onTextChanged reads it and updatePrice
     * overwrites it, so typing always goes to the tab chosen last.
     */
    private String tabType = "0";
    /**
     * Static, so the value is shared by every instance of this activity and outlives any one of
     * them. It is written only through setCurrency.
     */
    private static String currency;
    private String region;
    /**
     * Starts true and is replaced whenever a fragment reports a tax change. The value takes effect
     * only on the next updatePrice call.
     */
    private boolean taxIncluded = true;

    /**
     * Callback handed to the fragments through setListener so they can report user choices back.
     * The activity only stores each value, so a change affects the fragments on the next
     * updatePrice, not at once.
     */
    public interface TrialListener {
        void onCurrencyChanged(String currency);

        void onTaxChanged(boolean isTax);

        void onRegionChanged(String region);
    }

    /**
     * Writes the shared static currency and returns the value just stored.
     */
    static String setCurrency(String currency) {
        TrialHomeActivity.currency = currency;
        return TrialHomeActivity.currency;
    }

    private TrialListener listener;
    private FragmentManager fragmentManager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        fragmentManager = getSupportFragmentManager();
        goodsPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every character change and passes the whole current text, not the
                // changed part, so the fragment always receives the full price.
                updatePrice(String.valueOf(s), tabType);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listener = new TrialListener() {
            @Override
            public void onCurrencyChanged(String c) {
                // Goes through the static setter, so the new currency is seen by every instance,
                // not only this one.
                setCurrency(c);
            }

            @Override
            public void onTaxChanged(boolean isTax) {
                taxIncluded = isTax;
            }

            @Override
            public void onRegionChanged(String r) {
                TrialHomeActivity.this.region = r;
            }
        };
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        switchTab("0");
    }

    /**
     * All visible fragments are hidden inside the same transaction before the target is added or
     * shown. After commit only the chosen tab's fragment is visible, and any tab code other than
     * "0" or "5" leaves all of them hidden.
     */
    private void switchTab(String tab) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (tab) {
            case "0":
                // On the first visit the fragment is built from the tab's currency, a fixed 0.1
                // and the price currently typed, then added under its class name as tag. Later
                // visits only show the existing instance.
                if (yahooFragment == null) {
                    yahooFragment = YahooTrialFragment.newInstance(RegionHelper.currencyOf("0"),
                            0.1d,
                            MoneyUtils.parseDouble(String.valueOf(goodsPriceEt.getText())).doubleValue());
                    yahooFragment.setListener(listener);
                    yahooFragment.setEditable(true);
                    fragmentTransaction.add(R.id.frame_layout, yahooFragment, YahooTrialFragment.class.getName());
                } else {
                    fragmentTransaction.show(yahooFragment);
                }
                break;
            case "5":
                if (ebayFragment == null) {
                    ebayFragment = EbayTrialFragment.newInstance(RegionHelper.currencyOf("5"),
                            MoneyUtils.parseDouble(String.valueOf(goodsPriceEt.getText())).doubleValue());
                    ebayFragment.setListener(listener);
                    fragmentTransaction.add(R.id.frame_layout, ebayFragment, EbayTrialFragment.class.getName());
                } else {
                    fragmentTransaction.show(ebayFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change can then be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // Calls getFragments() again on each pass and hides only fragments not already hidden. The
        // hides are added to the caller's transaction and not committed here.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (!fragmentManager.getFragments().get(i).isHidden()) {
                transaction.hide(fragmentManager.getFragments().get(i));
            }
        }
    }

    /**
     * Records the tab, sets the unit label to that tab's currency and forwards the parsed price
     * with the stored currency, region and tax flag. Until switchTab has created the tab's
     * fragment, only the label and tabType change.
     */
    private void updatePrice(String price, String type) {
        this.tabType = type;
        switch (type) {
            case "0":
                goodsPriceUnit.setText(MoneyUtils.getCurrencyUnit(RegionHelper.currencyOf("0")));
                if (yahooFragment != null) {
                    yahooFragment.updateFields(MoneyUtils.parseDouble(price).doubleValue(), currency, region, taxIncluded);
                }
                break;
            case "5":
                goodsPriceUnit.setText(MoneyUtils.getCurrencyUnit(RegionHelper.currencyOf("5")));
                if (ebayFragment != null)
                    ebayFragment.setInputValues(MoneyUtils.parseDouble(price).doubleValue(), currency, region, taxIncluded);
                break;
        }
    }

    @OnClick({R.id.toolbar_return, R.id.radio_ebay, R.id.radio_yahoo, R.id.close})
    public void onViewClicked(View view) {
        // Back and close both finish the activity. Each radio first switches the tab so its
        // fragment exists, then resends the current text so the new tab gets the price and the
        // unit label follows.
        switch (view.getId()) {
            case R.id.toolbar_return:
            case R.id.close:
                finish();
                break;
            case R.id.radio_yahoo:
                switchTab("0");
                updatePrice(String.valueOf(goodsPriceEt.getText()), "0");
                break;
            case R.id.radio_ebay:
                switchTab("5");
                updatePrice(String.valueOf(goodsPriceEt.getText()), "5");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_trial;
    }
}
