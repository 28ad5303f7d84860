/*
 * Walks the help centre, help search and customer-service screens against the test server. It also
 * supplies static helpers that the other misc tests reuse: launching an activity, laying out a
 * RecyclerView so a row exists, clicking with a looper flush, and reaching the WebView shadow.
 * Lists fill asynchronously, so each test polls with waitUntil for the expected item count before
 * touching a row. Navigation is followed by reading the next started intent from the activity's
 * shadow and launching that intent by hand.
 */
package com.jalrevio.global.shaogood.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.LocalWebViewActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpAndServiceActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpChildListActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;
import com.jalrevio.global.shaogood.ui.activities.help.HelpSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HelpServiceTest extends ServerTestBase {

    /**
     * A null intent is replaced by one aimed at the activity class. setup() then runs the activity
     * through its lifecycle up to visible, so views are ready to use.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The RecyclerView binds no view holders until it is measured and laid out. A position outside
     * the 480 by 1600 pixel frame still has no holder, so reading its itemView throws a
     * NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A click, then the main looper idled: ButterKnife's debouncing listener takes clicks again only after a posted reset. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The com.tencent.smtt WebView wraps a platform WebView returned by getView. Casting it lets
     * Robolectric's ShadowWebView report the URLs and data it was given.
     */
    static ShadowWebView web(Activity activity) {
        com.tencent.smtt.sdk.WebView view = activity.findViewById(R.id.web_view);
        return shadowOf((android.webkit.WebView) view.getView());
    }

    @Test
    public void helpHomeCategoryAndArticle() throws Exception {
        HelpAndServiceActivity home = launch(HelpAndServiceActivity.class, null);
        RecyclerView classes = home.findViewById(R.id.recycler_view);
        // The category list fills once the server replies; four categories are expected.
        waitUntil(() -> classes.getAdapter().getItemCount() == 4);
        assertEquals("费用与运输", ((TextView) row(classes, 2).findViewById(R.id.title)).getText().toString());
        // Builds the icon URL from the help_img format, ConfigStore's screen drawable value and
        // ".png", then fetches it. A first byte of 0x89 matches the PNG signature, so an image
        // came back.
        String icon = ApiUrlConfig.wwwUrl(home.getString(R.string.help_img, "/files/help_fee", ConfigStore.getInstance().getScreenDrawable(), ".png"));
        try (InputStream in = new URL(icon).openStream()) {
            assertEquals(0x89, in.read());
        }
        // Robolectric records the started intent but does not start the activity, so the test
        // launches HelpChildListActivity itself with that intent.
        row(classes, 1).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpChildListActivity.class.getName(), category.getComponent().getClassName());

        HelpChildListActivity child = launch(HelpChildListActivity.class, category);
        RecyclerView articles = child.findViewById(R.id.recycler_view);
        waitUntil(() -> articles.getAdapter().getItemCount() == 3);
        row(articles, 0).performClick();
        Intent article = shadowOf(child).getNextStartedActivity();
        assertEquals("如何参与竞拍", article.getStringExtra("title"));

        LocalWebViewActivity page = launch(LocalWebViewActivity.class, article);
        // The article is loaded as data with a base URL, and its image source points at the www
        // host as built by ApiUrlConfig.wwwUrl.
        String html = web(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("src=\"" + ApiUrlConfig.wwwUrl("/files/help_step.png")));
    }

    @Test
    public void privacyPolicyById() {
        HelpDetailsActivity page = launch(HelpDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("id", "175"));
        waitUntil(() -> web(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(web(page).getLastLoadDataWithBaseURL().data.contains("不会向第三方出售您的个人信息"));
    }

    @Test
    public void unknownArticleAndEmptySearch() {
        // Id 9 has no article, so the screen shows the server's "not found" toast.
        launch(HelpDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("id", "9"));
        waitUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));

        HelpSearchActivity search = launch(HelpSearchActivity.class, null);
        EditText edit = search.findViewById(R.id.edit);
        // An empty query is refused with the search_content_not_null string resource, and the
        // check needs no wait.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_content_not_null), ShadowToast.getTextOfLatestToast());
        edit.setText("没有这个词");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The latest dialog is the loading indicator. An empty result gives no item count to wait
        // for, so its dismissal marks the reply.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsArticles() {
        HelpSearchActivity search = launch(HelpSearchActivity.class, null);
        EditText edit = search.findViewById(R.id.edit);
        edit.setText("保险");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Two articles match "保险", and clicking the second row passes its title in the intent.
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        row(results, 1).performClick();
        assertEquals("美国直邮运输保险", shadowOf(search).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void customerServicePageComesFromTheServer() throws Exception {
        // This page is loaded by URL rather than as HTML data, so getLastLoadedUrl holds it.
        // Fetching that URL confirms the test server serves the page.
        ServiceActivity service = launch(ServiceActivity.class, null);
        String url = web(service).getLastLoadedUrl();
        assertEquals(ApiUrlConfig.wwwUrl("/shaogood/shaogood_Service/index.html"), url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("在线客服"));
        }
        // click is used, not performClick, so the looper runs and the return button's handler
        // finishes the activity.
        click(service.findViewById(R.id.toolbar_return));
        assertTrue(service.isFinishing());
    }
}
