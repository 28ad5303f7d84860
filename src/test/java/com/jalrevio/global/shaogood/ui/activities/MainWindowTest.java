/*
 * Drives MainActivity under Robolectric against the server held by ServerTestBase, checking its
 * four tabs, the double-back exit, the quick login at start, the pop-up picture and the update
 * download and install. Each test seeds the server's store or ConfigStore before launching,
 * because the activity reads that state while it starts. Replies arrive asynchronously, so checks
 * go through waitUntil, or through pause where nothing visible marks a reply.
 * downloadTheOfferedUpdate is shared by both update tests, and waitForStarted is also called from
 * ShellTest.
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
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.fragments.HomepageFragment;
import com.jalrevio.global.shaogood.ui.fragments.MineFragment;

import com.briveria.installapk.InstallApkActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main window: tabs, switching, exit, and what it does at start (quick login, pop-up, update). */
public class MainWindowTest extends ServerTestBase {

    /**
     * setup and visible run the activity through creation and attach its views, so the tab layout
     * and fragments exist before a test reads them. Each call builds a new instance.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Fragments are looked up with their class name as tag. The result is null until the activity
     * has added that fragment.
     */
    private static Fragment fragment(AppCompatActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void fourTabsEachShownAloneAndSwitchedByBroadcast() {
        // A showPic state of 0 keeps the pop-up picture dialog closed, as the pop-up test shows,
        // so no dialog covers the tabs.
        server.store().seedObject("showPic").addProperty("state", 0);
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals(main.getString(R.string.user_center),
                ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.tab)).getText().toString());
        // The homepage fragment may be added after setup returns, so the test waits for it.
        // MineFragment is read without waiting, so it must already exist by then.
        waitUntil(() -> fragment(main, HomepageFragment.class) != null);
        assertFalse(fragment(main, HomepageFragment.class).isHidden());
        assertTrue(fragment(main, MineFragment.class).isHidden());

        // Index 3 is the fourth tab, whose title is checked as the user center above. With nobody
        // signed in, the mine fragment shows its login-or-register view.
        MainActivity.navigateTo(main, 3, null);
        waitUntil(() -> fragment(main, HomepageFragment.class).isHidden());
        assertFalse(fragment(main, MineFragment.class).isHidden());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertNotNull(fragment(main, MineFragment.class).getView().findViewById(R.id.login_or_register));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = launch();
        // The first back press only shows the exit toast. The second press, sent right after it,
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.click_the_exit_program_again), ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedCredentialsLogInAgainOnlyWithTheIssuedToken() {
        // The stored id belongs to a real user, but the token is not the one the store issued, so
        // the quick login must fail. pause is used because a failed login changes nothing on
        // screen that could be waited for.
        JsonObject user = server.store().addUser("old@example.com", "13900000000", "pw123456");
        ConfigStore.getInstance().setUserId(user.get("id").getAsString());
        ConfigStore.getInstance().setUserToken("forged");
        launch();
        pause(1500);
        assertFalse(ShaogoodApplication.isLoggedIn());

        // The same user id with the issued token must now log in.
        ConfigStore.getInstance().setUserToken(user.get("token").getAsString());
        launch();
        waitUntil(ShaogoodApplication::isLoggedIn);
        assertEquals("old@example.com", ShaogoodApplication.currentUser.getEmail());

        // screens behind the gate of AloneBaseActivity do the same
        ShaogoodApplication.currentUser.setId(null);
        // Clearing the current user's id above means the logged-in state has to be restored by
        // SearchActivity's own start.
        Robolectric.buildActivity(SearchActivity.class).setup();
        waitUntil(ShaogoodApplication::isLoggedIn);
    }

    @Test
    public void popUpPictureShowsOnlyWhenSwitchedOn() {
        server.store().seedObject("showPic").addProperty("state", 0);
        launch();
        pause(1500);
        // The latest dialog may be null or one that is no longer showing. Either case passes,
        // because only a showing dialog would be the pop-up.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        server.store().seedObject("showPic").addProperty("state", 1);
        launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.image);
        // The picture is loaded after the dialog opens, so the test waits for its drawable.
        waitUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndInstalls() {
        MainActivity main = downloadTheOfferedUpdate();
        // The install screen is started only after the download ends. Other started intents are
        // skipped on the way.
        Intent install = waitForStarted(main, InstallApkActivity.class);
        File apk = new File(main.getExternalCacheDir(), "app-release24.apk");
        // The file must be exactly 300 * 1024 = 307200 bytes, so a partly written file fails this
        // check.
        assertEquals(300 * 1024, apk.length());

        // With installs allowed, the installer is expected to hand the apk straight on as a view
        // intent and finish.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        Activity installer = Robolectric.buildActivity(InstallApkActivity.class, install).setup().get();
        Intent view = shadowOf(installer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        // The apk is passed as a content URI rather than a file URI.
        assertEquals("content", view.getData().getScheme());
        assertTrue(installer.isFinishing());
    }

    @Test
    public void anUpdateTheServerCannotSendInstallsNothing() {
        // Only the download path answers 404. It is built by swapping the appApi segment of
        // APP_API for download/app/ followed by the release apk name.
        server.route(ShaogoodServer.APP_API.replace("appApi", "download/app/" + ShaogoodServer.RELEASE_APK), request -> ShaogoodServer.Reply.notFound());
        MainActivity main = downloadTheOfferedUpdate();
        waitUntil(() -> main.getString(R.string.down_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must not leave a partial apk behind.
        assertFalse(new File(main.getExternalCacheDir(), "app-release24.apk").exists());
    }

    /** Signs in as a user whose server names a newer version, and takes the update it offers. */
    private MainActivity downloadTheOfferedUpdate() {
        // State 0 keeps the pop-up closed, so the first dialog that shows is the update offer.
        server.store().seedObject("showPic").addProperty("state", 0);
        signIn();
        // The first stored user is given version 25, which the app must treat as newer than its
        // own build.
        server.store().users.values().iterator().next().addProperty("version", "25");
        // Clearing the id makes the launch below log in again and receive the changed user record.
        ShaogoodApplication.currentUser.setId(null);
        MainActivity main = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.update_download).performClick();
        return main;
    }

    @Test
    public void versionRowAtTheAppsBuildOpensTheVersionPage() {
        signIn();
        // The personal center is opened while signed in, after signIn.
        Activity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        center.findViewById(R.id.version_information).performClick();
        Intent versions = shadowOf(center).getNextStartedActivity();
        assertEquals(VersionsActivity.class.getName(), versions.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(VersionsActivity.class, versions).setup().get();
        // The version page must show the build's version name, 1.2.3.
        assertTrue(((TextView) page.findViewById(R.id.version_name)).getText().toString().contains("1.2.3"));
    }

    /** Lets the app run for a while where nothing on screen tells that a reply came. */
    static void pause(long millis) {
        // The end time is fixed once, and waitUntil is given a clock condition. With 1500 ms, the
        // condition turns true on the first check after 1.5 seconds.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    static Intent waitForStarted(Activity from, Class<?> target) {
        // A one-element array carries the found intent out of the lambda, because a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Each check drains started intents and discards those for other classes until one
            // matches. Once found, the match stays in the array, so later checks return true
            // without consuming more. Discarded intents are no longer available to callers.
            Intent next = started[0] != null ? started[0] : shadowOf(from).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().equals(target.getName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        return started[0];
    }
}
