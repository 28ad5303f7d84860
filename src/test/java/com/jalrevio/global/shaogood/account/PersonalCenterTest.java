/*
 * Exercises the personal centre screen after a sign-in from the base class: the SMS switch, the
 * version row, the share sheet and signing out. The switch test checks three copies that must
 * agree: the server's stored user object, ShaogoodApplication.currentUser and the switch itself.
 * It then makes the server refuse by deleting the user from the store. The sign-out test opens the
 * centre from the main screen's header, so it can also check that the header resets. It finally
 * replays the old token through UserApi to confirm the server dropped it.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.ui.activities.PersonalCenterActivity;
import com.jalrevio.global.shaogood.ui.activities.VersionsActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PersonalCenterTest extends AccountTestBase {

    @Test
    public void messageSwitchVersionRowAndShareSheet() {
        JsonObject user = signIn();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        Switch sms = centre.findViewById(R.id.sms_switch);
        // A freshly signed-in user starts with messages enabled.
        assertTrue(sms.isChecked());

        sms.performClick();
        // The server updates the store's user object in place, so polling it shows when the
        // request has landed; the app's cached user is polled as well, so both copies are known to
        // have changed before the switch is read.
        waitUntil(() -> "0".equals(user.get("w_message").getAsString()));
        waitUntil(() -> !ShaogoodApplication.currentUser.isMessage());
        assertFalse(sms.isChecked());

        // refused by the server: the switch goes back
        server.store().users.remove(user.get("id").getAsString());
        sms.performClick();
        // This is polled rather than asserted, since the click first ticks the switch and only the
        // failed reply puts it back.
        waitUntil(() -> !sms.isChecked());
        assertFalse(ShaogoodApplication.currentUser.isMessage());

        click(centre, R.id.version_information);
        assertEquals(VersionsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // WeChat's app is not on this machine: the SDK sends nothing and the sheet closes
        click(centre, R.id.share_app);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.wechat_session).performClick();
        assertFalse(sheet.isShowing());
        // A null next intent shows that the share tap started no activity.
        assertNull(nextStarted());
    }

    @Test
    public void signOutEndsTheSessionAndResetsTheMineHeader() {
        JsonObject user = signIn();
        // The token is captured before signing out, because it is replayed at the end.
        String oldToken = user.get("token").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        // Waiting for the name ensures the header is in its logged-in state, so tapping the name
        // opens the personal centre.
        waitUntil(() -> "buyer".equals(text(main, R.id.name)));
        click(main, R.id.name);
        PersonalCenterActivity centre = openNext();

        click(centre, R.id.sign_out);
        waitUntil(centre::isFinishing);
        assertEquals("已退出登录", toast());
        assertFalse(ShaogoodApplication.isLoggedIn());
        // Sign-out must clear the saved token as well as the in-memory session.
        assertEquals("", ConfigStore.getInstance().getUserToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_or_register).getVisibility());
        // The deposit field is emptied rather than keeping the old figure.
        assertEquals("", text(main, R.id.deposit_number));

        // the old token no longer signs in
        AtomicReference<LoginEntity> reply = new AtomicReference<>();
        // Calls the API directly with the user's id and the old token; the callback fills the
        // reference, which the test polls because the reply is asynchronous.
        UserApi.getInstance().loginByQuickAuth(user.get("id").getAsString(), oldToken, reply::set);
        waitUntil(() -> reply.get() != null);
        assertEquals("登录已失效，请重新登录", reply.get().getMsg());
        // A refused quick sign-in must not log the app back in.
        assertFalse(ShaogoodApplication.isLoggedIn());
    }
}
