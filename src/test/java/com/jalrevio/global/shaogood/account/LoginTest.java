/*
 * Drives both login screens against the test server. One test opens a page that needs login while
 * signed out and is sent to LoginActivity. There it fails with a wrong password, then signs in,
 * and the original target starts with its extras. The other test switches to SMS login and checks
 * the local number check, the resend countdown and the stored token, then shows that a used code
 * is refused.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.CollectActivity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.PhoneLoginActivity;
import com.jalrevio.global.shaogood.util.UiUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordLoginThroughTheLoginGateGoesOnToTheTarget() {
        JsonObject user = server.store().addUser("buyer@example.com", "13800138000", "secret1");
        Bundle extras = new Bundle();
        extras.putInt("position", -1);
        // A bare activity is enough as the starting point. While signed out, startPageWithExtras
        // starts LoginActivity instead of CollectActivity, and openNext expects that.
        UiUtils.startPageWithExtras(Robolectric.buildActivity(android.app.Activity.class).setup().get(), CollectActivity.class, extras);
        LoginActivity login = openNext();

        type(login, R.id.name, "buyer@example.com");
        type(login, R.id.password, "wrong-password");
        click(login, R.id.login_btn);
        // Waits for the server's wrong-account-or-password toast.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse(ShaogoodApplication.isLoggedIn());

        type(login, R.id.password, "secret1");
        click(login, R.id.login_btn);
        waitUntil(ShaogoodApplication::isLoggedIn);
        Intent target = nextStarted();
        assertEquals(CollectActivity.class.getName(), target.getComponent().getClassName());
        // The default of 0 in getIntExtra tells a carried -1 apart from a lost extra.
        assertEquals(-1, target.getIntExtra("position", 0));
        assertEquals(user.get("id").getAsString(), ConfigStore.getInstance().getUserId());
        assertEquals("buyer", ShaogoodApplication.currentUser.getName());
        // The login screen closes once it has handed on to the target.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLoginSendsTheCodeAndSignsIn() {
        JsonObject user = server.store().addUser("buyer@example.com", "13800138000", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        click(login, R.id.phone_login);
        PhoneLoginActivity phoneLogin = openNext();
        // Switching to SMS login replaces the login screen rather than stacking on top of it.
        assertTrue(login.isFinishing());

        type(phoneLogin, R.id.phone, "1380013800");
        click(phoneLogin, R.id.send_code);
        // A 10-digit number is refused before any request: the toast is checked right after the
        // click with no wait, and the server holds no code for that number.
        assertEquals(app.getString(R.string.please_input_correct_mobile_phone), toast());
        assertNull(server.smsCode("1380013800"));

        type(phoneLogin, R.id.phone, "13800138000");
        click(phoneLogin, R.id.send_code);
        waitUntil(() -> "验证码已发送".equals(toast()));
        TextView sendCode = phoneLogin.findViewById(R.id.send_code);
        // Once the code is sent, the button is disabled and shows the resend text with 60 filled
        // in.
        assertFalse(sendCode.isEnabled());
        assertEquals(String.format(app.getString(R.string.resend_s), 60L), sendCode.getText().toString());

        String code = server.smsCode("13800138000");
        type(phoneLogin, R.id.code, code);
        click(phoneLogin, R.id.login_btn);
        waitUntil(ShaogoodApplication::isLoggedIn);
        // stored, so the next start signs in again
        assertEquals(user.get("token").getAsString(), ConfigStore.getInstance().getUserToken());
        assertTrue(phoneLogin.isFinishing());

        // a code signs in once
        AtomicReference<LoginEntity> again = new AtomicReference<>();
        // Reuses the code just consumed, passing it through loginByPassword with the phone number.
        // The reply is kept in an AtomicReference because the callback sets it and waitUntil polls
        // it.
        UserApi.getInstance().loginByPassword("13800138000", code, again::set);
        waitUntil(() -> again.get() != null);
        // The reply's message is the wrong-code text, the same one a mistyped code gets.
        assertEquals("验证码错误", again.get().getMsg());
    }
}
