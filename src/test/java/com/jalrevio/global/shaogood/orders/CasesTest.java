/*
 * Checks the case screens. CaseHandlingActivity lists seeded cases with one tab per stage, and its
 * arrived tab (position 2) sends the selected goods of one warehouse to
 * DeliverInformationActivity. That form writes the delivery choices back onto the stored orders.
 * Tests seed orders, open a tab through the position extra, and follow started intents by
 * launching them by hand. The last test rebinds a row holder to check that a recycled row drops
 * the labels of an earlier case.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.config.ShippingConfig;
import com.jalrevio.global.shaogood.ui.activities.CaseHandlingActivity;
import com.jalrevio.global.shaogood.ui.activities.DeliverInformationActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderDetailsActivity;

import org.junit.Test;

/** Cases: the five stages of CaseHandlingActivity, the delivery request and its form. */
public class CasesTest extends OrderTestBase {

    /**
     * Opens CaseHandlingActivity on the tab given in the position extra.
     */
    private static CaseHandlingActivity open(int position) {
        return launch(CaseHandlingActivity.class, new Intent().putExtra("position", position));
    }

    @Test
    public void eachStageListsItsCasesAndOpensTheirDetails() {
        signInWith();
        // Stage i is seeded so that its case lands on tab i, which lets the loop look up
        // cases[position].
        String[] stages = {"storage", "send", "notice", "sent", "finish"};
        JsonObject[] cases = new JsonObject[5];
        for (int i = 0; i < 5; i++) {
            cases[i] = order("0", "b", stages[i]);
        }
        // Tab 2, the arrived tab, is left to the delivery tests below.
        for (int position : new int[]{0, 1, 3, 4}) {
            CaseHandlingActivity screen = open(position);
            RecyclerView list = page(screen, position);
            assertEquals(1, list.getAdapter().getItemCount());
            click(row(list, 0, R.id.order_details));
            Intent details = nextStarted(screen);
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(cases[position].get("id").getAsString(), details.getStringExtra("id"));
            // Only the finished tab, position 4, passes "finish" as "1"; the other tabs pass no
            // such extra, so the lookup gives null.
            assertEquals(position == 4 ? "1" : null, details.getStringExtra("finish"));
        }
    }

