/*
 * Checks the money screens against the test server and a payment engine whose next outcome a test
 * can set with setNextResult. When no outcome is set, the first test shows a cancel toast and a
 * payment left unpaid. Recharges start from the balance screen's recharge button; its intent is
 * launched by hand, then an amount is entered and the button pressed. Each payment the server
 * records is read back through lastPayment. Further tests cover the amount limits, a fixed amount,
 * a refund confirmed by password, and the records screen's fixed rows and filter.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.allpayx.sdk.AllPayEngine;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.FeedbackPaymentActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.PaymentMoneyActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.RechargeActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.RefundMoneyActivity;
import com.jalrevio.global.shaogood.view.PasswordEditText;

import org.junit.Test;

/** Paying through the payment service stand-in (unpaid unless a test says otherwise), and the two screens nothing opens. */
public class PaymentTest extends OrderTestBase {

    private RechargeActivity recharge(String amount) {
        BalanceActivity balance = launch(BalanceActivity.class);
        // the bill list's reply shows a toast of its own
        waitForReplies();
        click(balance, R.id.recharge);
        // The started intent is launched explicitly, so the recharge screen gets exactly the
        // extras the balance screen sent.
        RechargeActivity screen = launch(RechargeActivity.class, nextStarted(balance));
        ((EditText) screen.findViewById(R.id.et)).setText(amount);
        click(screen, R.id.button);
        return screen;
    }

    private JsonObject lastPayment() {
        // Takes the last entry, so the most recently recorded payment. Fails when the user has no
        // payments.
        return server.store().list("payments", uid()).get(server.store().list("payments", uid()).size() - 1).getAsJsonObject();
    }

    @Test
    public void aRechargeGetsItsTokenFromTheServerAndStaysUnpaid() {
        signInWith();
        RechargeActivity screen = recharge("500");
        waitUntil(() -> screen.getString(R.string.cancel).equals(toast()));
        // The entered "500" is stored with two decimals as "500.00".
        assertEquals("500.00", lastPayment().get("amount").getAsString());
        assertEquals("unpaid", lastPayment().get("state").getAsString());
        // An unpaid recharge leaves the screen open.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aPaidRechargeShowsTheSuccessAndCloses() {
        signInWith();
        // Set before the recharge, so the engine's next payment reports success.
        AllPayEngine.setNextResult("success", "");
        RechargeActivity screen = recharge("500");
        waitUntil(() -> dialogWith(R.id.dialog_btn) != null);
        assertEquals(screen.getString(R.string.recharge_success), text(dialogWith(R.id.dialog_btn).findViewById(R.id.dialog_title)));
        clickInDialog(R.id.dialog_btn);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedPaymentShowsTheServicesReason() {
        signInWith();
        // The failure reason passes through unchanged to the dialog's subtitle.
        AllPayEngine.setNextResult("fail", "银行卡余额不足");
        RechargeActivity screen = recharge("500");
        waitUntil(() -> dialog().findViewById(R.id.dialog_subtitle) != null);
        assertEquals("银行卡余额不足", text(dialog().findViewById(R.id.dialog_subtitle)));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void rechargeAmountsAreAboveZeroAndAtMost3000() {
        signInWith();
        // 3000.01 is one cent over the cap, so the max hint shows. At 0, the min hint shows.
        RechargeActivity screen = recharge("3000.01");
        assertEquals(screen.getString(R.string.recharge_max_hint), toast());
        ((EditText) screen.findViewById(R.id.et)).setText("0");
        click(screen, R.id.button);
        assertEquals(screen.getString(R.string.recharge_min_hint), toast());
        // Neither rejected amount created a payment.
        assertEquals(0, server.store().list("payments", uid()).size());
    }

    @Test
    public void aFixedAmountIsPaidTheSameWay() {
        signInWith();
        PaymentMoneyActivity screen = launch(PaymentMoneyActivity.class, new Intent().putExtra("money", "88.50"));
        click(screen, R.id.button);
        waitUntil(() -> screen.getString(R.string.cancel).equals(toast()));
        // The amount comes from the "money" extra as is, with no entry field.
        assertEquals("88.50", lastPayment().get("amount").getAsString());
    }

    @Test
    public void refundingDepositMoneyAsksThePasswordAndConfirms() {
        signInWith();
        RefundMoneyActivity screen = launch(RefundMoneyActivity.class, new Intent().putExtra("money", "399"));
        click(screen, R.id.button);
        ((PasswordEditText) dialog().findViewById(R.id.dialog_password)).getEditText().setText("135790");
        assertTrue(text(dialog().findViewById(R.id.dialog_amount)).contains("399"));
        clickInDialog(R.id.dialog_btn);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paymentRecordsShowTheirPlaceholderRowsAndFilters() {
        signInWith();
        FeedbackPaymentActivity screen = launch(FeedbackPaymentActivity.class);
        // The 18 rows and the 6000 total are asserted with no server data added.
        assertEquals(18, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(text(screen.findViewById(R.id.current_requite)).contains("6000"));
        click(screen, R.id.select_bill_type);
        click(screen, R.id.income_btn);
        assertEquals(screen.getString(R.string.income), text(screen.findViewById(R.id.select_bill_type)));
    }
}
