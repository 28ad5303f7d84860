/*
 * Checks the bid-first and pay-first bid lists end to end. Each test signs in, seeds orders in the
 * server's store, opens a list screen at a tab through the position extra, then acts on rows,
 * dialogs or the bottom bar. It checks both the screen and the stored order objects. Orders seeded
 * with "b" show in the bid-first screen and those with "a" in the pay-first one, and rows run
 * newest first, so a later-seeded order sits higher. The last test follows the Mine tab's button
 * to an empty list and back to shopping.
 */
package com.jalrevio.global.shaogood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.PaymentBeforeBiddingActivity;
import com.jalrevio.global.shaogood.ui.activities.WebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BiddingBeforePaymentActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.RechargeActivity;

import org.junit.Test;

/** The bid lists (bid before paying, pay before bidding), their row actions, and the way to shopping from an empty list. */
public class BiddingListsTest extends OrderTestBase {

    /**
     * Opens a list screen on the tab given in the "position" extra; as the seeds show, tab 0 holds
     * running bids, 1 won bids and 2 lost bids.
     */
    private static <T extends FragmentActivity> T open(Class<T> screen, int position) {
        return launch(screen, new Intent().putExtra("position", position));
    }

    /**
     * Reads back the stage on the very object order returned, which the screen's actions are
     * expected to change through the store.
     */
    private static String stage(JsonObject order) {
        return order.get("stage").getAsString();
    }

    @Test
    public void inAuctionAMaxBidIsRaisedAndAnotherBidCancelled() {
        signInWith("coin", "2000.00");
        JsonObject older = order("0", "b", "auction");
        JsonObject newer = order("0", "b", "auction");
        order("0", "a", "auction");
        // Only the two "b" orders are listed; the "a" order belongs to the pay-first screen, so
        // the count is 2.
        BiddingBeforePaymentActivity screen = open(BiddingBeforePaymentActivity.class, 0);
        RecyclerView list = page(screen, 0);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is the newer order, so the raise lands on it and row 1 is the older one.
        click(row(list, 0, R.id.add_money));
        ((EditText) dialog().findViewById(R.id.re_bid_et)).setText("9500");
        clickInDialog(R.id.update);
        // The update goes through the server asynchronously, so the test polls for the toast
        // before reading the stored maximum.
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("9500", newer.get("w_maxpay_jp").getAsString());
        assertEquals("JP¥9500", text(row(list, 0, R.id.ceiling_price_body)));

        click(row(list, 1, R.id.handle_tv));
        clickInDialog(R.id.cancel);   // the confirm button of "cancel this bid?"
        // Cancelling removes the row, and only the older order changes stage.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("cancel", stage(older));
        assertEquals("auction", stage(newer));
    }

    @Test
    public void aRaiseNotAboveTheCurrentPriceIsRefusedAndTheDialogStays() {
        signInWith("coin", "2000.00");
        JsonObject order = order("0", "b", "auction");
        RecyclerView list = page(open(BiddingBeforePaymentActivity.class, 0), 0);
        click(row(list, 0, R.id.add_money));
        android.app.Dialog raise = dialog();
        ((EditText) raise.findViewById(R.id.re_bid_et)).setText("4000");
        // 4000 is not above the current price, so the raise is refused: the dialog stays open and
        // the stored maximum keeps its seeded 8000.
        clickInDialog(R.id.update);
        waitUntil(() -> "最高出价须高于当前价格".equals(toast()));
        assertTrue(raise.isShowing());
        assertEquals("8000", order.get("w_maxpay_jp").getAsString());
    }

