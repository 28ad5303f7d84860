/*
 * Checks the money screens reached from the Mine tab: the deposit page with its tiers,
 * BalanceActivity with its visibility toggle and bill filters, and RefundActivity's withdrawal
 * with the pay-password dialog. The helpers chain the screens in order. mine waits for the counts,
 * balance opens from it and waits for the loading dialog to close, and refund fills the whole
 * withdrawal form before a test enters a password. Bills are seeded straight into the store's
 * "bills" list.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.ui.activities.BillDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.BondActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.SettingPayPsdCheckingActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.RefundActivity;
import com.jalrevio.global.shaogood.view.PasswordEditText;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** Deposit tiers, the balance with its bills, and withdrawing it. */
public class MoneyTest extends OrderTestBase {

    /** The Mine tab, once its counts (deposit, balance) are in. */
    private MainActivity mine() {
        // currentPage 3 is the Mine tab; the wait polls the current user's balance, which stays
        // null until the counts' answer is applied.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("currentPage", 3));
        waitUntil(() -> ShaogoodApplication.currentUser.getBalance() != null);
        return main;
    }

    private BalanceActivity balance() {
        MainActivity main = mine();
        click(main, R.id.balance);
        // BalanceActivity shows a dialog while it loads, and the helper returns only once that
        // dialog is gone.
        BalanceActivity screen = launch(BalanceActivity.class, nextStarted(main));
        waitUntil(() -> !dialog().isShowing());
        return screen;
    }

    /**
     * Adds one bill with fixed details; sz is "s" for money in and "z" for money out, as the
     * income filter and the withdrawal checks show.
     */
    private void bill(String time, String sz, String amount, String cause) {
        JsonObject bill = new JsonObject();
        bill.addProperty("w_time", time);
        bill.addProperty("w_sz", sz);
        bill.addProperty("w_fse", amount);
        bill.addProperty("w_yk", "1288.00");
        bill.addProperty("w_cause", cause);
        bill.addProperty("w_jpnid", "x100000001");
        bill.addProperty("w_object", "复古机械手表 自动上链");
        bill.addProperty("w_cc", "0");
        server.store().list("bills", uid()).add(bill);
    }

    @Test
    public void theDepositPageMarksTheUsersTier() {
        signInWith("coin", "399");
        MainActivity main = mine();
        assertEquals("399", text(main.findViewById(R.id.deposit_number)));
        click(main, R.id.deposit);
        BondActivity bond = launch(BondActivity.class, nextStarted(main));
        // The hint is the tier string filled with the deposit 399 and the general account name.
        assertEquals(String.format(bond.getString(R.string.bond_rank_1_s), 399, bond.getString(R.string.general_account)),
                text(bond.findViewById(R.id.account_hint)));
        RecyclerView tiers = bond.findViewById(R.id.recycler_view);
        // Row 0 is the user's tier at 399 and is the one that offers a refund.
        assertEquals("399", text(row(tiers, 0, R.id.price)));
        assertEquals(View.VISIBLE, row(tiers, 0, R.id.apply_refund).getVisibility());
        // Choosing another tier enables submit, which leads to ServiceActivity.
        click(row(tiers, 2));
        assertTrue(bond.findViewById(R.id.submit).isEnabled());
        click(bond, R.id.submit);
        assertEquals(ServiceActivity.class.getName(), nextStarted(bond).getComponent().getClassName());
    }

    @Test
    public void theBalanceIsHiddenAndShownThroughTheServer() {
        signInWith("remain", "1288.00");
        BalanceActivity screen = balance();
        assertEquals("1288.00", text(screen.findViewById(R.id.current_balance)));
        // Tapping the balance title hides it through the server, which stores remainappear as "0".
        click(screen, R.id.current_balance_title);
        waitUntil(() -> "****".equals(text(screen.findViewById(R.id.current_balance))));
        assertEquals("0", user.get("remainappear").getAsString());
    }

