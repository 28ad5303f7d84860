/*
 * Tests GoodsListActivity against the test server across its request modes, which come in through
 * the launch intent: 0 with a search key, 1 with a category, 2 with a search key and 3 with a
 * seller. open waits until the list holds an expected number of rows and has shown the no_more
 * toast, so each check starts from a list with no further page to load. After a sort, a filter or
 * a refresh, waitFor waits for the row count again. Further tests cover price sorting on tab 2,
 * the filter drawer and its price seek bar, switching the layout, opening an item, collecting one
 * with a long press, and the category path with its one-time guide.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods list: search modes, paging, sorting, the filter drawer, layout, opening and collecting. */
@Config(qualifiers = "w360dp-h1200dp")
public class GoodsListActivityTest extends ServerTestBase {

    /**
     * Both fields are set by open and always refer to the screen opened last.
     */
    private GoodsListActivity screen;
    private RecyclerView list;

    /** Opens the list and waits for it to hold that many rows and to have found no page after them. */
    private void open(Intent intent, int rows) {
        // Clears earlier toasts, so a no_more toast from an earlier screen cannot end the wait
        // below.
        ShadowToast.reset();
        screen = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // Waiting on both conditions makes sure no later page is still on its way.
        waitUntil(() -> list.getAdapter().getItemCount() == rows
                && screen.getString(R.string.no_more).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** After a reload (which empties the list at once): waits for its first page. */
    private void waitFor(int rows) {
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    private String title(int position) {
        // goods_name of the row at that position, with the row obtained through Screens.row.
        return ((TextView) Screens.row(list, position).findViewById(R.id.goods_name)).getText().toString();
    }

    /** Runs the drawer's slide to its end (here no drawing pass moves it) and checks where it ends. */
    private static void settle(DrawerLayout drawer, boolean open) {
        waitUntil(() -> {
            Screens.frame();
            // computeScroll moves the drawer one step further each time round, after a frame.
            drawer.computeScroll();
            // A drawer that is only partly out counts as visible, so requiring both checks to
            // match means it has finished sliding either way.
            return drawer.isDrawerOpen(Gravity.END) == open && drawer.isDrawerVisible(Gravity.END) == open;
        });
    }

    private void click(int id) {
        Screens.frame();
        screen.findViewById(id).performClick();
    }

    @Test
    public void searchSortsFiltersOpensAndCollects() {
        String user = signIn().get("id").getAsString();
        open(new Intent().putExtra("requestMode", 0).putExtra("platform", "0").putExtra("locale", "0")
                .putExtra("searchKey", "相机"), 3);
        // The search word is saved to the signed-in user's history on the server.
        assertEquals("相机", server.store().list("history", user).get(0).getAsJsonObject().get("word").getAsString());
        assertTrue(title(0).contains("EOS"));

        // by price, high first; again, low first
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // The first select of tab 2 sorts by price, highest first (α7 on top); selecting it again
        // reverses the order (EOS on top).
        tabs.getTabAt(2).select();
        waitFor(3);
        assertTrue(title(0).contains("α7"));
        // A frame runs between the two selects.
        Screens.frame();
        tabs.getTabAt(2).select();
        waitFor(3);
        assertTrue(title(0).contains("EOS"));

        click(R.id.toolbar_message);
        // The layout button switches the grid to a single column and clears its own selected
        // state.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertFalse(screen.findViewById(R.id.toolbar_message).isSelected());

        Intent details = Screens.tap(screen, Screens.row(list, 0), CommodityDetailsActivity.class);
        assertEquals("0", details.getStringExtra("platform"));
        assertEquals("y1001", details.getStringExtra("item"));

        // a long press asks, then keeps the item among the user's favourites
        Screens.row(list, 1).performLongClick();
        // Pressing the dialog's determine button confirms the collect.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject favorite = server.store().list("favorites", user).get(0).getAsJsonObject();
        // The favourite records the type "goods", w_cc "0" matching the launch platform, and the
        // row's title as w_object.
        assertEquals("goods", favorite.get("type").getAsString());
        assertEquals("0", favorite.get("w_cc").getAsString());
        assertEquals(title(1), favorite.get("w_object").getAsString());

        // the drawer: new goods from 50000 yen
        click(R.id.toolbar_refresh);
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        settle(drawer, true);
        screen.findViewById(R.string.yahoo_brand_new).performClick();
        ((EditText) screen.findViewById(R.id.drawer_min_price)).setText("50000");
        // Applying the filter reloads the list to a single row and closes the drawer.
        click(R.id.screen_btn);
        waitFor(1);
        settle(drawer, false);
        assertTrue(title(0).contains("α7"));

        // the category picker's choice shows in the drawer; reset brings back the launch values
        click(R.id.drawer_select_classify);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectClassifyActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("0", picker.getStringExtra("platform"));
        // Hands the picker's result straight back to the screen, as if the user had chosen a
        // category.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("classifyId", "y11").putExtra("classifyName", "数码相机"));
        TextView category = screen.findViewById(R.id.drawer_selection_classify);
        assertEquals("数码相机", category.getText().toString());
        Screens.frame();
        // The drawer toolbar's menu button resets the category, the minimum price and the
        // condition to their defaults.
        screen.findViewById(R.id.drawer_toolbar).findViewById(R.id.toolbar_menu_tv).performClick();
        assertEquals("", category.getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.drawer_min_price)).getText().toString());
        assertTrue(((View) screen.findViewById(R.string.yahoo_default_text)).isSelected());

        // pull to refresh keeps the applied filter
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        // A refresh still returns one row, so the applied filter has survived the reset of the
        // drawer's fields.
        waitFor(1);

        // back closes the drawer first, then the page
        click(R.id.toolbar_refresh);
        settle(drawer, true);
        // Back goes to onKeyDown directly; here it only closes the drawer, and the screen stays
        // open.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(drawer, false);
        click(R.id.toolbar_return);
        // The return button finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewSortAfterTheLastPageLoadsItsLaterPagesToo() {
        // all seven Yahoo goods: a page of six, the seventh, then the end
        open(new Intent().putExtra("requestMode", 0).putExtra("platform", "0").putExtra("locale", "0")
                .putExtra("searchKey", ""), 7);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // After the new sort, all seven rows load again, including the seventh from the later
        // page.
        waitFor(7);
        assertTrue(title(6).contains("G-Shock"));
    }

    @Test
    public void categoryListShowsItsPathAndTheGuideGoesAwayForGood() {
        // The stored flag is set, so the guide shows on this open.
        ConfigStore.getInstance().setGoodsListCollectGuide(true);
        open(new Intent().putExtra("requestMode", 1).putExtra("platform", "5").putExtra("classifyId", "e121")
                .putExtra("classifyName", "无线耳机"), 2);
        RecyclerView path = screen.findViewById(R.id.rv_classify);
        // Three rows in the category path. Tapping row 0 opens its top category, e1, with the same
        // mode and platform.
        assertEquals(3, path.getAdapter().getItemCount());
        Intent up = Screens.tap(screen, Screens.row(path, 0), GoodsListActivity.class);
        assertEquals(1, up.getIntExtra("requestMode", 0));
        assertEquals("e1", up.getStringExtra("classifyId"));
        assertEquals("5", up.getStringExtra("platform"));

        View guide = screen.findViewById(R.id.guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        click(R.id.guide_view);
        assertEquals(View.GONE, guide.getVisibility());
        // Tapping the guide hides it and clears the stored flag, so later opens skip it.
        assertFalse(ConfigStore.getInstance().isGoodsListCollectGuide());

        // eBay sorts by price, highest first, then lowest first
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        waitFor(2);
        assertTrue(title(0).contains("WH-1000XM4"));
        Screens.frame();
        tabs.getTabAt(2).select();
        waitFor(2);
        assertTrue(title(0).contains("AirPods"));
    }

    @Test
    public void brandAndSellerListsKeepToTheirGoods() {
        open(new Intent().putExtra("requestMode", 2).putExtra("platform", "0").putExtra("searchKey", "Seiko"), 1);
        // A brand list shows no category path.
        assertEquals(View.GONE, screen.findViewById(R.id.rv_classify).getVisibility());
        open(new Intent().putExtra("requestMode", 3).putExtra("platform", "0").putExtra("seller", "camera_shop"), 2);
        // In seller mode, the drawer's seller field starts filled with the seller's name.
        assertEquals("camera_shop", ((EditText) screen.findViewById(R.id.drawer_et_seller)).getText().toString());
        // dragging the seek bar's top price down to 40000 yen leaves the camera under it
        View thumb = screen.findViewById(R.id.max_view);
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            long now = SystemClock.uptimeMillis();
            // The x positions for the four events are 10, -50, -110 and -110: the two moves drag
            // the thumb 120 px left, and the up stays where the last move ended. y stays at 5.
            thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, moves[i], 10 - 60 * Math.min(i, 2), 5, 0));
            Screens.frame();
        }
        // The drag alone writes 40000 into the maximum price field and reloads the list, without
        // pressing screen_btn.
        assertEquals("40000", ((EditText) screen.findViewById(R.id.drawer_max_price)).getText().toString());
        waitFor(1);
        assertTrue(title(0).contains("EOS"));
        // a minimum over the maximum is refused; a fitting range is applied
        ((EditText) screen.findViewById(R.id.drawer_min_price)).setText("50000");
        ((EditText) screen.findViewById(R.id.drawer_max_price)).setText("10000");
        click(R.id.screen_btn);
        // A minimum above the maximum produces the hint toast.
        assertEquals(screen.getString(R.string.screen_price_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.drawer_max_price)).setText("200000");
        click(R.id.screen_btn);
        // The list reloads with the 50000 to 200000 range and holds only the α7.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && title(0).contains("α7"));
    }
}
