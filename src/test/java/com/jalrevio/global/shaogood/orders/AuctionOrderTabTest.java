/*
 * Exercises MainActivity's auction-order tab, opened on page 2 after sign-in, where the user
 * enters an item id or link, picks a platform and presses next. A found item opens TrialActivity
 * with the item's details as extras and pageType 1. An unknown item shows the server's message and
 * starts nothing. launch, click, toast, nextStarted and signInWith are inherited from
 * OrderTestBase.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.TrialActivity;

import org.junit.Test;

/** The auction-order tab looks goods up by id or link per platform and opens the cost trial. */
public class AuctionOrderTabTest extends OrderTestBase {

    /**
     * Signs in first, then asks MainActivity to open on page 2 through the currentPage extra.
     */
    private MainActivity openTab(Intent intent) {
        signInWith();
        return launch(MainActivity.class, intent.putExtra("currentPage", 2));
    }

    @Test
    public void idLookupOpensTheTrialAsAnAuctionOrder() {
        MainActivity main = openTab(new Intent());
        ((EditText) main.findViewById(R.id.goods_id_et)).setText("x100000001");
        click(main, R.id.next);
        // peekNextStartedActivity waits without consuming the intent, which nextStarted then
        // takes.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent trial = nextStarted(main);
        assertEquals(TrialActivity.class.getName(), trial.getComponent().getClassName());
        // The default platform sends "0" and eBay sends "5", as the shared-link test shows.
        assertEquals("0", trial.getStringExtra("platform"));
        assertEquals("x100000001", trial.getStringExtra("goodsId"));
        assertEquals("复古机械手表 自动上链", trial.getStringExtra("name"));
        assertEquals("5000", trial.getStringExtra("price"));
        // The item trial in CostTrialTest passes pageType 0; this tab sends 1.
        assertEquals(1, trial.getIntExtra("pageType", 0));
        assertTrue(trial.getStringExtra("imageUrl").endsWith("/files/auction_watch.png"));
    }

    @Test
    public void emptyInputAsksForAnIdAndClearEmptiesIt() {
        MainActivity main = openTab(new Intent());
        // An empty field gets the please_input_goods_id string at once, with no wait.
        click(main, R.id.next);
        assertEquals(main.getString(R.string.please_input_goods_id), toast());
        EditText input = main.findViewById(R.id.goods_id_et);
        input.setText("abc");
        click(main, R.id.et_clear);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void anUnknownItemShowsTheServersMessageAndOpensNothing() {
        // An id found on the default platform is unknown under eBay, so the server's text is
        // shown.
        MainActivity main = openTab(new Intent());
        ((RadioButton) main.findViewById(R.id.radio_ebay)).setChecked(true);
        ((EditText) main.findViewById(R.id.goods_id_et)).setText("x100000001");
        click(main, R.id.next);
        waitUntil(() -> "商品不存在或已下架".equals(toast()));
        // A null from nextStarted means no activity was started.
        assertEquals(null, nextStarted(main));
    }

    @Test
    public void aLinkWithAStrayPercentSignIsReadAsItIs() {
        // "50%off" is not a valid percent escape, yet the lookup still finds the same item as the
        // shared link below.
        MainActivity main = openTab(new Intent());
        ((RadioButton) main.findViewById(R.id.radio_ebay)).setChecked(true);
        ((EditText) main.findViewById(R.id.goods_id_et)).setText("https://www.ebay.com/b/50%off/itm/200000000002");
        click(main, R.id.next);
        waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("Vintage film camera", nextStarted(main).getStringExtra("name"));
    }

    @Test
    public void aSharedEbayLinkSelectsEbayAndLooksTheItemUp() {
        // WelcomeActivity hands a shared text on like this
        MainActivity main = openTab(new Intent().putExtra("shareLink", "https://www.ebay.com/itm/200000000002"));
        assertTrue(((RadioButton) main.findViewById(R.id.radio_ebay)).isChecked());
        waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent trial = nextStarted(main);
        assertEquals("5", trial.getStringExtra("platform"));
        assertEquals("Vintage film camera", trial.getStringExtra("name"));
    }
}
