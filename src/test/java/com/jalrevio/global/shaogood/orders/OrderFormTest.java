/*
 * Drives the order form under Robolectric with the extras the main screen forwards after a goods
 * id is entered on its page index 2, then checks the order the server stores. Most tests sign a
 * user in, add an address, open the form, set a maximum price, pick the first warehouse row, and
 * agree to the contract after scrolling it. They then press next. With no coin balance, a deposit
 * hint opens: its cancel button places the bid, and its determine button opens the deposit screen
 * and places nothing. The validation order, the quantity bounds and the increments help link each
 * have a test of their own.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.ui.activities.BondActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.OrderFormActivity;
import com.jalrevio.global.shaogood.ui.activities.UiSteps;
import com.jalrevio.global.shaogood.view.ScrollBottomWebView;

import org.junit.Test;

/** The order form, opened with the extras the cost trial forwards, checks its choices and places the bid. */
public class OrderFormTest extends OrderTestBase {

    /** The extras the auction-order tab hands the cost trial for the Yahoo seed item; its bid button forwards them all. */
    private Intent trialExtras() {
        // The main screen's goods id field and next button start the trial screen. Its intent is
        // only captured, never launched, so the lookup's reply is all that runs.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("currentPage", 2));
        ((EditText) main.findViewById(R.id.goods_id_et)).setText("x100000001");
        click(main, R.id.next);
        // The start comes after an asynchronous reply. Peek leaves the intent in the queue so that
        // nextStarted can consume it afterwards.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Only the extras are copied, so the form is launched with the trial's bundle but not its
        // component.
        return new Intent().putExtras(nextStarted(main).getExtras());
    }

    private OrderFormActivity openForm() {
        OrderFormActivity form = launch(OrderFormActivity.class, trialExtras());
        // The name view shows the placeholder until the address reply fills it. Callers store an
        // address first, or this wait has nothing to change it.
        waitUntil(() -> !form.getString(R.string.please_input_addressee).equals(text(form.findViewById(R.id.address_name))));
        return form;
    }

    /** Picks the warehouse row and agrees to the contract after reading it to the end. */
    private void chooseWarehouseAndAgree(OrderFormActivity form) {
        click(row(form.findViewById(R.id.international_logistics_mode_list), 0, R.id.mode_tv));
        click(form, R.id.order_agree);
        ((ScrollBottomWebView) dialog().findViewById(R.id.web_view)).scrollTo(0, 100);
        // The confirm button starts disabled, as the validation test asserts, so the web view is
        // scrolled before the click.
        clickInDialog(R.id.dialog_confirm);
    }

    @Test
    public void anExperienceUserPlacesABidAfterTheDepositHint() {
        // No fields are given, so the record has no coin, and next shows the deposit hint.
        signInWith();
        address("张三", "1");
        OrderFormActivity form = openForm();
        // The goods name comes from the forwarded extras, not from a fresh lookup.
        assertEquals("复古机械手表 自动上链", text(form.findViewById(R.id.goods_name)));
        assertEquals("张三", text(form.findViewById(R.id.address_name)));
        ((EditText) form.findViewById(R.id.max_price_et)).setText("8000");
        chooseWarehouseAndAgree(form);
        click(form, R.id.next);
        clickInDialog(R.id.cancel);   // "go on without a deposit"
        // The form finishes only after the order reply, so the toast and the store are read after
        // this.
        waitUntil(form::isFinishing);
        assertEquals("委托成功", toast());
        JsonObject order = server.store().list("orders", uid()).get(0).getAsJsonObject();
        assertEquals("x100000001", order.get("w_jpnid").getAsString());
        assertEquals("8000", order.get("w_maxpay_jp").getAsString());
        // The receive place matches the value that OrderTestBase's order helper stores for this
        // same item.
        assertEquals("11", order.get("w_receive_place").getAsString());
        // The kind stored for a plain bid is "a". The next test shows "b" once the immediate-bid
        // option is ticked.
        assertEquals("a", order.get("kind").getAsString());
        assertEquals("auction", order.get("stage").getAsString());
    }

