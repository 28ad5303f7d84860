/*
 * Drives the fourth tab of the main screen in a Robolectric run against the base class's server.
 * The test seeds one user with balances, two favourites and four orders, then checks the header
 * before and after a login made through the login screen. While logged out, a gated button must
 * route through the login screen with the target screen's class name in an extra, while an ungated
 * one opens directly. After login the test waits for the deposit figure to appear, because the
 * header fills in from asynchronous replies, and only then checks each count and badge. The
 * private badge helper reads the count view nested inside a grid button.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.CollectActivity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BiddingBeforePaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineTest extends AccountTestBase {

    @Test
    public void mineHeaderLogsInAndShowsTheCountsAndEachButtonOpensItsScreen() {
        // Everything is seeded straight into the server store before the activity is built, and
        // the header is only checked against these values after signing in.
        JsonObject user = server.store().addUser("buyer@example.com", "13800138000", "secret1");
        String id = user.get("id").getAsString();
        user.addProperty("coin", "100.00");
        user.addProperty("remain", "52.30");
        JsonArray favorites = server.store().list("favorites", id);
        favorites.add(new JsonParser().parse("{\"type\":\"goods\"}"));
        favorites.add(new JsonParser().parse("{\"type\":\"goods\"}"));
        JsonArray orders = server.store().list("orders", id);
        // The four orders are chosen so each badge differs: one auction-stage order, one won order
        // and two storage orders should give badges of 1, 1 and 2, while nothing lands in the
        // failed-auction button.
        orders.add(new JsonParser().parse("{\"stage\":\"auction\",\"kind\":\"b\"}"));
        orders.add(new JsonParser().parse("{\"stage\":\"won\",\"kind\":\"a\"}"));
        orders.add(new JsonParser().parse("{\"stage\":\"storage\"}"));
        orders.add(new JsonParser().parse("{\"stage\":\"storage\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();

        assertEquals(View.VISIBLE, main.findViewById(R.id.login_or_register).getVisibility());
        // logged out: the favourites go through the login gate, the service page does not
        click(main, R.id.collect);
        Intent gate = nextStarted();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(CollectActivity.class.getName(), gate.getStringExtra("targetClass"));
        // The service button is located by its icon's drawable id, the same way the badge buttons
        // below are.
        main.findViewById(R.drawable.ic_img_mine_service).performClick();
        assertEquals(ServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.login_or_register);
        LoginActivity login = openNext();
        type(login, R.id.name, "13800138000");
        type(login, R.id.password, "secret1");
        click(login, R.id.login_btn);
        // Login replies arrive asynchronously, so the test polls until the deposit shows the
        // seeded coin value before reading any other header field.
        waitUntil(() -> "100.00".equals(text(main, R.id.deposit_number)));

        assertEquals(View.GONE, main.findViewById(R.id.login_or_register).getVisibility());
        assertEquals("buyer", text(main, R.id.name));
        assertEquals("buyer@example.com", text(main, R.id.email));
        assertEquals(main.getString(R.string.formal_user), text(main, R.id.user_rank));
        assertEquals("2", text(main, R.id.collect_number));
        assertEquals("52.30", text(main, R.id.balance_number));
        assertEquals("1", badge(main, R.drawable.ic_img_bidding_auction_progress));
        assertEquals("1", badge(main, R.drawable.ic_img_payment_auction_completed));
        assertEquals("2", badge(main, R.drawable.ic_img_mine_processing_0));
        // With no matching orders, the failed-auction badge is hidden.
        assertEquals(View.GONE, main.findViewById(R.drawable.ic_img_bidding_auction_failed)
                .findViewById(R.id.tv_mine_number).getVisibility());

        main.findViewById(R.drawable.ic_img_bidding_auction_failed).performClick();
        Intent bidding = nextStarted();
        assertEquals(BiddingBeforePaymentActivity.class.getName(), bidding.getComponent().getClassName());
        // The default of -9 makes a missing extra fail; the failed-auction button is expected to
        // open the bidding screen with position 2.
        assertEquals(2, bidding.getIntExtra("position", -9));
        // Once logged in, the favourites button that was gated before opens the favourites screen
        // directly.
        click(main, R.id.collect);
        assertEquals(CollectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Asserts the badge is visible before reading it, so a hidden view holding stale text cannot
     * pass as a count.
     */
    private static String badge(Activity main, int button) {
        View number = main.findViewById(button).findViewById(R.id.tv_mine_number);
        assertEquals(View.VISIBLE, number.getVisibility());
        return ((android.widget.TextView) number).getText().toString();
    }
}