    @Test
    public void arrivedGoodsOfOneWarehouseGoToTheDeliveryForm() {
        signInWith();
        order("0", "b", "notice");
        order("0", "b", "notice");
        JsonObject usa = order("5", "a", "notice");
        ShaogoodApplication.currentUser.setNoticeJpn("2");   // as the Mine tab's counts left them
        ShaogoodApplication.currentUser.setNoticeUsa("1");
        CaseHandlingActivity screen = open(2);
        RecyclerView list = page(screen, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The Japan radio label carries the count set just above, 2.
        assertTrue(text(bar(screen, 2, R.id.radio_group).findViewById(R.id.japan)).contains("2"));

        // Delete with nothing selected only shows the select-warehouse hint.
        click(bar(screen, 2, R.id.delete));
        assertEquals(screen.getString(R.string.select_warehouse_error_hint), toast());
        // After select-all, delete opens the form with the selected goods as JSON, which includes
        // their item number.
        click(bar(screen, 2, R.id.checkbox));
        click(bar(screen, 2, R.id.delete));
        Intent form = nextStarted(screen);
        assertEquals(DeliverInformationActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("goodsJson").contains("x100000001"));

        // Switching to the USA warehouse reloads the list to the single case seeded on platform
        // "5".
        click(bar(screen, 2, R.id.radio_group).findViewById(R.id.usa));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(usa.get("w_object").getAsString(), text(row(list, 0, R.id.goods_name)));
    }

    @Test
    public void aDeliveryRequestRecordsItsAddressAndChoices() {
        signInWith();
        JsonObject first = order("0", "b", "notice");
        JsonObject second = order("0", "b", "notice");
        // The address seeded with "1" is the one the form shows first; the other address is later
        // returned from the picker.
        address("张三", "1");
        JsonObject other = address("李四", "0");
        CaseHandlingActivity cases = open(2);
        page(cases, 2);
        click(bar(cases, 2, R.id.checkbox));
        click(bar(cases, 2, R.id.delete));
        DeliverInformationActivity form = launch(DeliverInformationActivity.class, nextStarted(cases));
        RecyclerView list = form.findViewById(R.id.recycler_view);
        // Rows 0 and 1 hold the two goods and row 2 holds the address and shipping choices; the
        // wait covers the address loading.
        waitUntil(() -> "张三".equals(text(row(list, 2, R.id.address_name))));
        // Confirm stays disabled until each goods row has a maximum price.
        assertTrue(!form.findViewById(R.id.confirm_delivery).isEnabled());
        ((EditText) row(list, 0, R.id.max_price_et)).setText("3000");
        ((EditText) row(list, 1, R.id.max_price_et)).setText("2000");
        assertTrue(form.findViewById(R.id.confirm_delivery).isEnabled());

        click(row((RecyclerView) row(list, 2, R.id.logistics_mode_list), 1, R.id.mode_tv));   // SAL
        click(row(list, 2, R.id.radio_yes));
        assertEquals(View.VISIBLE, row(list, 2, R.id.flex_box).getVisibility());   // its packing options at once
        click(row(list, 2, R.id.buy_insurance));
        // another address comes back from the picker; the address row is bound again
        click(row(list, 2, R.id.address_click));
        // Robolectric's shadow hands the picker's result straight to the form, carrying the other
        // address as jsonData.
        shadowOf(form).receiveResult(nextStarted(form), android.app.Activity.RESULT_OK, new Intent().putExtra("jsonData", other.toString()));
        assertEquals("李四", text(row(list, 2, R.id.address_name)));
        // The expected SAL fee is computed for the 3.0 weight that is later stored as
        // w_send_weight, truncated to an int, and must appear in the shipping label.
        String salFee = String.valueOf((int) ShippingConfig.calcShippingFee(R.string.SAL, 3.0));
        assertTrue(text(row(list, 2, R.id.shipping_type)), text(row(list, 2, R.id.shipping_type)).contains(salFee));

        click(form, R.id.confirm_delivery);
        waitUntil(form::isFinishing);
        assertEquals("发货申请已提交", toast());
        // Both orders get the same choices; the "3" in w_ysfw is what choosing SAL writes.
        for (JsonObject each : new JsonObject[]{first, second}) {
            assertEquals("send", each.get("stage").getAsString());
            assertEquals("3", each.get("w_ysfw").getAsString());
            assertEquals("李四", each.get("w_name").getAsString());
            assertEquals("1", each.get("w_sendbag").getAsString());
            assertEquals("1", each.get("w_insurance").getAsString());
            assertEquals("3.0", each.get("w_send_weight").getAsString());
        }
        // Row 0 shows the newer order, so 3000 went to the second order and the first got 2000.
        assertEquals("2000", first.get("price").getAsString());
    }

    @Test
    public void aRecycledProgressRowDropsTheLabelsOfAnEarlierCase() {
        signInWith();
        order("0", "b", "storage");
        JsonObject paidAndShipped = order("0", "b", "storage");   // the newer one: row 0
        // These two values make row 0 show its overseas labels.
        paidAndShipped.addProperty("w_state", "3");
        paidAndShipped.addProperty("w_hwsh", "1");
        CaseHandlingActivity screen = open(0);
        RecyclerView list = page(screen, 0);
        View shipped = row(list, 0, R.id.overseas_shipped);
        assertEquals(View.VISIBLE, shipped.getVisibility());
        RecyclerView.ViewHolder holder = list.findContainingViewHolder(shipped);
        // Binding row 1's plain case into the same holder must hide both labels again, or a
        // recycled row would keep them.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, shipped.getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.overseas_payment_made).getVisibility());
    }
}
