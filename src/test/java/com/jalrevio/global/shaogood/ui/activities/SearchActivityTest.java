/*
 * Runs SearchActivity for a signed-in user and for a visitor. It checks the history and hot-word
 * chips, searching by button, keyboard action and chip, the empty-word toast, and clearing the
 * history. open builds the page with a language extra and waits for the four hot chips, so each
 * check starts after the hot words have loaded. searchFor types a word and taps search, asserting
 * the GoodsListActivity intent it starts. A signed-in user's history lives in the server store's
 * history list; a visitor's is kept in CacheStore as a JSON array string.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.ui.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The search page: history and hot words, searching by button, keyboard and chip, clearing. */
public class SearchActivityTest extends ServerTestBase {

    /**
     * Set by open, or directly by the test that must skip open's wait.
     */
    private SearchActivity search;
    private FlexboxLayout history;
    private EditText edit;

    private void open(String language) {
        search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("language", language)).setup().get();
        history = search.findViewById(R.id.history_flex);
        edit = search.findViewById(R.id.search_edit);
        FlexboxLayout hot = search.findViewById(R.id.hot_flex);
        // Every page opened through open must show exactly four hot words before the test goes on.
        waitUntil(() -> hot.getChildCount() == 4);
    }

    private static String chip(FlexboxLayout flex, int index) {
        // Assumes each child of the flex layout is a TextView chip.
        return ((TextView) flex.getChildAt(index)).getText().toString();
    }

    private Intent searchFor(String word) {
        edit.setText(word);
        // Screens.tap clicks the button and returns the intent it started for GoodsListActivity. A
        // button search always carries requestMode 0.
        Intent list = Screens.tap(search, search.findViewById(R.id.search_btn), GoodsListActivity.class);
        assertEquals(0, list.getIntExtra("requestMode", -1));
        assertEquals(word, list.getStringExtra("searchKey"));
        return list;
    }

    @Test
    public void userSearchesByButtonKeyboardAndChipThenClearsTheHistory() {
        String user = signIn().get("id").getAsString();
        JsonArray words = server.store().list("history", user);
        // Seiko has the later addtime, and it is expected first in the chips, so history is shown
        // newest first.
        words.add(new JsonParser().parse("{\"word\": \"相机\", \"addtime\": \"2026-01-01 10:00:00\"}"));
        words.add(new JsonParser().parse("{\"word\": \"Seiko\", \"addtime\": \"2026-01-02 10:00:00\"}"));
        open("chinese");
        waitUntil(() -> history.getChildCount() == 2);
        assertEquals("Seiko", chip(history, 0));
        assertEquals("相机", chip(search.findViewById(R.id.hot_flex), 0));

        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Searching while the second tab is selected sends platform 5 and locale 1. The first tab
        // below sends 0 and 0.
        Intent ebay = searchFor("耳机");
        assertEquals("5", ebay.getStringExtra("platform"));
        assertEquals("1", ebay.getStringExtra("locale"));
        assertEquals("耳机", chip(history, 0));

        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(0).select();
        Screens.frame();
        search.findViewById(R.id.search_original).performClick();
        edit.setText("相机");
        Screens.frame();
        // The keyboard search action starts the list directly, so its intent is read straight from
        // the shadow.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent yahoo = shadowOf(search).getNextStartedActivity();
        assertEquals("0", yahoo.getStringExtra("platform"));
        assertEquals("0", yahoo.getStringExtra("locale"));
        // the word moved to the front, not added twice
        assertEquals(3, history.getChildCount());
        assertEquals("相机", chip(history, 0));
        Screens.frame();
        // After the searches the order is 相机, 耳机, Seiko, so the chip at index 2 searches Seiko.
        history.getChildAt(2).performClick();
        assertEquals("Seiko", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));

        edit.setText("");
        Screens.frame();
        // An empty word shows a toast and starts no list.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals(search.getString(R.string.search_content_not_null), ShadowToast.getTextOfLatestToast());

        Screens.frame();
        search.findViewById(R.id.history_delete).performClick();
        // Deleting must empty both the chips and the user's list on the server.
        waitUntil(() -> history.getChildCount() == 0);
        assertEquals(0, server.store().list("history", user).size());
        Screens.tap(search, search.findViewById(R.id.search_return), MainActivity.class);
    }

    @Test
    public void visitorHistoryStaysOnTheDevice() {
        open("original");
        assertEquals(0, history.getChildCount());
        searchFor("Nikon");
        // A visitor's word is saved only in the local cache. An empty lists map shows that nothing
        // reached the server.
        assertTrue(CacheStore.getInstance().getVisitorHistory().contains("Nikon"));
        assertTrue(server.store().lists.isEmpty());

        open("original");
        // Reopening the page rebuilds the chip from the cache.
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals("Nikon", chip(history, 0));
        Screens.frame();
        search.findViewById(R.id.history_delete).performClick();
        waitUntil(() -> history.getChildCount() == 0);
        assertEquals("[]", CacheStore.getInstance().getVisitorHistory());
        searchFor("Canon");
        // After clearing, the stored array is "[]", and one new search gives exactly one entry.
        assertEquals(1, new JsonParser().parse(CacheStore.getInstance().getVisitorHistory()).getAsJsonArray().size());
    }

    @Test
    public void aVisitorSearchesACachedWordWhileTheHistoryCannotLoad() {
        open("original");
        searchFor("Nikon");
        // The history endpoint answers 404 from here on, so the history on the rebuilt page cannot
        // load.
        server.route(ShaogoodServer.APP_API + "/home/searchhistory.php", request -> ShaogoodServer.Reply.notFound());
        // Built directly rather than through open, so the page is not held to open's wait for four
        // hot chips; waitForReplies is used instead.
        search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("language", "original")).setup().get();
        history = search.findViewById(R.id.history_flex);
        edit = search.findViewById(R.id.search_edit);
        waitForReplies();
        searchFor("Nikon");   // the cached word has no chip to remove
        // The searched word still shows as the first chip even though the history failed to load.
        assertEquals("Nikon", chip(history, 0));
    }
}
