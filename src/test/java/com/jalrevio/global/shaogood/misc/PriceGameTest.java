/*
 * Plays the guess-price game in GuessPriceActivity and lists the results in ShaoShaoLeActivity.
 * Guesses are kept on the test server under "games" for the buyer's email. The game helper builds
 * extras for an item priced 10000 JPY with a minimum offer of 100, ending a given number of
 * milliseconds from now. The time helper writes that same moment as end-time text. The signed-in
 * buyer starts with 1000 points, and each accepted guess deducts its stake. Tests wait for the
 * points field to show the server's value before guessing.
 */
package com.jalrevio.global.shaogood.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.ui.activities.GuessPriceActivity;
import com.jalrevio.global.shaogood.ui.activities.ShaoShaoLeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The guess-price game on the bms host, the user identified by the account email. */
public class PriceGameTest extends ServerTestBase {

    static String time(long offset) {
        // A negative offset gives a time in the past, which is how ended games are built.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offset));
    }

    /** The extras goods details passes to the game. */
    static Intent game(String goodsId, long endsIn) {
        return new Intent(RuntimeEnvironment.getApplication(), GuessPriceActivity.class)
                .putExtra("platform", "0").putExtra("name", "中古相机").putExtra("price", "10000")
                .putExtra("currency", "JPY").putExtra("minOffer", "100").putExtra("goodsId", goodsId)
                .putExtra("endTimeNotText", time(endsIn)).putExtra("endTimeStamp", System.currentTimeMillis() + endsIn)
                .putExtra("originalPageLink", "https://auction.example/x100").putExtra("imageUrl", "");
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The looper flush in click resets the debounced next button, so a later guess in the same
     * test is taken.
     */
    static void guess(GuessPriceActivity activity, String points, String price) {
        ((EditText) activity.findViewById(R.id.point_et)).setText(points);
        ((EditText) activity.findViewById(R.id.max_price_et)).setText(price);
        HelpServiceTest.click(activity.findViewById(R.id.next));
    }

    @Test
    public void guessIsSentAndJudged() {
        signIn();
        GuessPriceActivity activity = HelpServiceTest.launch(GuessPriceActivity.class, game("x100", 3600000));
        waitUntil(() -> "1000".equals(text(activity, R.id.surplus_point_body)));
        assertEquals("1000", text(activity, R.id.default_point_body));

        // Staking 300 on 10500 leaves 1000 − 300 = 700 points. The stored record keeps the item id
        // and the stake.
        guess(activity, "300", "10500");
        waitUntil(() -> "竞猜成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("700", text(activity, R.id.surplus_point_body));
        JsonObject stored = server.store().list("games", "buyer@example.com").get(0).getAsJsonObject();
        assertEquals("x100", stored.get("auction_id").getAsString());
        assertEquals(300, stored.get("user_point").getAsInt());

        // Relaunching for the same item reloads the earlier price and stake from the server, and
        // the points stay at 700.
        GuessPriceActivity again = HelpServiceTest.launch(GuessPriceActivity.class, game("x100", 3600000));
        waitUntil(() -> "10500".equals(((EditText) again.findViewById(R.id.max_price_et)).getText().toString()));
        assertEquals("700", text(again, R.id.surplus_point_body));
        assertEquals("300", ((EditText) again.findViewById(R.id.point_et)).getText().toString());
    }

    @Test
    public void guessRules() {
        signIn();
        GuessPriceActivity activity = HelpServiceTest.launch(GuessPriceActivity.class, game("x200", 3600000));
        waitUntil(() -> "1000".equals(text(activity, R.id.surplus_point_body)));
        guess(activity, "250", "10500");
        // A stake of 250 gets the point_error string at once, with no wait, so this check happens
        // on the device.
        assertEquals(activity.getString(R.string.point_error), ShadowToast.getTextOfLatestToast());
        // A price of 9000 is below the 10000 current price, and a stake of 1100 exceeds the 1000
        // points held. Both come back as server messages.
        guess(activity, "300", "9000");
        waitUntil(() -> "竞猜价格不能低于当前价格".equals(ShadowToast.getTextOfLatestToast()));
        guess(activity, "1100", "10500");
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the one accepted guess, a second guess on x200 is refused even with a different
        // stake.
        guess(activity, "300", "10500");
        waitUntil(() -> "竞猜成功".equals(ShadowToast.getTextOfLatestToast()));
        guess(activity, "100", "10500");
        waitUntil(() -> "您已参与过该商品的竞猜".equals(ShadowToast.getTextOfLatestToast()));

        // This item ended a minute ago. The countdown shows the over string and the server refuses
        // the guess.
        GuessPriceActivity ended = HelpServiceTest.launch(GuessPriceActivity.class, game("x300", -60000));
        waitUntil(() -> "700".equals(text(ended, R.id.surplus_point_body)));
        assertEquals(ended.getString(R.string.over), text(ended, R.id.remaining_time));
        guess(ended, "100", "10500");
        waitUntil(() -> "该商品竞猜已结束".equals(ShadowToast.getTextOfLatestToast()));
        // Only the accepted guess was stored; refused guesses leave no record.
        assertEquals(1, server.store().list("games", "buyer@example.com").size());
    }

    /**
     * Builds a stored game record: old_price is the item's price, user_price is the guess, the
     * stake is 100 and user_confirm starts at 0.
     */
    static JsonObject record(String id, double price, double guess, long endsIn) {
        JsonObject record = new JsonObject();
        record.addProperty("auction_id", id);
        record.addProperty("type", "yahoo");
        record.addProperty("goods_img", "");
        record.addProperty("goods_name", "商品" + id);
        record.addProperty("old_price", price);
        record.addProperty("user_price", guess);
        record.addProperty("user_point", 100);
        record.addProperty("end_time", time(endsIn));
        record.addProperty("user_confirm", 0);
        return record;
    }

    @Test
    public void shaoShaoLeListsJudgedGuessesAndConfirmsAPrize() {
        signIn();
        JsonArray games = server.store().list("games", "buyer@example.com");
        // a1 (guess 10800) and a2 (guess 12000) have ended, while a3 to a11 end an hour from now.
        // Rows follow this order, so row 0 is a1.
        games.add(record("a1", 10000, 10800, -60000));
        games.add(record("a2", 10000, 12000, -60000));
        for (int i = 3; i <= 11; i++) {
            games.add(record("a" + i, 10000, 10500, 3600000));
        }
        ShaoShaoLeActivity activity = HelpServiceTest.launch(ShaoShaoLeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShaoShaoLeActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The eleven records arrive in pages: the first load shows 10, and onNearBottom fetches
        // the 11th.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        activity.onNearBottom();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        TextView hit = HelpServiceTest.row(list, 0).findViewById(R.id.bid_state);
        assertEquals("已猜中", hit.getText().toString());
        assertEquals("未猜中", ((TextView) HelpServiceTest.row(list, 1).findViewById(R.id.bid_state)).getText().toString());
        // A missed guess leaves its confirm button disabled.
        assertFalse(HelpServiceTest.row(list, 1).findViewById(R.id.confirm_receipt).isEnabled());
        assertEquals("竞猜中", ((TextView) HelpServiceTest.row(list, 2).findViewById(R.id.bid_state)).getText().toString());

        // Confirming a1's prize relabels the row and sets user_confirm to 1 in the stored record.
        HelpServiceTest.row(list, 0).findViewById(R.id.confirm_receipt).performClick();
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已确认", ((TextView) HelpServiceTest.row(list, 0).findViewById(R.id.confirm_receipt)).getText().toString());
        assertEquals(1, games.get(0).getAsJsonObject().get("user_confirm").getAsInt());
    }
}
