/*
 * Drives CommodityDetailsActivity under Robolectric against the test server from ServerTestBase.
 * Each test launches the screen with a platform and item id, then reads its views, presses its
 * controls and checks the intents it starts and the records the server stores. The helpers open,
 * text, tap, click and touch all act on the one screen field, so open must run before any of them.
 * click and touch call Screens.frame before acting. The first test signs in and goes through every
 * button of one item. The second runs signed out, then opens an unknown id to see the screen close
 * itself.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.HomeApi;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.Screens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods details: what the page shows of an item and where each of its buttons leads. */
@Config(qualifiers = "w360dp-h1400dp")
public class CommodityDetailsActivityTest extends ServerTestBase {

    /**
     * The activity under test. Each call to open replaces it, so the helpers always act on the
     * screen opened last.
     */
    private CommodityDetailsActivity screen;

    private void open(String platform, String item) {
        // setup() takes the activity through create, start and resume before it is kept. The
        // "platform" and "item" extras are the same keys that a tap on a recommended row is later
        // checked to carry.
        screen = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("platform", platform).putExtra("item", item)).setup().get();
    }

    private String text(int id) {
        // The cast needs id to name a TextView. An id missing from the layout makes findViewById
        // return null, and the call then fails with a NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent tap(int id, Class<?> opens) {
        // Passes the view and the activity class it is expected to open to Screens.tap, and
        // returns the started intent so the caller can check its extras.
        return Screens.tap(screen, screen.findViewById(id), opens);
    }

    private void click(int id) {
        Screens.frame();
        screen.findViewById(id).performClick();
    }

    /** A finger's tap at the middle of the view, as the window hands it to whatever is on top there. */
    private void touch(int id) {
        Screens.frame();
        View view = screen.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the view's centre. For example, a view at (20, 100) that is 40 by
        // 40 px gives x = 40, y = 120.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The event goes to the decor view, not to the view itself, so it only reaches the view if
        // nothing else lies on top of that point.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down followed by an up at the same point completes the tap; the down alone does not
        // make a click.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.frame();
    }

    @Test
    public void yahooItemShowsItselfAndEachButtonLeadsOn() {
        // signIn returns the user record. Its id is the key under which the server store keeps
        // this user's favourites, which are read further down.
        String user = signIn().get("id").getAsString();
        // The Mine tab is built before anything is collected, so its favourites count can be
        // checked afterwards.
        FragmentActivity mine = FootprintActivityTest.mine();
        // The callback is empty. The wait below polls the cache until the JPY to CNY rate is no
        // longer "0.00", so the conversion price is worked out from a loaded rate.
        HomeApi.getInstance().loadExchangeRates(rates -> {
        });
        waitUntil(() -> !"0.00".equals(CacheStore.getInstance().getRate("JPY", "CNY")));
        open("0", "y1001");
        // The item's details arrive asynchronously, so the test waits for the name before checking
        // the other fields.
        waitUntil(() -> text(R.id.goods_name).contains("EOS Kiss X9"));
        assertTrue(text(R.id.goods_price_body).contains("35000"));
        // 35000 yen at 0.048 in the user's currency
        assertTrue(text(R.id.conversion_price).contains("1680"));
        assertTrue(text(R.id.deadline_time_body).contains("日本时间"));
        // The countdown must not show the "over" text.
        assertNotEquals(screen.getString(R.string.over), text(R.id.down_time));
        assertTrue(text(R.id.bidders_number).contains("12"));
        assertTrue(text(R.id.bidders_winning).contains("t***o"));
        assertEquals("camera_shop", text(R.id.seller_name));
        assertTrue(text(R.id.seller_evaluate_up).contains("1520"));

        // category path 相机 > 数码相机 > 单反相机; recommended: the other camera of that category
        RecyclerView path = screen.findViewById(R.id.rv_classify);
        // Three rows, one for each level of the path. Row 1 is the middle level, and tapping it
        // opens GoodsListActivity with classifyId y11.
        waitUntil(() -> path.getAdapter().getItemCount() == 3);
        assertEquals("y11", Screens.tap(screen, Screens.row(path, 1), GoodsListActivity.class).getStringExtra("classifyId"));
        RecyclerView recommended = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> recommended.getAdapter().getItemCount() == 1);
        assertEquals("y1002", Screens.tap(screen, Screens.row(recommended, 0), CommodityDetailsActivity.class).getStringExtra("item"));

        // collect and follow, then undo both
        waitUntil(() -> screen.findViewById(R.id.collect).isEnabled());
        click(R.id.collect);
        waitUntil(() -> screen.findViewById(R.id.collect).isSelected());
        assertEquals(screen.getString(R.string.have_been_collected), text(R.id.collect));
        // the Mine tab's favourites count follows
        assertEquals("1", ((TextView) mine.findViewById(R.id.collect_number)).getText().toString());
        click(R.id.seller_title);
        waitUntil(() -> screen.findViewById(R.id.seller_title).isSelected());
        JsonArray favorites = server.store().list("favorites", user);
        // Two entries, in the order they were made: the goods first, then the seller.
        assertEquals(2, favorites.size());
        JsonObject goods = favorites.get(0).getAsJsonObject();
        assertEquals("y1001", goods.get("w_jpnid").getAsString());
        assertEquals("camera_shop", favorites.get(1).getAsJsonObject().get("w_saler").getAsString());
        // The item's end time is stored as yyyy-MM-dd HH:mm:ss.
        assertTrue(goods.get("w_overtime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(R.id.collect);
        waitUntil(() -> !screen.findViewById(R.id.collect).isSelected());
        assertEquals("0", ((TextView) mine.findViewById(R.id.collect_number)).getText().toString());
        click(R.id.seller_title);
        waitUntil(() -> favorites.size() == 0);

        // the two description tabs
        TabLayout tabs = screen.findViewById(R.id.static_tab);
        // Selecting the second static tab must also set the web view's tag to 1 and move
        // scroll_tab to the same position.
        tabs.getTabAt(1).select();
        assertEquals(1, ((WebView) screen.findViewById(R.id.webview)).getTag());
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.scroll_tab)).getSelectedTabPosition());

        Intent original = tap(R.id.seller_original_page, WebViewActivity.class);
        // The original page link is the test server's origin followed by /item/, the platform and
        // the item id.
        assertEquals(server.origin() + "/item/0/y1001", original.getStringExtra("link"));
        Intent sellerGoods = tap(R.id.seller_all_goods, GoodsListActivity.class);
        // requestMode 3 is the seller mode, and it comes with the seller's name.
        assertEquals(3, sellerGoods.getIntExtra("requestMode", 0));
        assertEquals("camera_shop", sellerGoods.getStringExtra("seller"));
        assertEquals("y1001", tap(R.id.btn_game, GuessPriceActivity.class).getStringExtra("goodsId"));
        Intent bid = tap(R.id.to_bid, OrderFormActivity.class);
        // The bid form gets the unconverted price, 35000, together with its currency, not the
        // converted amount.
        assertEquals("35000", bid.getStringExtra("price"));
        assertEquals("JPY", bid.getStringExtra("currency"));
        assertEquals("camera_shop", tap(R.id.cost_trial, TrialActivity.class).getStringExtra("sellerNameStr"));
        tap(R.id.consultation, ServiceActivity.class);
        // The first page of the banner: the first child of the banner's first child.
        View page = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        Intent pictures = Screens.tap(screen, page, DetailsGuideActivity.class);
        // Both of the item's pictures are passed to the picture viewer.
        assertEquals(2, pictures.getStringArrayExtra("imageUrls").length);

        // the three buttons over the banner show and take the finger's taps
        assertNotNull(((ImageView) screen.findViewById(R.id.share_img)).getDrawable());
        // touch goes through the window, so this also checks that share_img sits on top of the
        // banner.
        touch(R.id.share_img);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // parameter_body is pressed directly; it too opens a dialog.
        click(R.id.parameter_body);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // refresh shows the item's new price
        server.store().seed.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("price", "36000");
        // Refresh must fetch the item again, because the new price exists only in the server's
        // seed data.
        touch(R.id.refresh_img);
        waitUntil(() -> text(R.id.goods_price_body).contains("36000"));
        click(R.id.toolbar_icon);
        // The toolbar icon scrolls the page back to the top.
        assertEquals(0, screen.findViewById(R.id.sv).getScrollY());
        touch(R.id.return_img);
        // The return button starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ebayItemForAVisitorAndAnItemThatIsGone() {
        // No signIn here, so the screen runs as a visitor.
        open("5", "e2003");
        waitUntil(() -> text(R.id.goods_name).contains("WH-1000XM4"));
        // This item's deadline is given in Beijing time, where the Yahoo item's is in Japan time.
        assertTrue(text(R.id.deadline_time_body).contains("北京时间"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ebay_seller_percentage).getVisibility());
        assertTrue(text(R.id.ebay_seller_percentage).contains("99.3"));
        assertTrue(text(R.id.bidders_winning).contains("d***n"));
        // a visitor's view is kept on the device; collecting asks to log in
        assertTrue(ConfigStore.getInstance().getNotLoginFootprint().contains("e2003"));
        waitUntil(() -> screen.findViewById(R.id.collect).isEnabled());
        // For a visitor, both collect and follow start LoginActivity instead of saving a
        // favourite.
        tap(R.id.collect, LoginActivity.class);
        tap(R.id.seller_title, LoginActivity.class);

        // An id the server does not have makes the screen show the toast and finish.
        open("5", "e9999");
        waitUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }
}