    @Test
    public void billsAreFilteredByTypeAndMonthAndOpenTheirDetails() {
        signInWith("remain", "1288.00");
        // Two bills fall in the current month and one in an earlier year, so the month filter can
        // tell them apart.
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        String now = month.format(new Date());
        bill("2019-05-15 10:00:00", "s", "500.00", "余额充值");
        bill(now + "-15 10:00:00", "z", "212.00", "商品费用");
        bill(now + "-16 10:00:00", "s", "1000.00", "余额充值");
        BalanceActivity screen = balance();
        RecyclerView bills = screen.findViewById(R.id.recycler_view);
        // All three bills are listed newest first, so row 0 is the 1000.00 income shown with a
        // plus sign.
        assertEquals(3, bills.getAdapter().getItemCount());
        assertEquals("+1000.00", text(row(bills, 0, R.id.money_tv)));
        // money in and money out in two colours
        assertNotEquals(((TextView) row(bills, 0, R.id.money_tv)).getCurrentTextColor(), ((TextView) row(bills, 1, R.id.money_tv)).getCurrentTextColor());

        click(screen, R.id.select_bill_type);
        // The income filter keeps the two "s" bills.
        click(screen, R.id.income_btn);
        waitUntil(() -> bills.getAdapter().getItemCount() == 2);
        click(screen, R.id.select_time);
        click(screen, R.id.select_time_bg);   // closing the picker takes its month
        // The month filter then drops the older income bill and leaves the current month's 1000.00
        // one.
        waitUntil(() -> bills.getAdapter().getItemCount() == 1);
        assertEquals(now, text(screen.findViewById(R.id.select_time)));

        // The details page shows that bill's cause, item number and time.
        click(row(bills, 0));
        BillDetailsActivity details = launch(BillDetailsActivity.class, nextStarted(screen));
        assertEquals("余额充值", text(details.findViewById(R.id.statement_body)));
        assertEquals("x100000001", text(details.findViewById(R.id.goods_number_body)));
        assertEquals(now + "-16 10:00:00", text(details.findViewById(R.id.time_body)));
    }

    /**
     * Fills the withdrawal form in order: all of the balance, an account, the first reason and
     * Alipay as the way, confirming each dialog before the next one opens.
     */
    private RefundActivity refund() {
        BalanceActivity screen = balance();
        click(screen, R.id.refund);
        RefundActivity refund = launch(RefundActivity.class, nextStarted(screen));
        click(refund, R.id.all_refund);
        ((EditText) refund.findViewById(R.id.refund_account_text)).setText("buyer@alipay.example");
        click(refund, R.id.select_refund_reasons);
        click(((android.widget.RadioGroup) dialog().findViewById(R.id.radio_group)).getChildAt(0));
        clickInDialog(R.id.determine);
        click(refund, R.id.select_refund_type);
        click(dialog().findViewById(R.id.radio_alipay));
        clickInDialog(R.id.determine);
        return refund;
    }

    /**
     * Submits the form, then types the password into the dialog that opens.
     */
    private static void enterPayPassword(RefundActivity refund, String password) {
        click(refund, R.id.button);
        ((PasswordEditText) dialog().findViewById(R.id.dialog_password)).getEditText().setText(password);
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndIsBilled() {
        signInWith("remain", "1288.00", "pay_password", "135790");
        RefundActivity refund = refund();
        assertEquals("1288.00", text(refund.findViewById(R.id.et)));
        enterPayPassword(refund, "135790");
        // With the whole balance withdrawn the user's remain becomes 0.00, and the result dialog
        // then shows the amount.
        waitUntil(() -> "0.00".equals(user.get("remain").getAsString()));
        waitUntil(() -> dialog().findViewById(R.id.dialog_amount) != null);
        assertTrue(text(dialog().findViewById(R.id.dialog_amount)).contains("1288.00"));
        // Closing the result dialog finishes RefundActivity.
        clickInDialog(R.id.dialog_btn);
        assertTrue(refund.isFinishing());
        // The bill at index 0 is the withdrawal: money out, the full amount, and a cause that
        // names Alipay.
        JsonObject bill = server.store().list("bills", uid()).get(0).getAsJsonObject();
        assertEquals("z", bill.get("w_sz").getAsString());
        assertEquals("1288.00", bill.get("w_fse").getAsString());
        assertTrue(bill.get("w_cause").getAsString().contains(refund.getString(R.string.alipay)));
    }

    @Test
    public void aWrongPayPasswordLeadsToResettingIt() {
        signInWith("remain", "1288.00", "pay_password", "135790");
        RefundActivity refund = refund();
        // A wrong password shows the error dialog, leads to SettingPayPsdCheckingActivity and
        // leaves the balance at 1288.00.
        enterPayPassword(refund, "000000");
        waitUntil(() -> dialog().findViewById(R.id.title) != null);
        assertEquals(refund.getString(R.string.payment_password_error), text(dialog().findViewById(R.id.title)));
        clickInDialog(R.id.determine);
        assertEquals(SettingPayPsdCheckingActivity.class.getName(), nextStarted(refund).getComponent().getClassName());
        assertEquals("1288.00", user.get("remain").getAsString());
    }

    @Test
    public void withoutAPayPasswordTheHintLeadsToSettingOne() {
        signInWith("remain", "1288.00");
        BalanceActivity screen = balance();
        // With no pay_password on the user, refund shows a hint dialog whose confirm leads to
        // setting one.
        click(screen, R.id.refund);
        assertEquals(screen.getString(R.string.please_setting_payment_password), text(dialog().findViewById(R.id.title)));
        clickInDialog(R.id.determine);
        assertEquals(SettingPayPsdCheckingActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
