/*
 * Checks OrderDetailsActivity opened with a case id and the optional finish extra. The screen
 * loads the case and shows its goods, carrier and costs, and lists its progress steps. For
 * tracking it opens JapanPostActivity for the Japan case and ExpressProgressActivity for the USA
 * case. Tests seed a case, add the fields the screen reads, and wait for the loading dialog to
 * close before checking.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.ExpressProgressActivity;
import com.jalrevio.global.shaogood.ui.activities.JapanPostActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;

import org.junit.Test;

/** Order details: an order's details come from its case, with its express progress (Japan Post page or the carrier's steps). */
public class OrderDetailsTest extends OrderTestBase {

    /**
     * Passes the case id and the finish extra, which is null when not given, and returns after the
     * loading dialog closes.
     */
    private OrderDetailsActivity details(JsonObject order, String finish) {
        OrderDetailsActivity screen = launch(OrderDetailsActivity.class,
                new Intent().putExtra("id", order.get("id").getAsString()).putExtra("finish", finish));
        waitUntil(() -> !dialog().isShowing());
        return screen;
    }

    @Test
    public void aShippedJapanCaseShowsItsCostsAndItsJapanPostTracking() {
        signInWith();
        JsonObject order = order("0", "b", "sent");
        // w_ysfw "3" shows as SAL for this Japan case; the total 300 less the prepaid 200 leaves
        // 100 to pay.
        order.addProperty("w_ysfw", "3");
        order.addProperty("w_total_tw", "300");
        order.addProperty("w_prepay_tw", "200");
        OrderDetailsActivity screen = details(order, null);
        assertEquals("复古机械手表 自动上链", text(screen.findViewById(R.id.goods_name)));
        assertEquals("SAL", text(screen.findViewById(R.id.logistics_mode_body)));
        assertEquals(order.get("w_ems_zzfh").getAsString(), text(screen.findViewById(R.id.express_number_body)));
        RecyclerView steps = screen.findViewById(R.id.progress_list);
        // The progress list has four steps.
        assertEquals(4, steps.getAdapter().getItemCount());
        // a step reached (won) and one without a time (paid) look different
        assertNotEquals(((TextView) row(steps, 0, R.id.title)).getCurrentTextColor(), ((TextView) row(steps, 1, R.id.title)).getCurrentTextColor());
        assertNotEquals(row(steps, 0, R.id.circular).getBackground().getCurrent(), row(steps, 1, R.id.circular).getBackground().getCurrent());
        // The supplement title shows the 100 still owed, and its button opens BalanceActivity.
        assertTrue(text(screen.findViewById(R.id.supplement_title)).contains("100"));
        assertTrue(screen.findViewById(R.id.supplement).isEnabled());
        click(screen, R.id.supplement);
        assertEquals(BalanceActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Tracking a Japan case opens JapanPostActivity with the express number and the w_ysfw
        // code.
        click(screen, R.id.express_msg_body);
        Intent tracking = nextStarted(screen);
        assertEquals(JapanPostActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(order.get("w_ems_zzfh").getAsString(), tracking.getStringExtra("reqCodeNo"));
        assertEquals("3", tracking.getStringExtra("w_ysfw"));
        JapanPostActivity post = launch(JapanPostActivity.class, tracking);
        assertEquals(screen.getString(R.string.express_msg), text(post.findViewById(R.id.toolbar_title)));
    }

    @Test
    public void aShippedUsaCaseShowsTheCarriersSteps() {
        signInWith();
        JsonObject order = order("5", "a", "sent");
        order.addProperty("w_ysfw", "3");
        // Adds a transport step with an empty time.
        order.getAsJsonObject("transport").getAsJsonArray("data").add(new com.google.gson.JsonParser()
                .parse("{\"time\":\"\",\"context\":\"已揽收\"}"));
        OrderDetailsActivity screen = details(order, null);
        // The same w_ysfw "3" shows as UCS for a case on platform "5".
        assertEquals("UCS", text(screen.findViewById(R.id.logistics_mode_body)));
        click(screen, R.id.express_msg_body);
        Intent steps = nextStarted(screen);
        assertEquals(ExpressProgressActivity.class.getName(), steps.getComponent().getClassName());
        ExpressProgressActivity progress = launch(ExpressProgressActivity.class, steps);
        RecyclerView list = progress.findViewById(R.id.recycler_view);
        // Row 0 is the first transport entry.
        assertEquals("包裹已从仓库发出", text(row(list, 0, R.id.content)));
        // the row of a step without a time, bound into a row that showed a time, shows none
        View time = row(list, 0, R.id.time);
        assertTrue(text(time).length() > 0);
        list.getAdapter().bindViewHolder(list.findContainingViewHolder(time), 1);
        assertEquals("", text(time));
    }

    @Test
    public void aCaseNotClosedIsNotFoundAmongClosedOnes() {
        signInWith();
        JsonObject order = order("0", "b", "storage");
        // A storage case asked for with finish "1" is not found, so the load fails, supplement
        // stays disabled and the tracking tap starts nothing.
        OrderDetailsActivity screen = details(order, "1");
        assertEquals(screen.getString(R.string.load_fail), toast());
        assertTrue(!screen.findViewById(R.id.supplement).isEnabled());
        click(screen, R.id.express_msg_body);
        assertEquals(null, nextStarted(screen));
    }
}
