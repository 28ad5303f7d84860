/*
 * Drives the fee calculators of TrialHomeActivity and TrialActivity and checks the amounts they
 * display. Before each test, the setup loads exchange rates and waits until the JPY to CNY rate in
 * CacheStore is no longer "0.00". The helpers find a fragment by tag and read a text view from its
 * root view. The item trial also covers the login gate: a signed-out user is sent to LoginActivity
 * with the order form named as target. After signIn, the order button opens OrderFormActivity
 * directly.
 */
package com.jalrevio.global.shaogood.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderFormActivity;
import com.jalrevio.global.shaogood.ui.activities.TrialActivity;
import com.jalrevio.global.shaogood.ui.activities.TrialHomeActivity;
import com.jalrevio.global.shaogood.ui.fragments.EbayTrialFragment;
import com.jalrevio.global.shaogood.ui.fragments.YahooTrialFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The cost trial computes locally; its only server data are the exchange rates cached at start. */
public class CostTrialTest extends ServerTestBase {

    @Before
    public void cacheRates() {
        // The callback is empty because the wait watches the cache, not the reply.
        HomeApi.getInstance().loadExchangeRates(value -> {
        });
        waitUntil(() -> !"0.00".equals(CacheStore.getInstance().getRate("JPY", "CNY")));
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        // The tag must equal the class's full name; findFragmentByTag returns null for any other
        // tag, and the caller's getView would then fail.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void trialHomeComputesTheFeesAndCarriesThemAcrossTabs() {
        // Passing null lets launch build a plain intent for the activity class.
        TrialHomeActivity activity = HelpServiceTest.launch(TrialHomeActivity.class, null);
        ((EditText) activity.findViewById(R.id.goods_price_et)).setText("10000");
        Fragment yahoo = fragment(activity, YahooTrialFragment.class);
        ((EditText) yahoo.getView().findViewById(R.id.reference_weight_et)).setText("1");
        ((EditText) yahoo.getView().findViewById(R.id.local_freight_et)).setText("500");
        // EMS 1 kg = 2100 JPY; total (10000 x 1.1 + 500 + 350 + 500 + 2100) JPY x 0.048 + insurance 15 = 708.6, rounded up
        assertEquals("JP¥2100.00", text(yahoo, R.id.international_weight_body));
        assertEquals("¥15.00", text(yahoo, R.id.foundry_fee_body));
        assertEquals("¥584.00", text(yahoo, R.id.first_price_body));
        assertEquals("¥709.00", text(yahoo, R.id.total_price_body));

        // The weight is typed on the eBay tab, then the test switches back. The Yahoo tab shows
        // the same weight, so the value is shared between the tabs.
        HelpServiceTest.click(activity.findViewById(R.id.radio_ebay));
        Fragment ebay = fragment(activity, EbayTrialFragment.class);
        ((EditText) ebay.getView().findViewById(R.id.reference_weight_et)).setText("2");
        HelpServiceTest.click(activity.findViewById(R.id.radio_yahoo));
        assertEquals("2", text(yahoo, R.id.reference_weight_et));
        // With the weight at 2 kg, the EMS charge is recomputed as 3300 JPY, against 2100 JPY for
        // 1 kg.
        assertEquals("JP¥3300.00", text(yahoo, R.id.international_weight_body));
    }

    @Test
    public void itemTrialLeadsToTheOrderForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialActivity.class)
                .putExtra("platform", "0").putExtra("name", "中古相机").putExtra("price", "10000")
                .putExtra("currency", "JPY").putExtra("taxRate", "0.1").putExtra("goodsId", "x100")
                .putExtra("pageType", 0);
        TrialActivity activity = HelpServiceTest.launch(TrialActivity.class, intent);
        // 10000 JPY at the cached 0.048 gives 10000 × 0.048 = 480.00. The 0.1 tax rate in the
        // extras does not enter this figure.
        assertEquals("约480.00元", ((TextView) activity.findViewById(R.id.calculation_price)).getText().toString());
        // While signed out, to_bid_big opens LoginActivity instead, passing OrderFormActivity as
        // targetClass.
        HelpServiceTest.click(activity.findViewById(R.id.to_bid_big));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(OrderFormActivity.class.getName(), login.getStringExtra("targetClass"));

        signIn();
        // Once signed in, the to_bid button opens the order form straight away and passes along
        // the goods id.
        HelpServiceTest.click(activity.findViewById(R.id.to_bid));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderFormActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("x100", order.getStringExtra("goodsId"));
    }
}
