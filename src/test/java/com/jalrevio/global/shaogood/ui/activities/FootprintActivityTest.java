/*
 * Covers browsing history. Viewed goods are recorded through FootprintApi on the test server. A
 * list kept in ConfigStore while signed out is uploaded when the Mine tab starts, and cleared once
 * accepted. FootprintActivity lists the views under date headers, marks the viewed days on a month
 * calendar, pages further on scroll and deletes through edit mode or a cell's menu. The static
 * helpers either read the screen (rows, cell, marks) or act on it (tapToday, more, scrolled), and
 * mine() is shared with CommodityDetailsActivityTest. Server lists are read through views, which
 * copies them under the store's lock.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static com.jalrevio.global.shaogood.ui.activities.UiSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.FootprintApi;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.fragments.MineFragment;
import com.jalrevio.global.shaogood.view.calendar.FootprintMonthView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FootprintActivityTest extends ServerTestBase {
    /**
     * The account whose history the tests read through views(EMAIL).
     * aRefusedUploadIsKeptOnThePhoneAndSentAgain sets the stored user's w_user back to this value
     * to make the server accept uploads.
     */
    static final String EMAIL = "buyer@example.com";

    /** The details screen's view of a goods item, recorded under email (null while signed out). */
    void view(String email, String id, String name) {
        // A goods item with a fixed end time, one picture, an empty category list and source "0",
        // handed to addFootprint the way the details screen would.
        GoodsDetailsEntity details = CollectActivityTest.details(id, name, "shop", "2030/01/01 12:00:00");
        details.setGoodsShopSource("0");
        details.setClassifyList(new ArrayList<>());
        details.setPictureImages("{\"0\":\"https://img.example.com/" + id + ".jpg\"}");
        details.setEndTimeNotText("2030-01-01 11:00:00");
        // addFootprint answers asynchronously, so the size is counted first and the method returns
        // only once the server list has grown past it.
        int before = views(email).size();
        FootprintApi.getInstance().addFootprint(email, details);
        waitUntil(() -> views(email).size() > before);
    }

    JsonArray views(String email) {
        synchronized (server.store()) {
            // Views made while signed out are stored under the empty key. The deep copy is taken
            // under the store's lock, so later server changes cannot alter the array the caller
            // holds.
            return server.store().list("footprints", email == null ? "" : email).deepCopy();
        }
    }

    static String daysAgo(int days) {
        // The multiplication is done in long because an int would overflow: 40 days is
        // 3,456,000,000 ms, beyond the int range. Callers use substring(0, 10) to keep only the
        // yyyy-MM-dd date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    static RecyclerView list(FootprintActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The list's rows in order: date headers as "date", goods cells as their names. */
    static ArrayList<String> rows(FootprintActivity activity) {
        RecyclerView list = list(activity);
        ArrayList<String> rows = new ArrayList<>();
        // Starts at position 1; position 0 is never read.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = UiSteps.row(list, i);
            // A row that has tv_name is a goods cell and gives its name; any other row gives its
            // tv_time, the date header.
            rows.add(((TextView) row.findViewById(row.findViewById(R.id.tv_name) != null ? R.id.tv_name : R.id.tv_time)).getText().toString());
        }
        return rows;
    }

    static View cell(FootprintActivity activity, String name) {
        RecyclerView list = list(activity);
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = UiSteps.row(list, i);
            TextView title = row.findViewById(R.id.tv_name);
            if (title != null && title.getText().toString().equals(name)) return row;
        }
        // Fails the test when no goods cell carries that name.
        throw new AssertionError("no cell " + name);
    }

    /** How many days of the shown month the calendar marks: FootprintMonthView draws a 5 px dot under each. */
    static int marks(FootprintActivity activity) {
        // A one-element array, so the anonymous Canvas below can increase the count.
        int[] dots = {0};
        // Only drawCircle is overridden, and only radius-5 circles are counted. Every other
        // drawing call goes to a 10 by 10 bitmap that nothing reads.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius == 5) dots[0]++;
            }
        };
        UiSteps.find(activity.calendarView, FootprintMonthView.class).draw(canvas);
        return dots[0];
    }

    /** Taps today in the month grid (weeks start on Sunday). */
    static void tapToday(FootprintActivity activity) {
        FootprintMonthView month = UiSteps.find(activity.calendarView, FootprintMonthView.class);
        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Position of today in a seven-column grid. The weekday of the 1st minus 1 gives the
        // leading blanks (Sunday, 1, gives 0), then the day of the month minus 1 is added. For
        // example, a month starting on Wednesday (4) has 3 blanks, so the 10th is at index 12: row
        // 1, column 5.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        int cellWidth = month.getWidth() / 7;
        // The grid is taken to have six rows of equal height.
        int cellHeight = month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, at the centre of the computed cell.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                index % 7 * cellWidth + cellWidth / 2f, index / 7 * cellHeight + cellHeight / 2f, 0));
    }

    static void more(FootprintActivity activity, String name, int action) {
        View cell = cell(activity, name);
        // laying the list out may have asked for its next page, whose reply shows a toast too
        waitForReplies();
        // tv_more opens a dialog; the latest dialog is taken to be that one, and its action is
        // pressed.
        click(cell.findViewById(R.id.tv_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(action));
    }

    static FootprintActivity open() {
        FootprintActivity activity = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        // More than one item means at least one row beyond position 0 has loaded.
        waitUntil(() -> list(activity).getAdapter().getItemCount() > 1);
        return activity;
    }

    @Test
    public void browsingHistoryIsRecordedUploadedListedByDayAndDeleted() {
        // signed out: the details screen records the view without an account and keeps it on the phone
        view(null, "y1", "旧款相机");
        // Replaces the kept list with a single entry for y1 read 40 days ago. That date is always
        // in an earlier month, so the calendar's current month marks only today.
        ConfigStore.getInstance().setNotLoginFootprint("[{\"auction_id\":\"y1\",\"read_time\":\"" + daysAgo(40)
                + "\",\"source\":\"yahoo\",\"terminal\":3}]");
        signIn();
        // the Mine screen uploads the kept list after login and clears it
        FragmentActivity mine = mine();
        // An empty kept list shows that the upload was accepted and cleared.
        waitUntil(() -> ConfigStore.getInstance().getNotLoginFootprint().isEmpty());
        view(EMAIL, "y2", "新款镜头");

        FootprintActivity activity = open();
        String today = daysAgo(0).substring(0, 10);
        // Newest day first, each date header followed by the goods viewed that day.
        assertEquals(Arrays.asList(today, "新款镜头", daysAgo(40).substring(0, 10), "旧款相机"), rows(activity));
        assertEquals(1, marks(activity));

        // edit mode: tick the older day and delete it
        click(activity.findViewById(R.id.toolbar_refresh));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());
        // Position 3 is the older date header: it is index 2 of rows(), shifted by one because
        // rows() starts at position 1.
        View olderDay = UiSteps.row(list(activity), 3);
        click(olderDay.findViewById(R.id.checkbox));
        click(activity.findViewById(R.id.btn_delete));
        // The server is left with the single view from today.
        waitUntil(() -> views(EMAIL).size() == 1);
        // The list drops to today's header and its one item.
        waitUntil(() -> rows(activity).size() == 2);
        click(activity.findViewById(R.id.toolbar_menu_tv));

        // a day of the calendar lists that day's views; one item to favourites, then deleted
        tapToday(activity);
        // Tapping the day reloads the list with that day's views only.
        waitUntil(() -> !activity.isFinishing() && rows(activity).equals(Arrays.asList(today, "新款镜头")));
        click(cell(activity, "新款镜头"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("0", details.getStringExtra("platform"));
        assertEquals("y2", details.getStringExtra("item"));
        // Adds the item to favourites through the cell's menu instead of the details screen.
        more(activity, "新款镜头", R.id.tv_collect);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) mine.findViewById(R.id.collect_number)).getText().toString());
        JsonObject favorite = server.store().list("favorites", ShaogoodApplication.currentUser.getId()).get(0).getAsJsonObject();
        assertEquals("y2", favorite.get("w_jpnid").getAsString());
        // Only the length of w_overtime is checked: 19 characters, the yyyy-MM-dd HH:mm:ss form.
        assertEquals("2030-01-01 11:00:00".length(), favorite.get("w_overtime").getAsString().length());
        more(activity, "新款镜头", R.id.tv_delete);
        waitUntil(() -> views(EMAIL).size() == 0);
        // Once the last view is deleted, the list is empty and the calendar has no marks.
        waitUntil(() -> rows(activity).isEmpty());
        assertEquals(0, marks(activity));
    }

    /** The list reports a scroll, as when the user scrolls it; near its end the next page loads. */
    static void scrolled(FootprintActivity activity) {
        BottomListenerRecyclerView list = activity.findViewById(R.id.recycler_view);
        // Reads row 1 first, so the list has rows laid out before the scroll is reported.
        UiSteps.row(list, 1);
        list.onScrolled(0, 0);
        // The tag is unboxed as a boolean, so it must hold a Boolean by then. The wait ends when
        // it turns false.
        waitUntil(() -> !(boolean) list.getTag());
    }

    /** The Mine tab, hosted on its own. */
    static FragmentActivity mine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment right away, so its views exist when the host is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    @Test
    public void laterPagesJoinTheirDayUntilTheEndIsTold() {
        signIn();
        // 25 views, all made today, newest last.
        for (int i = 0; i < 25; i++) view(EMAIL, "z" + i, "商品" + i);
        FootprintActivity activity = open();
        // The first page gives 21 rows: one date header and 20 goods.
        assertEquals(21, rows(activity).size());
        scrolled(activity);
        ArrayList<String> rows = rows(activity);
        // 26 rows: the second page's 5 goods join today's header, and no new header is added.
        assertEquals(26, rows.size());
        assertEquals(Arrays.asList(daysAgo(0).substring(0, 10), "商品24"), rows.subList(0, 2));
        assertEquals("商品0", rows.get(25));
        scrolled(activity);
        // A second scroll finds nothing more, and the end is shown as a toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsLeaveTheScreenAsItWas() {
        signIn();
        view(EMAIL, "f1", "台灯");
        // Only the calendar-month request fails. The list still loads, but no day gets a mark.
        server.route("/api/product/footmark_ym", request -> ShaogoodServer.Reply.notFound());
        FootprintActivity activity = open();
        assertEquals(Arrays.asList(daysAgo(0).substring(0, 10), "台灯"), rows(activity));
        assertEquals(0, marks(activity));
        // the server no longer has the view: its message shows and the cell stays
        synchronized (server.store()) {
            // Emptying every server list removes the view behind the cell that is still on screen.
            server.store().lists.clear();
        }
        more(activity, "台灯", R.id.tv_delete);
        waitUntil(() -> "足迹不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The date header and the cell are both still listed.
        assertEquals(2, rows(activity).size());
    }

    @Test
    public void aRefusedUploadIsKeptOnThePhoneAndSentAgain() {
        JsonObject user = signIn();
        String kept = "[{\"auction_id\":\"k1\",\"read_time\":\"" + daysAgo(2) + "\",\"source\":\"ebay\",\"terminal\":3}]";
        ConfigStore.getInstance().setNotLoginFootprint(kept);
        // the server does not know the account yet: it refuses, the phone keeps the list
        synchronized (server.store()) {
            // Changes the signed-in user's record in place, under the store's lock.
            user.addProperty("w_user", "pending@example.com");
        }
        mine();
        // Nothing changes that could be polled, so this waits for the pending replies instead.
        waitForReplies();
        assertEquals(kept, ConfigStore.getInstance().getNotLoginFootprint());
        synchronized (server.store()) {
            user.addProperty("w_user", EMAIL);
        }
        mine();
        waitUntil(() -> ConfigStore.getInstance().getNotLoginFootprint().isEmpty());
        assertEquals("k1", views(EMAIL).get(0).getAsJsonObject().get("auction_id").getAsString());
        // read_time is compared only to the day.
        assertEquals(daysAgo(2).substring(0, 10), views(EMAIL).get(0).getAsJsonObject().get("read_time").getAsString().substring(0, 10));
    }
}