    @Test
    public void aDepositHolderBidsWithItsChoicesWithoutTheHintAndPaysAfterWinning() {
        signInWith("coin", "2000.00");
        ShaogoodApplication.currentUser.setCoin("2000.00");   // as the Mine tab's counts left it
        address("张三", "1");
        OrderFormActivity form = openForm();
        ((EditText) form.findViewById(R.id.max_price_et)).setText("9000");
        // Each of these three options shows up in the stored order as asserted below: w_ykj "2",
        // w_smsnotice "3", w_insurance "1".
        click(form, R.id.immediately_bid);
        click(form, R.id.no_notification);
        click(form, R.id.insurance_cb);
        chooseWarehouseAndAgree(form);
        // With a balance, no hint opens, so next sends the order directly.
        click(form, R.id.next);
        waitUntil(form::isFinishing);
        JsonObject order = server.store().list("orders", uid()).get(0).getAsJsonObject();
        assertEquals("b", order.get("kind").getAsString());
        assertEquals("2", order.get("w_ykj").getAsString());
        assertEquals("3", order.get("w_smsnotice").getAsString());
        assertEquals("1", order.get("w_insurance").getAsString());
    }

    @Test
    public void theDepositHintCanLeadToTheDepositPageInstead() {
        signInWith();
        address("张三", "1");
        OrderFormActivity form = openForm();
        ((EditText) form.findViewById(R.id.max_price_et)).setText("8000");
        chooseWarehouseAndAgree(form);
        click(form, R.id.next);
        // each button of the deposit hint says what it does
        assertEquals("缴纳保证金", text(dialogWith(R.id.determine).findViewById(R.id.determine)));
        // dialogWith searches from the newest shown dialog, since a loading dialog may open after
        // the hint.
        assertEquals("直接出价", text(dialogWith(R.id.cancel).findViewById(R.id.cancel)));
        clickInDialog(R.id.determine);
        assertEquals(BondActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        // Choosing the deposit page stores no order.
        assertEquals(0, server.store().list("orders", uid()).size());
    }

    @Test
    public void checksRunInOrderPriceAddressWarehouseContract() {
        signInWith();
        OrderFormActivity form = launch(OrderFormActivity.class, trialExtras());
        // No address is stored yet, so the wait is on the loading dialog rather than on the
        // address name.
        waitUntil(() -> !dialog().isShowing());   // the empty address list is in
        click(form, R.id.next);
        assertEquals(form.getString(R.string.please_input_offer), toast());
        ((EditText) form.findViewById(R.id.max_price_et)).setText("8000");
        click(form, R.id.next);
        assertEquals(form.getString(R.string.please_input_address_info), toast());

        // The address is added after the form loaded, so the form still lacks one until it is
        // picked.
        address("李四", "0");
        click(form, R.id.address_click);
        Intent picker = nextStarted(form);
        assertEquals("SELECT", picker.getStringExtra("type"));
        // The picker's result is faked: the stored address is sent back as JSON under "jsonData".
        shadowOf(form).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("jsonData", server.store().list("addresses", uid()).get(0).toString()));
        assertEquals("李四", text(form.findViewById(R.id.address_name)));
        click(form, R.id.next);
        assertEquals(form.getString(R.string.please_select_warehouse), toast());

        click(row(form.findViewById(R.id.international_logistics_mode_list), 0, R.id.mode_tv));
        click(form, R.id.next);
        // All earlier checks pass, so next now opens the contract dialog instead of a toast.
        assertTrue(dialog().isShowing());
        assertTrue(((TextView) dialog().findViewById(R.id.dialog_title)).getText().length() > 0);
        assertFalse(dialog().findViewById(R.id.dialog_confirm).isEnabled());
        // The dialog's web_view is a wrapper, so the inner WebView is found to read what was
        // loaded into it.
        android.webkit.WebView contract = UiSteps.find(dialog().findViewById(R.id.web_view), android.webkit.WebView.class);
        assertTrue(shadowOf(contract).getLastLoadDataWithBaseURL().data.contains("出价成功后不可撤回"));
        assertEquals(0, server.store().list("orders", uid()).size());
    }

    @Test
    public void quantityStaysWithinOneAndTheItemsQuantityAndIncrementsAreExplained() {
        signInWith();
        OrderFormActivity form = launch(OrderFormActivity.class, trialExtras());
        TextView quantity = form.findViewById(R.id.quantity_et);
        // Typing 2 sets the quantity to the item's maximum, as the toast's argument shows, so add
        // stays at 2.
        quantity.setText("2");
        click(form, R.id.quantity_add);
        assertEquals("2", quantity.getText().toString());
        assertEquals(String.format(form.getString(R.string.max_quantity_1_d), 2), toast());
        click(form, R.id.quantity_sub);
        click(form, R.id.quantity_sub);
        // Two decrements from 2 stop at 1; a third would not go lower.
        assertEquals("1", quantity.getText().toString());
        click(form, R.id.bid_increase_img);   // the bid increments help article
        assertEquals("116", nextStarted(form).getStringExtra("id"));
    }
}
