/*
 * Runs the start-up screens: WelcomeActivity's first start, with its stored settings and consent
 * dialog, agreeing, declining twice, a shared link, and GuideActivity's last page. Each test
 * except the shared-link one begins with no consent stored, so the consent dialog is shown. The
 * shared-link test presets consent and guide flags so the welcome screen goes straight to
 * MainActivity. shownDialog waits for whichever dialog is currently showing, which lets the
 * decline test pick up the confirm dialog that replaces the consent dialog.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.help.HelpDetailsActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, consent, guide and a link shared into the app. */
public class StartTest extends ServerTestBase {

    private Activity launch(Intent intent) {
        // The intent is passed in, so each test can choose a plain ACTION_MAIN start or a share.
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    private static Dialog shownDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Returns the latest dialog only once it is showing. After a new dialog opens, this gives
        // the new one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartStoresMetricsHostsAndRatesThenAsksConsent() {
        Activity welcome = launch(new Intent(Intent.ACTION_MAIN));
        Dialog consent = shownDialog();
        assertNotNull(consent.findViewById(R.id.privacy_policy));
        // Before consent is asked, the first start has stored a screen width, the server origin as
        // release domain and a USD to CNY rate kept as a four-decimal string, and push has
        // registered.
        assertTrue(ConfigStore.getInstance().getScreenWidth() > 0);
        assertEquals(server.origin(), ConfigStore.getInstance().getDomainNameRelease());
        assertEquals("7.1800", CacheStore.getInstance().getRate("USD", "CNY"));
        assertFalse(JPushInterface.getRegistrationID(ShaogoodApplication.getAppContext()).isEmpty());

        // The first clickable span in the policy text opens HelpDetailsActivity with the help id
        // 175.
        TextView link = consent.findViewById(R.id.privacy_policy);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HelpDetailsActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("175", policy.getStringExtra("id"));
    }

    @Test
    public void agreeingStoresConsentAndOpensTheGuide() {
        Activity welcome = launch(new Intent(Intent.ACTION_MAIN));
        // Agreeing stores the consent flag, starts the guide and finishes the welcome screen.
        shownDialog().findViewById(R.id.agree).performClick();
        assertTrue(CacheStore.getInstance().isPrivacyPolicy());
        assertEquals(GuideActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningAsksAgainAndSecondDeclineCloses() {
        Activity welcome = launch(new Intent(Intent.ACTION_MAIN));
        Dialog consent = shownDialog();
        // Cancelling hides the consent dialog and opens a separate confirm dialog. Agreeing there
        // brings the consent dialog back.
        consent.findViewById(R.id.cancel).performClick();
        Dialog confirm = shownDialog();
        assertTrue(confirm != consent && !consent.isShowing());
        confirm.findViewById(R.id.agree).performClick();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.cancel).performClick();
        // A second cancel on the confirm dialog closes the app without storing consent.
        confirm.findViewById(R.id.cancel).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(CacheStore.getInstance().isPrivacyPolicy());
    }

    @Test
    public void sharedLinkGoesToTheAuctionOrderTab() {
        // Consent and the first guide are both marked done, so the share goes straight to
        // MainActivity.
        CacheStore.getInstance().setPrivacyPolicy(true);
        ConfigStore.getInstance().setFirstGuide(false);
        Activity welcome = launch(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://page.auctions.yahoo.co.jp/jp/auction/x100"));
        waitUntil(welcome::isFinishing);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A shared link opens the main window on tab index 2 and passes the link text unchanged.
        assertEquals(2, main.getIntExtra("currentPage", 0));
        assertEquals("https://page.auctions.yahoo.co.jp/jp/auction/x100", main.getStringExtra("shareLink"));
    }

    @Test
    public void guideEnterOnTheLastPageOpensMainWithTheExtras() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent().putExtra("shareLink", "x200")).setup().visible().get();
        RecyclerView pages = UiSteps.find(guide.findViewById(R.id.guide), RecyclerView.class);
        // The guide has four pages, and only the last one is expected to show the enter button.
        assertEquals(4, pages.getAdapter().getItemCount());
        pages.scrollToPosition(3);
        // The last page's view holder exists only after the scroll is laid out, so the test waits
        // for it.
        waitUntil(() -> pages.findViewHolderForAdapterPosition(3) != null);
        View enter = pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // Entering clears the first-guide flag and forwards the shareLink extra to MainActivity.
        assertFalse(ConfigStore.getInstance().isFirstGuide());
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("x200", main.getStringExtra("shareLink"));
    }
}
