/*
 * Opens MainActivity, switches to its second main tab and then to one of the classification child
 * pages, and checks that the category lists and the brand index show the server's seed data and
 * that taps start GoodsListActivity or SearchActivity with the expected extras. The child pages
 * reuse the same view ids, so shown looks up a view only in the child page that is not hidden. The
 * class runs on a tall screen; the brand test overrides it with a short one so that its list can
 * scroll to a letter.
 */
package com.jalrevio.global.shaogood.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.adapter.ClassificationMainAdapter;
import com.jalrevio.global.shaogood.ui.Screens;
import com.jalrevio.global.shaogood.ui.activities.GoodsListActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.SearchActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The classification tab: Yahoo and eBay category trees and the brand index. */
@Config(qualifiers = "w360dp-h1600dp")
public class ClassificationFragmentTest extends ServerTestBase {

    /**
     * Set by openTab; every helper reads its views through this activity.
     */
    private MainActivity main;

    /**
     * Selects main tab 1, runs Screens.frame, then selects the classification child tab, and waits
     * until that child page's list view exists.
     */
    private void openTab(int classificationTab, int listId) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Screens.frame();
        ((TabLayout) main.findViewById(R.id.classification_tl)).getTabAt(classificationTab).select();
        waitUntil(() -> shown(listId) != null);
    }

    /** The list of the shown child page (each child page has one of that id). */
    private <T extends View> T shown(int id) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(ClassificationFragment.class.getName());
        // Before the classification fragment is added there are no children, and the result is
        // null so that the waits keep polling.
        for (Fragment child : tab == null ? Collections.<Fragment>emptyList() : tab.getChildFragmentManager().getFragments()) {
            // Returns from the first child that is not hidden and has a view; if that view lacks
            // the id the result is null.
            if (!child.isHidden() && child.getView() != null) return child.getView().findViewById(id);
        }
        return null;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTreesOpenTheirGoods() {
        openTab(0, R.id.classification);
        RecyclerView left = shown(R.id.classification), right = shown(R.id.child_classification);
        // Two top categories on the left, and five rows on the right: two groups, each a header
        // followed by its children.
        waitUntil(() -> left.getAdapter().getItemCount() == 2 && right.getAdapter().getItemCount() == 5);
        assertEquals("相机", text(Screens.row(left, 0), R.id.tv));
        // 数码相机 with 单反相机 and 微单相机, then 镜头 with 定焦镜头
        assertEquals("数码相机", text(Screens.row(right, 0), R.id.name));
        // Row 1 is the first child under the first header; category taps send requestMode 1 with
        // platform "0".
        Intent leaf = Screens.tap(main, Screens.row(right, 1), GoodsListActivity.class);
        assertEquals(1, leaf.getIntExtra("requestMode", 0));
        assertEquals("0", leaf.getStringExtra("platform"));
        assertEquals("y111", leaf.getStringExtra("classifyId"));
        assertEquals("单反相机", leaf.getStringExtra("classifyName"));

        Screens.row(left, 1).performClick();
        // Tapping the second left row refills the right list for that category.
        waitUntil(() -> right.getAdapter().getItemCount() == 4 && text(Screens.row(right, 0), R.id.name).equals("男士手表"));
        assertEquals("y21", Screens.tap(main, Screens.row(right, 0), GoodsListActivity.class).getStringExtra("classifyId"));
        // tapping the selected row again keeps it selected (it cleared its own flag)
        Screens.row(left, 1).performClick();
        ClassificationMainAdapter mainAdapter = (ClassificationMainAdapter) left.getAdapter();
        // After the repeated tap, only the second left row is still selected.
        assertTrue(mainAdapter.getItem(1).isSelect() && !mainAdapter.getItem(0).isSelect());

        ((TabLayout) main.findViewById(R.id.classification_tl)).getTabAt(1).select();
        // The second tree is a different child page with its own list, so the wait holds until
        // shown returns a different view.
        waitUntil(() -> shown(R.id.child_classification) != right);
        RecyclerView ebay = shown(R.id.child_classification);
        waitUntil(() -> ebay.getAdapter().getItemCount() == 4);
        Intent ebayLeaf = Screens.tap(main, Screens.row(ebay, 1), GoodsListActivity.class);
        // Goods from this tree are opened with platform "5".
        assertEquals("5", ebayLeaf.getStringExtra("platform"));
        assertEquals("e111", ebayLeaf.getStringExtra("classifyId"));

        // the toolbar's 搜索 opens the search page
        View search = main.getSupportFragmentManager().findFragmentByTag(ClassificationFragment.class.getName()).getView().findViewById(R.id.toolbar_search);
        Screens.tap(main, search, SearchActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void brandIndexJumpsByLetterAndOpensBrands() {
        // Child tab 2 is the brand index; a short screen is used so that a letter touch has rows
        // to scroll to.
        openTab(2, R.id.website_list);
        RecyclerView brands = shown(R.id.website_list);
        // C Canon Casio Citizen, N Nikon, S Seiko Sony
        waitUntil(() -> brands.getAdapter().getItemCount() == 9);
        assertEquals("C", text(Screens.row(brands, 0), R.id.brand_letter));
        // Brand taps send requestMode 2 with the brand as searchKey; row 4 is the N header, and
        // tapping it sends the letter itself.
        Intent brand = Screens.tap(main, Screens.row(brands, 1), GoodsListActivity.class);
        assertEquals(2, brand.getIntExtra("requestMode", 0));
        assertEquals("Canon", brand.getStringExtra("searchKey"));
        assertEquals("N", Screens.tap(main, Screens.row(brands, 4), GoodsListActivity.class).getStringExtra("searchKey"));
        // Index 13 is N when A is 0; the list must scroll away from its top.
        touchLetter(13);
        assertTrue(firstShown(brands) > 0);

        // after a refresh with two more brands the letters jump to the new rows (C moves to row 3)
        JsonArray seed = new JsonArray();
        seed.add(new JsonParser().parse("{\"title\": \"Apple\"}"));
        seed.add(new JsonParser().parse("{\"title\": \"Asus\"}"));
        // The two new brands are put before the seeded ones, so an A group now opens the list.
        seed.addAll(server.store().seed.getAsJsonArray("brands"));
        server.store().seed.add("brands", seed);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentByTag(ClassificationFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag(BrandFragment.class.getName())).onRefresh();
        // Nine rows plus an A header and two brands give twelve.
        waitUntil(() -> brands.getAdapter().getItemCount() == 12);
        touchLetter(2);
        // Index 2 is C, which now starts at row 3, after A, Apple and Asus.
        assertEquals(3, firstShown(brands));
    }

    /** A touch on the side bar at the letter of that index (A = 0). */
    private void touchLetter(int index) {
        View side = shown(R.id.website_side);
        // The bar's height is split into 27 equal bands, and the touch goes to the centre of band
        // index; on a 270 px bar, index 2 gives 270 × 2.5 / 27 = 25 px.
        float y = side.getHeight() * (index + 0.5f) / 27;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, then a frame, so the jump is laid out before
        // firstShown is read.
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, side.getWidth() / 2f, y, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, side.getWidth() / 2f, y, 0));
        Screens.frame();
    }

    private int firstShown(RecyclerView list) {
        // The list uses a VirtualLayoutManager, so the first visible position is read from it.
        return ((VirtualLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
