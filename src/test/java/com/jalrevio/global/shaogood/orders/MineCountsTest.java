/*
 * Checks the Mine tab of MainActivity. The badges on its order buttons count the seeded orders per
 * stage, and a local UPDATE_STATE_NUMBER broadcast makes the tab count again after the store
 * changes. The second test sends a JPush notification-opened broadcast and follows
 * PushHandleActivity's starts to the pay-first lists.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.server.OrderRoutes;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.PaymentBeforeBiddingActivity;
import com.jalrevio.global.shaogood.ui.activities.push.PushHandleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The order counts of the Mine tab, and a notification that leads to the pay-first lists. */
public class MineCountsTest extends OrderTestBase {

    /**
     * Returns a button's badge text, or "" when the badge is hidden, so a zero count reads as
     * empty.
     */
    private static String badge(Activity main, int button) {
        View number = main.findViewById(button).findViewById(R.id.tv_mine_number);
        return number.getVisibility() == View.VISIBLE ? text(number) : "";
    }

    /**
     * Adds a favourite of the given type to the user's "favorites" list, with an id taken from the
     * store.
     */
    private void favourite(String type) {
        JsonObject favourite = new JsonObject();
        favourite.addProperty("id", server.store().nextId());
        favourite.addProperty("type", type);
        server.store().list("favorites", uid()).add(favourite);
    }

    @Test
    public void theMineTabCountsOrdersPerStateAndShowsTheMoney() {
        // The key and value pairs set the user's deposit, balance and balance visibility.
        signInWith("coin", "399", "remain", "1288.00", "remainappear", "1");
        order("0", "b", "auction");
        JsonObject running = order("0", "b", "auction");
        order("0", "b", "won");
        order("0", "a", "loss");
        order("0", "b", "notice");
        order("5", "a", "notice");
        order("0", "b", "sent");
        favourite("goods");
        favourite("goods");
        favourite("saler");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("currentPage", 3));
        // The counts arrive asynchronously, so the test waits for the first badge before reading
        // the rest.
        waitUntil(() -> "2".equals(badge(main, R.drawable.ic_img_bidding_auction_progress)));
        // From the seeds: two running bid-first bids, one won, no lost bid-first bid (empty
        // badge), one lost pay-first bid, two arrived cases across both warehouses and one sent
        // case.
        assertEquals("1", badge(main, R.drawable.ic_img_bidding_auction_completed));
        assertEquals("", badge(main, R.drawable.ic_img_bidding_auction_failed));
        assertEquals("1", badge(main, R.drawable.ic_img_payment_auction_failed));
        assertEquals("2", badge(main, R.drawable.ic_img_notify_delivery));
        assertEquals("1", badge(main, R.drawable.ic_img_mine_processing_2));
        // Only the two "goods" favourites are counted; the "saler" one is not.
        assertEquals("2", text(main.findViewById(R.id.collect_number)));
        assertEquals("399", text(main.findViewById(R.id.deposit_number)));
        assertEquals("1288.00", text(main.findViewById(R.id.balance_number)));
        assertEquals(main.getString(R.string.formal_user), text(main.findViewById(R.id.user_rank)));
        // Of the two arrived cases only one is on platform "0", and that count is kept on the
        // current user.
        assertEquals("1", ShaogoodApplication.currentUser.getNoticeJpn());

        // an auction ends and the balance is hidden elsewhere; a screen tells the tab to count again
        OrderRoutes.moveTo(server.store(), uid(), running.get("id").getAsString(), "loss");
        user.addProperty("remainappear", "0");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("UPDATE_STATE_NUMBER"));
        // After the broadcast the moved order counts as lost, so the lost badge shows 1 and the
        // running badge drops to 1, while remainappear "0" masks the balance.
        waitUntil(() -> "1".equals(badge(main, R.drawable.ic_img_bidding_auction_failed)));
        assertEquals("1", badge(main, R.drawable.ic_img_bidding_auction_progress));
        assertEquals("****", text(main.findViewById(R.id.balance_number)));
    }

    @Test
    public void aNotificationOpensThePayFirstLostBids() {
        signInWith();
        order("0", "a", "loss");
        Application app = RuntimeEnvironment.getApplication();
        // The extra's app_jump_type decides where PushHandleActivity goes.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"app_jump_type\":\"4\"}"));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The handler is built from the intent the receiver started, and then its own starts are
        // searched.
        Activity handler = Robolectric.buildActivity(PushHandleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent target = null;
        // Drains every intent the handler started and keeps the last one aimed at
        // PaymentBeforeBiddingActivity.
        for (Intent next = nextStarted(handler); next != null; next = nextStarted(handler)) {
            if (PaymentBeforeBiddingActivity.class.getName().equals(next.getComponent().getClassName())) target = next;
        }
        PaymentBeforeBiddingActivity lists = launch(PaymentBeforeBiddingActivity.class, target);
        assertEquals(1, page(lists, 2).getAdapter().getItemCount());
    }
}
