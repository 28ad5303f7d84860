/*
 * Tests the favourites screen, which lists items and sellers on two ViewPager pages. Favourites
 * are made through the same API call the details screen's toggles use: details builds an item, and
 * collect saves it, waits for the reply and returns the stored id. The tests open the screen,
 * follow rows to the details and seller screens, delete in a delete mode, filter to ended goods,
 * and load further pages as the list reports scrolling. The results are checked against the rows
 * shown, the toasts and the server store's favorites list. Adding an item twice and a delete the
 * server rejects are covered too.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static com.jalrevio.global.shaogood.ui.activities.UiSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.CollectApi;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.IsCollectEntity;
import com.jalrevio.global.shaogood.view.BottomListenerRecyclerView;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CollectActivityTest extends ServerTestBase {

    /** A goods item as the details screen has it, ending at endTime ("yyyy/MM/dd HH:mm:ss", Japan time). */
    static GoodsDetailsEntity details(String id, String name, String seller, String endTime) {
        GoodsDetailsEntity details = new GoodsDetailsEntity();
        details.setGoodsId(id);
        details.setGoodsNameStr(name);
        details.setSellerNameStr(seller);
        details.setOriginalPageLink("https://auctions.example.com/" + id);
        // The end time gets the same suffix the details screen adds, so the list parses it the
        // same way.
        details.setEndTime(endTime + "（日本时间）");
        details.setCategoryIdPath("0,23000,23100,23140");
        details.setImages(Collections.singletonList("https://img.example.com/" + id + ".jpg"));
        return details;
    }

    /** Favourites the item (type "goods") or its seller ("saler") as the details screen's toggles do. */
    static String collect(GoodsDetailsEntity details, String type) {
        // The callback may run on another thread, so the reply is kept in an AtomicReference and
        // polled until set.
        AtomicReference<BasicsEntity> reply = new AtomicReference<>();
        CollectApi.getInstance().addDetailsCollect(details, type, "0", reply::set);
        waitUntil(() -> reply.get() != null);
        assertEquals("success", reply.get().getCode());
        // The data of a successful reply is the favourite's id, which the tests compare later.
        return reply.get().getData();
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    static View row(Fragment page, int position) {
        return UiSteps.row(list(page), position);
    }

    static CollectActivity open(int position) {
        // The "position" extra picks the starting page. -1 is passed the way the Mine screen
        // passes it.
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
    }

    @Test
    public void favouritesFromTheDetailsTogglesAreListedOpenedAndDeleted() {
        JsonObject user = signIn();
        // The same item is saved once as goods and once as seller, giving two favourites in the
        // store.
        String goodsId = collect(details("x100", "复古机械手表", "watch_shop", "2030/01/01 12:00:00"), "goods");
        collect(details("x100", "复古机械手表", "watch_shop", "2030/01/01 12:00:00"), "saler");

        // opened as the Mine screen opens it: position -1
        CollectActivity activity = open(-1);
        Fragment goods = activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> list(goods).getAdapter().getItemCount() == 1);
        View row = row(goods, 0);
        assertEquals("复古机械手表", ((TextView) row.findViewById(R.id.goods_name)).getText().toString());
        // The item ends in 2030, so no ended hint shows on its row.
        assertEquals(View.GONE, row.findViewById(R.id.end_time_hint).getVisibility());

        click(row.findViewById(R.id.join_buy));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), started.getComponent().getClassName());
        // A row carries platform "0" and the goods id to the details screen.
        assertEquals("0", started.getStringExtra("platform"));
        assertEquals("x100", started.getStringExtra("item"));

        // delete mode: the menu label turns to cancel, tick the row, delete
        TextView menu = activity.findViewById(R.id.toolbar_menu_tv);
        click(menu);
        // Delete mode turns the menu label to 取消, and ticking the row's checkbox selects it for
        // delete.
        assertEquals("取消", menu.getText().toString());
        click(row(goods, 0).findViewById(R.id.checkbox));
        click(goods.getView().findViewById(R.id.delete));
        waitUntil(() -> list(goods).getAdapter().getItemCount() == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, goods.getView().findViewById(R.id.empty_img).getVisibility());
        // Only the seller favourite remains. Its id differs from the deleted goods favourite.
        JsonArray stored = server.store().list("favorites", user.get("id").getAsString());
        assertEquals(1, stored.size());
        assertEquals("saler", stored.get(0).getAsJsonObject().get("type").getAsString());
        assertNotEquals(goodsId, stored.get(0).getAsJsonObject().get("id").getAsString());

        // the sellers tab: a row opens that seller's goods
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        Fragment sellers = activity.getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> list(sellers).getAdapter().getItemCount() == 1);
        View seller = row(sellers, 0);
        assertEquals("watch_shop", ((TextView) seller.findViewById(R.id.business_name)).getText().toString());
        click(seller);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), started.getComponent().getClassName());
        // A seller row opens the goods list in request mode 3, filtered to that seller.
        assertEquals(3, started.getIntExtra("requestMode", 0));
        assertEquals("watch_shop", started.getStringExtra("seller"));
    }

    /** The list reports a scroll, as when the user scrolls it; at its end the next page loads. */
    static void scrolled(Fragment page) {
        RecyclerView list = list(page);
        // Laying out the first row first gives the list a visible range before the scroll is
        // reported.
        UiSteps.row(list, 0);
        ((BottomListenerRecyclerView) list).onScrolled(0, 0);
        // The list's tag holds a Boolean that stays true while a page loads, so this waits for the
        // load to finish. A null tag would fail the cast.
        waitUntil(() -> !(boolean) list.getTag());
    }

    @Test
    public void pagesLoadAtTheEndOfTheListAlsoWhileOnlyEndedGoodsAreShown() {
        signIn();
        for (int i = 0; i < 25; i++) {
            // Only 拍品0 and 拍品24 have ended. At 10 per page, one of them is on the first page and
            // 拍品0 is on the third.
            collect(details("p" + i, "拍品" + i, "s", i == 0 || i == 24 ? "2020/01/01 12:00:00" : "2030/01/01 12:00:00"), "goods");
        }
        CollectActivity activity = open(0);
        Fragment goods = activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> list(goods).getAdapter().getItemCount() == 10);
        click(goods.getView().findViewById(R.id.set_state));
        click(goods.getView().findViewById(R.id.end_state));
        // The ended filter applies to loaded rows, leaving the one ended item on the first page.
        assertEquals(1, list(goods).getAdapter().getItemCount());
        // the next page has no ended goods, the one after has
        scrolled(goods);
        // The second page adds no ended row and the third adds 拍品0, so the filtered list grows to
        // 2.
        scrolled(goods);
        assertEquals(2, list(goods).getAdapter().getItemCount());
        assertEquals("拍品0", ((TextView) row(goods, 1).findViewById(R.id.goods_name)).getText().toString());
        click(goods.getView().findViewById(R.id.set_state));
        click(goods.getView().findViewById(R.id.all_state));
        // Switching back to all shows every loaded row: 25 after three pages.
        assertEquals(25, list(goods).getAdapter().getItemCount());
    }

    @Test
    public void checkTellsTheFavouriteIdsAndAddingTwiceKeepsOne() {
        JsonObject user = signIn();
        GoodsDetailsEntity item = details("x200", "相机", "camera_shop", "2030/01/01 12:00:00");
        String first = collect(item, "goods");
        // A second add of the same item returns the first id and stores no new record.
        assertEquals(first, collect(item, "goods"));

        AtomicReference<IsCollectEntity> check = new AtomicReference<>();
        CollectApi.getInstance().checkCollect(user.get("id").getAsString(), "0", "x200", "camera_shop", check::set);
        waitUntil(() -> check.get() != null);
        assertEquals(first, check.get().getData().getGoods());
        // The seller was never favourited, so check reports "0" for it.
        assertEquals("0", check.get().getData().getSaler());
        assertEquals(1, server.store().list("favorites", user.get("id").getAsString()).size());
    }

    @Test
    public void endedFilterShowsOnlyEndedGoodsAndAFailedDeleteKeepsTheRows() {
        signIn();
        collect(details("x300", "已结束的拍品", "s", "2020/01/01 12:00:00"), "goods");
        collect(details("x301", "进行中的拍品", "s", "2030/01/01 12:00:00"), "goods");
        CollectActivity activity = open(0);
        Fragment goods = activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> list(goods).getAdapter().getItemCount() == 2);
        // Row 1 is the ended item, showing its hint and 已结束 in place of a time.
        assertEquals(View.VISIBLE, row(goods, 1).findViewById(R.id.end_time_hint).getVisibility());
        assertEquals("已结束", ((TextView) row(goods, 1).findViewById(R.id.goods_time)).getText().toString());

        click(goods.getView().findViewById(R.id.set_state));
        click(goods.getView().findViewById(R.id.end_state));
        assertEquals(1, list(goods).getAdapter().getItemCount());
        assertEquals("已结束的拍品", ((TextView) row(goods, 0).findViewById(R.id.goods_name)).getText().toString());

        // the server no longer has the favourite: its message shows and the row stays
        synchronized (server.store()) {
            // Clearing every list under the store's lock removes the favourite, so the server
            // rejects the delete.
            server.store().lists.clear();
        }
        click(activity.findViewById(R.id.toolbar_menu_tv));
        click(goods.getView().findViewById(R.id.checkbox));
        click(goods.getView().findViewById(R.id.delete));
        waitUntil(() -> "收藏不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed delete, the message shows and the row stays in the list.
        assertEquals(1, list(goods).getAdapter().getItemCount());
    }
}
