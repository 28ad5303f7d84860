/*
 * Starts MainActivity on its home tab, waits until every row of the home list is bound, and checks
 * the sections built from the server's home reply and the screen each tap starts, using
 * Screens.tap. It also checks that a refresh replaces the page and the home cache, that a later
 * start shows the cached page first and keeps it when the reply fails, and that the HaiTao notice
 * list opens a notice page. The tall screen qualifier lets all fourteen rows be laid out at once,
 * so row can read any position.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.ui.Screens;
import com.tencent.smtt.sdk.WebView;
import com.jalrevio.global.shaogood.ui.activities.CommodityDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.GoodsListActivity;
import com.jalrevio.global.shaogood.ui.activities.HaiTaoActivity;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.NoticeActivity;
import com.jalrevio.global.shaogood.ui.activities.SearchActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.TrialHomeActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpAndServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.pay.BalanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: sections from the home reply, and where each tap leads. Tall screen: all rows laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class HomepageFragmentTest extends ServerTestBase {

    private MainActivity main;
    private RecyclerView list;

    private void openHome(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is looked up again on each openHome, so the second start in a test reads the
        // new activity's list.
        list = main.findViewById(R.id.homepage_rv);
        // Waits for the row count and for the last position to have a view holder, so that every
        // row can be read.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
    }

    private View row(int position) {
        return Screens.row(list, position);
    }

    private Intent tap(View view, Class<?> opens) {
        return Screens.tap(main, view, opens);
    }

    private int classificationTab() {
        // The classification tabs exist only once that page has been shown, so the wait holds
        // until they are on screen.
        waitUntil(() -> main.findViewById(R.id.classification_tl) != null && main.findViewById(R.id.classification_tl).isShown());
        return ((TabLayout) main.findViewById(R.id.classification_tl)).getSelectedTabPosition();
    }

    @Test
    public void homeShowsItsSectionsAndEachTapLeadsOn() {
        // head, theme, title, 4 hot brands, more, special tabs, the 4 camera goods, more
        openHome(14);
        View head = row(0);
        // The banner's first page view; a banner tap opens its category with requestMode 1.
        Intent banner = tap(((ViewGroup) ((ViewGroup) head.findViewById(R.id.homepage_banner)).getChildAt(0)).getChildAt(0), GoodsListActivity.class);
        assertEquals(1, banner.getIntExtra("requestMode", 0));
        assertEquals("y1", banner.getStringExtra("classifyId"));
        assertEquals("相机特卖", banner.getStringExtra("classifyName"));
        Intent notice = tap(((ViewGroup) head.findViewById(R.id.homepage_notice_rnv)).getChildAt(0), LocalWebViewActivity.class);
        // A notice tap opens the web page with type NOTICE, built below from the same intent.
        assertEquals("NOTICE", notice.getStringExtra("type"));
        // the notice page shows the notice's title and text
        LocalWebViewActivity page = Robolectric.buildActivity(LocalWebViewActivity.class, notice).setup().get();
        assertEquals("春节期间发货安排", ((TextView) page.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).getText().toString());
        // The web view from the toolkit wraps a platform WebView; getView gives that inner view,
        // so its shadow can report the HTML loaded into it.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.web_view)).getView();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("仓库照常收货"));
        tap(head.findViewById(R.id.homepage_notice_more), NoticeActivity.class);
        head.findViewById(R.id.homepage_btn_img_0).performClick();
        // The first head button shows a dialog instead of starting a screen; it is dismissed so
        // that it does not remain the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The second head button leads to LoginActivity with BalanceActivity as targetClass, since
        // no user is signed in here.
        assertEquals(BalanceActivity.class.getName(), tap(head.findViewById(R.id.homepage_btn_img_1), LoginActivity.class).getStringExtra("targetClass"));
        tap(head.findViewById(R.id.homepage_btn_img_2), TrialHomeActivity.class);
        tap(head.findViewById(R.id.homepage_btn_img_3), HaiTaoActivity.class);
        tap(head.findViewById(R.id.homepage_first_tv), HelpAndServiceActivity.class);
        head.findViewById(R.id.homepage_mercari_img).performClick();
        // This head image starts no activity.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        // Rows 3 to 6 are the hot brands, row 9 is the first special good, and row 13 is the last
        // more row.
        Intent brand = tap(row(3), GoodsListActivity.class);
        assertEquals(2, brand.getIntExtra("requestMode", 0));
        assertEquals("Canon", brand.getStringExtra("searchKey"));
        Intent product = tap(row(9), CommodityDetailsActivity.class);
        assertEquals("0", product.getStringExtra("platform"));
        assertEquals("y1001", product.getStringExtra("item"));
        assertEquals("y1", tap(row(13), GoodsListActivity.class).getStringExtra("classifyId"));
        // the eBay special: its goods, opened as eBay goods
        ((TabLayout) row(8).findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Switching the special tab swaps the goods shown at row 9, so the wait holds until the
        // new goods are bound.
        waitUntil(() -> ((TextView) row(9).findViewById(R.id.goods_name)).getText().toString().contains("iPhone"));
        product = tap(row(9), CommodityDetailsActivity.class);
        assertEquals("5", product.getStringExtra("platform"));
        assertEquals("e2001", product.getStringExtra("item"));
        // The last more row now follows the selected special tab and opens its category with
        // platform "5".
        Intent more = tap(row(13), GoodsListActivity.class);
        assertEquals("e1", more.getStringExtra("classifyId"));
        assertEquals("5", more.getStringExtra("platform"));

        // the eBay theme opens the eBay categories, even on the first visit of that tab
        head.findViewById(R.id.homepage_ebay_img).performClick();
        // Row 1 is the theme section; the next line checks that it selected classification child
        // tab 1.
        row(1).performClick();
        assertEquals(1, classificationTab());
        // Row 7 is the more row after the hot brands, which selects classification child tab 2.
        row(7).performClick();
        waitUntil(() -> classificationTab() == 2);
        // The side view switches back to main tab 1.
        main.findViewById(R.id.side).performClick();
        waitUntil(() -> ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition() == 1);
        tap(main.findViewById(R.id.message), ServiceActivity.class);
        // (the search opens with a shared-element transition, which holds the page's layout here)
        assertEquals("chinese", tap(main.findViewById(R.id.search_edit), SearchActivity.class).getStringExtra("language"));
        assertEquals("original", tap(main.findViewById(R.id.search_original), SearchActivity.class).getStringExtra("language"));
    }

    @Test
    public void pullToRefreshShowsTheNewReplyAndFailuresKeepTheCachedPage() {
        openHome(14);
        // The first load stored the home reply in the cache.
        assertTrue(CacheStore.getInstance().getHomeCache().contains("相机专场"));
        // The seed is changed in place so that the refresh returns no special goods and one
        // subject fewer.
        JsonObject home = server.store().seedObject("home");
        home.add("special", new JsonArray());
        home.getAsJsonArray("subject").remove(1);
        SwipeRefreshLayout refresh = main.findViewById(R.id.homepage_sr);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentByTag(HomepageFragment.class.getName())).onRefresh();
        // head, title, brands, more: no specials, and one subject makes no theme section
        waitUntil(() -> list.getAdapter().getItemCount() == 7 && !refresh.isRefreshing());
        // The cache now holds the new reply.
        assertTrue(CacheStore.getInstance().getHomeCache().contains("\"special\":[]"));

        // a new start shows the cached page first; a failed reply leaves it there
        server.route(ShaogoodServer.APP_API + "/home/home.php", request -> ShaogoodServer.Reply.json(ShaogoodServer.fail("busy")));
        // The new start first fills the list from the cache with seven rows.
        openHome(7);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure shows the load_fail toast, while the list and the cache stay as they were.
        assertEquals(main.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(7, list.getAdapter().getItemCount());
        assertFalse(CacheStore.getInstance().getHomeCache().contains("busy"));
        // with one subject there is no theme section, and the Yahoo icon changes nothing (it threw)
        row(0).findViewById(R.id.homepage_yahoo_img).performClick();
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void haiTaoPageListsTheStrategyNoticesAndOpensOne() {
        // here notice.php lists only the notice type asked for
        server.route(ShaogoodServer.APP_API + "/home/notice.php", request -> ShaogoodServer.Reply.json(ShaogoodServer.ok(
                "1".equals(request.get("notice_type")) && "1".equals(request.get("page")) ? new JsonParser().parse(
                        "[{\"w_title\": \"日拍新手攻略\", \"w_date\": \"2026-12-10\", \"w_smalltitle\": \"三步学会出价\", \"pic\": \"\","
                                + " \"pic_type\": \"n\", \"w_content\": \"<p>先看卖家评价</p>\"}]") : new JsonArray())));
        HaiTaoActivity haiTao = Robolectric.buildActivity(HaiTaoActivity.class).setup().get();
        RecyclerView notices = haiTao.findViewById(R.id.recycler_view);
        waitUntil(() -> notices.getAdapter().getItemCount() == 1);
        Intent page = Screens.tap(haiTao, Screens.row(notices, 0), LocalWebViewActivity.class);
        // The notice's title and HTML content are passed to the page as extras.
        assertEquals("日拍新手攻略", page.getStringExtra("title"));
        assertEquals("<p>先看卖家评价</p>", page.getStringExtra("content"));
    }
}
