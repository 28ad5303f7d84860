/*
 * Exercises screens and routes shared across the app: WebViewActivity's back handling, the
 * DetailsGuideActivity image pager, JPush broadcasts routed through PushHandleActivity, the login
 * gate behind the mine tab, and the picture chooser dialog. Chains of screens are followed by
 * building each next activity from the intent the previous one started, since Robolectric records
 * started activities without launching them. started drains every intent an activity started into
 * a map keyed by class name.
 */
package com.jalrevio.global.shaogood.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.push.PushHandleActivity;
import com.jalrevio.global.shaogood.ui.fragments.MineFragment;
import com.jalrevio.global.shaogood.view.dialog.ShaogoodDialogs;

import com.briveria.permissions.PermissionsActivity;
import com.briveria.selectpicture.SelectPicturesActivity;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared screens and paths of the shell: web page, image viewer, push, login gate, permissions, pictures. */
public class ShellTest extends ServerTestBase {

    @Test
    public void webPageShowsTitleLoadsLinkAndBackWalksItsHistory() {
        Intent intent = new Intent().putExtra("title", "原网页").putExtra("link", server.origin() + "/files/a");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("原网页", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // UiSteps.find locates the WebView inside the web_view container.
        android.webkit.WebView web = UiSteps.find(page.findViewById(R.id.web_view), android.webkit.WebView.class);
        assertEquals(server.origin() + "/files/a", shadowOf(web).getLastLoadedUrl());
        // While the page can go back, back walks the web history and does not finish. One goBack
        // call is expected.
        shadowOf(web).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void imageViewerOpensAtThePositionWithItsDot() {
        // Three image URLs with position 1, so the pager opens on the middle image.
        Intent intent = new Intent().putExtra("imageUrls", new String[]{server.origin() + "/files/home_gif.png",
                server.origin() + "/files/home_gif.png", server.origin() + "/files/home_gif.png"}).putExtra("position", 1);
        Activity viewer = Robolectric.buildActivity(DetailsGuideActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_page)).getCurrentItem());
        LinearLayout dots = viewer.findViewById(R.id.ll_indicate);
        assertEquals(3, dots.getChildCount());
        // Only the dot at the current position is selected.
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        ((ViewPager) viewer.findViewById(R.id.view_page)).setCurrentItem(2);
        // Moving the pager to page 2 moves the selected dot with it.
        assertTrue(dots.getChildAt(2).isSelected() && !dots.getChildAt(1).isSelected());
        viewer.findViewById(R.id.iv_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    private Intent openNotification(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's package and carries the JSON extras that the push
        // receiver reads.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // peek is used so that waiting does not consume the intent, which is taken on the next
        // line.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(PushHandleActivity.class.getName(), push.getComponent().getClassName());
        return push;
    }

    @Test
    public void tappedNotificationOpensItsScreenOrLoginFirst() {
        Activity handler = Robolectric.buildActivity(PushHandleActivity.class,
                openNotification("{\"app_jump_type\":\"1\"}")).setup().get();
        // Every intent the handler started is drained into the map, so the check does not depend
        // on their order.
        java.util.Map<String, Intent> started = started(handler);
        assertTrue(started.containsKey(MainActivity.class.getName()));
        Intent login = started.get(LoginActivity.class.getName());
        assertEquals(CollectActivity.class.getName(), login.getStringExtra("targetClass"));
        assertTrue(handler.isFinishing());

        signIn();
        handler = Robolectric.buildActivity(PushHandleActivity.class,
                openNotification("{\"app_jump_type\":\"4\",\"order\":\"A1\"}")).setup().get();
        Intent target = started(handler).get(PaymentBeforeBiddingActivity.class.getName());
        assertEquals(2, target.getIntExtra("position", -1));
        assertEquals("A1", target.getStringExtra("order"));
    }

    @Test
    public void pushConnectionSetsTheLocaleTag() {
        Application app = RuntimeEnvironment.getApplication();
        // A connection change makes the app set a push tag, which is read back from the jpush
        // preferences.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).setPackage(app.getPackageName()));
        waitUntil(() -> app.getSharedPreferences("jpush", 0).contains("tags"));
        // The first stored tag must start with zh_.
        assertTrue(app.getSharedPreferences("jpush", 0).getStringSet("tags", null).iterator().next().startsWith("zh_"));
    }

    @Test
    public void gatedButtonGoesThroughLoginToItsScreen() {
        // The user exists on the server but is not signed in, so the collect button has to go
        // through login.
        server.store().addUser("gate@example.com", "13700000000", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        MainActivity.navigateTo(main, 3, null);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // The fragment's view must exist and be visible before its button can be clicked.
        waitUntil(() -> mine.getView() != null && mine.isVisible());
        mine.getView().findViewById(R.id.collect).performClick();
        Intent login = MainWindowTest.waitForStarted(main, LoginActivity.class);
        assertEquals(CollectActivity.class.getName(), login.getStringExtra("targetClass"));

        // The login page is built from the started intent, so its targetClass extra reaches it.
        Activity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(R.id.name)).setText("gate@example.com");
        ((EditText) loginPage.findViewById(R.id.password)).setText("pass1234");
        loginPage.findViewById(R.id.login_btn).performClick();
        Intent target = MainWindowTest.waitForStarted(loginPage, CollectActivity.class);
        // The default is 0, so -1 shows that the login page set position itself.
        assertEquals(-1, target.getIntExtra("position", 0));
        assertTrue(ShaogoodApplication.isLoggedIn());
        // Logging in also stores the user's id in ConfigStore.
        assertEquals(ShaogoodApplication.currentUser.getId(), ConfigStore.getInstance().getUserId());
    }

    @Test
    public void pickedPictureIsCroppedAndHandedBackWhileCancelLeavesTheChooserOpen() {
        // VersionsActivity only serves as a host activity for the dialog.
        Activity host = Robolectric.buildActivity(VersionsActivity.class).setup().get();
        AtomicReference<String> picked = new AtomicReference<>();
        // The last two sizes, 300 and 300, reach the crop request as its output size. The callback
        // records the path it is handed.
        ShaogoodDialogs.showPictureChooserWithSize(host, 1, 1, 300, 300, (dialog, path) -> picked.set(path));
        Dialog chooser = ShadowDialog.getLatestDialog();

        chooser.findViewById(R.id.select_pictures).performClick();
        Intent select = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectPicturesActivity.class.getName(), select.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SelectPicturesActivity.class, select).setup().get();
        Intent ask = shadowOf(picker).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        // Both permissions are granted before the result arrives. 0 is PERMISSION_GRANTED, so the
        // permissions screen finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        permissions.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new int[]{0, 0});
        assertTrue(permissions.isFinishing());

        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(picker.getExternalCacheDir(), "photo.jpg");
        // A file URI is returned as the picked image, and the picker answers it with a crop
        // request.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(300, crop.getIntExtra("outputX", 0));
        // The crop result needs no data. The callback gets a .jpg path under the picker's external
        // cache, and the chooser closes.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(picked.get().startsWith(picker.getExternalCacheDir().getPath()) && picked.get().endsWith(".jpg"));
        assertFalse(chooser.isShowing());

        picked.set(null);
        // A second chooser tries the camera path and then cancels it.
        ShaogoodDialogs.showPictureChooserWithSize(host, 1, 1, 300, 300, (dialog, path) -> picked.set(path));
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.photograph).performClick();
        Activity camera = Robolectric.buildActivity(SelectPicturesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // Cancelling the capture hands no path back, leaves the chooser open and finishes the
        // camera screen.
        assertNull(picked.get());
        assertTrue(second.isShowing() && camera.isFinishing());
    }

    private static java.util.Map<String, Intent> started(Activity from) {
        // Keyed by class name, so a later intent for the same class replaces an earlier one.
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            started.put(next.getComponent().getClassName(), next);
        }
        return started;
    }
}