    @Test
    public void aWonBidJoinsTheProcessingQueueWithTheBonus() {
        signInWith("coin", "2000.00");
        JsonObject won = order("0", "b", "won");
        // Tab 1 lists won bids.
        BiddingBeforePaymentActivity screen = open(BiddingBeforePaymentActivity.class, 1);
        RecyclerView list = page(screen, 1);
        // The recharge button only starts RechargeActivity; the order is not touched.
        click(row(list, 0, R.id.recharge));
        assertEquals(RechargeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Joining the queue takes two confirmations, the bonus dialog and then the queue dialog;
        // the order then moves to "storage", leaves the won list and the empty view shows.
        click(row(list, 0, R.id.accession_event));
        clickInDialog(R.id.determine);   // use the bonus
        clickInDialog(R.id.determine);   // join the queue
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("storage", stage(won));
        assertEquals("20", won.get("used_lucky_type").getAsString());
        assertEquals(View.VISIBLE, pageFragment(screen, 1).getView().findViewById(R.id.empty_group).getVisibility());
    }

    @Test
    public void lostBidsAreDeletedInDeleteMode() {
        signInWith("coin", "2000.00");
        order("0", "b", "loss");
        order("0", "b", "loss");
        JsonObject payFirst = order("0", "a", "loss");
        // The two lost "b" orders are listed and the "a" one is left out.
        BiddingBeforePaymentActivity screen = open(BiddingBeforePaymentActivity.class, 2);
        RecyclerView list = page(screen, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView menu = screen.findViewById(R.id.toolbar_menu_tv);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The toolbar menu switches the list into delete mode, and its label turns to cancel.
        click(menu);
        assertEquals(screen.getString(R.string.cancel), menu.getText().toString());
        View fragment = pageFragment(screen, 2).getView();
        // The bar checkbox selects every row, so delete removes both listed orders and only the
        // pay-first lost order stays in the store.
        click(bar(screen, 2, R.id.checkbox));
        click(bar(screen, 2, R.id.delete));
        waitUntil(() -> fragment.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        assertEquals(1, server.store().list("orders", uid()).size());
        assertEquals(payFirst, server.store().list("orders", uid()).get(0));
    }

    @Test
    public void aRowOpensTheGoodsOrTheirOriginalPage() {
        signInWith("coin", "2000.00");
        // Seeded on platform "5", which the details intent passes on as its platform extra.
        order("5", "b", "auction");
        BiddingBeforePaymentActivity screen = open(BiddingBeforePaymentActivity.class, 0);
        RecyclerView list = page(screen, 0);
        click(row(list, 0, R.id.include_goods));
        Intent goods = nextStarted(screen);
        assertEquals(CommodityDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5", goods.getStringExtra("platform"));
        assertEquals("200000000002", goods.getStringExtra("item"));
        // The original page opens in a WebView with a link built from the item number.
        click(row(list, 0, R.id.original_page));
        Intent page = nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.ebay.com/itm/200000000002", page.getStringExtra("link"));
    }

    @Test
    public void payFirstBidsAreCancelledAndDeletedInTheirOwnLists() {
        signInWith();
        JsonObject running = order("0", "a", "auction");
        order("0", "b", "auction");
        order("0", "a", "won");
        JsonObject lost = order("0", "a", "loss");
        PaymentBeforeBiddingActivity screen = open(PaymentBeforeBiddingActivity.class, 0);
        RecyclerView list = page(screen, 0);
        // Of the seeded orders only the running "a" one is on tab 0; the "b" order and the other
        // stages are not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0, R.id.handle_tv));
        clickInDialog(R.id.cancel);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("cancel", stage(running));

        // The lost tab is opened as a new screen at position 2 and uses the same menu, select-all
        // and delete steps as the bid-first list.
        PaymentBeforeBiddingActivity lostTab = open(PaymentBeforeBiddingActivity.class, 2);
        assertEquals(1, page(lostTab, 2).getAdapter().getItemCount());
        click(lostTab, R.id.toolbar_menu_tv);
        View fragment = pageFragment(lostTab, 2).getView();
        click(bar(lostTab, 2, R.id.checkbox));
        click(bar(lostTab, 2, R.id.delete));
        waitUntil(() -> fragment.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        assertTrue(!server.store().list("orders", uid()).contains(lost));
    }

    @Test
    public void thePayFirstWonTabAsksNothingAndStaysEmpty() {
        signInWith();
        order("0", "a", "won");
        // A pay-first won order is seeded, yet the won tab lists nothing and asks nothing.
        PaymentBeforeBiddingActivity screen = open(PaymentBeforeBiddingActivity.class, 1);
        assertEquals(0, page(screen, 1).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListLeadsToShopping() {
        signInWith();
        // currentPage 3 opens MainActivity on the Mine tab, whose running-bids button starts the
        // bid-first screen.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("currentPage", 3));
        click(main.findViewById(R.drawable.ic_img_bidding_auction_progress));
        Intent opened = nextStarted(main);
        assertEquals(BiddingBeforePaymentActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric records started intents without running them, so the screen is launched by
        // hand from the recorded intent.
        BiddingBeforePaymentActivity screen = launch(BiddingBeforePaymentActivity.class, opened);
        page(screen, 0);
        // The empty view's button closes the list and switches MainActivity to its first tab.
        click(pageFragment(screen, 0).getView().findViewById(R.id.empty_btn));
        assertTrue(screen.isFinishing());
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
    }
}
