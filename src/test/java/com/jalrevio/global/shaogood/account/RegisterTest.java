/*
 * Walks through registration and password reset from the login screen against the base class's
 * in-memory server. Verification codes are read back through server.smsCode. Each flow therefore
 * requests a code and then types the real one, or a deliberately different one to hit the error
 * path. Registration passes through the policy dialog, a local password-format check and sign-in,
 * then reaches the interests screen, whose choices end up in the store's interests list. The reset
 * test covers an unregistered number, a wrong code and a correct code, checking after each whether
 * the screen stayed open and what the store holds.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.ForgetPasswordActivity;
import com.jalrevio.global.shaogood.ui.activities.InterestedClassificationActivity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.RegisterActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;
import com.jalrevio.global.shaogood.view.ScrollBottomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RegisterTest extends AccountTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerAcceptsThePolicyThenChoosesInterests() {
        // Adds a terms category with one policy article to the server's seed data before any
        // screen is built.
        server.store().seed.getAsJsonArray("help").add(new JsonParser().parse(
                "{\"id\":\"9\",\"name\":\"条款\",\"articles\":[{\"id\":\"175\",\"title\":\"隐私政策\",\"flow\":\"0\",\"content\":\"<p>隐私政策</p>\"}]}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        click(login, R.id.new_register);
        RegisterActivity register = openNext();

        type(register, R.id.phone, "13900139000");
        click(register, R.id.send_code);
        // Waiting for the sent toast ensures the server has generated the code before smsCode
        // reads it.
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(register, R.id.code, server.smsCode("13900139000"));
        type(register, R.id.set_password, "abcdefgh");
        type(register, R.id.email, "new@example.com");
        // With every field filled but the policy box unticked, the register button stays disabled.
        assertFalse(register.findViewById(R.id.register).isEnabled());

        // ticking the box opens the policy; its confirm, once read to the end, ticks it
        click(register, R.id.checkbox);
        Dialog policy = dialogWith(R.id.dialog_confirm);
        // Tapping the box only opens the dialog; the box stays unticked until the dialog is
        // confirmed.
        assertFalse(((CheckBox) register.findViewById(R.id.checkbox)).isChecked());
        ((ScrollBottomWebView) policy.findViewById(R.id.web_view)).scrollTo(0, 10);
        policy.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(((CheckBox) register.findViewById(R.id.checkbox)).isChecked());
        assertTrue(register.findViewById(R.id.register).isEnabled());

        // all letters: refused before any request
        click(register, R.id.register);
        assertEquals(app.getString(R.string.password_format_error), toast());
        // The store is empty because this test seeded no user, so any request that created one
        // would show here.
        assertTrue(server.store().users.isEmpty());

        // Letters mixed with digits pass the format check that rejected the all-letter password.
        type(register, R.id.set_password, "abc12345");
        click(register, R.id.register);
        waitUntil(ShaogoodApplication::isLoggedIn);
        JsonObject user = server.store().userWhere("w_mobile", "13900139000");
        assertEquals("abc12345", user.get("password").getAsString());
        // The saved user id must match the server's new record, which shows the session was stored
        // as well as marked logged in.
        assertEquals(user.get("id").getAsString(), ConfigStore.getInstance().getUserId());
        assertTrue(register.isFinishing());

        InterestedClassificationActivity interests = openNext();
        RecyclerView list = interests.findViewById(R.id.recycler_view);
        // The list loads asynchronously, and six items is the count the test server supplies.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        // The assertion below expects ids one higher than the tapped positions: positions 1 and 3
        // give ids 2 and 4.
        clickItem(list, 1);
        clickItem(list, 3);
        assertTrue(interests.findViewById(R.id.determine).isEnabled());
        click(interests, R.id.determine);
        waitUntil(interests::isFinishing);
        assertEquals("[\"2\",\"4\"]", server.store().list("interests", user.get("id").getAsString()).toString());
    }

    @Test
    public void forgottenPasswordIsResetWithACodeSentToTheNumber() {
        server.store().addUser("buyer@example.com", "13800138000", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = openNext();
        click(forget, R.id.service);
        assertEquals(ServiceActivity.class.getName(), nextStarted().getComponent().getClassName());

        type(forget, R.id.phone, "13700137000");
        click(forget, R.id.send_code);
        // An unregistered number is refused, and no code is generated for it.
        waitUntil(() -> "该手机号未注册".equals(toast()));
        assertNull(server.smsCode("13700137000"));

        type(forget, R.id.phone, "13800138000");
        click(forget, R.id.send_code);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // Picks a code guaranteed to be wrong: if the real code happens to be 000000 it types
        // 111111, otherwise 000000.
        type(forget, R.id.code, "000000".equals(server.smsCode("13800138000")) ? "111111" : "000000");
        type(forget, R.id.set_password, "newpass12");
        click(forget, R.id.register);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the screen open so the user can retry.
        assertFalse(forget.isFinishing());

        // The correct code is read back from the server and typed over the wrong one.
        type(forget, R.id.code, server.smsCode("13800138000"));
        click(forget, R.id.register);
        waitUntil(forget::isFinishing);
        assertEquals("密码已重置", toast());
        assertEquals("newpass12", server.store().userWhere("w_mobile", "13800138000").get("password").getAsString());
    }
}
