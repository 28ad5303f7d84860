/*
 * Tests WeChat sign-in, registration with a WeChat account and WeChat binding from the account
 * screen, with WeChat's own app replaced by a message sent through the open SDK. The weChatAnswers
 * helper makes the SDK start the app's WXEntryActivity with an authorization code. As the
 * assertions show, the test server turns that code into a unionid by prefixing it, so code wx-new
 * becomes unionid_wx-new. Seeding a user with such a unionid decides whether a login finds a bound
 * account, offers registration, or refuses a binding as taken.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.ui.activities.AccountBindActivity;
import com.jalrevio.global.shaogood.ui.activities.EmailBindActivity;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.RegisterActivity;
import com.jalrevio.global.shaogood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WeChatTest extends AccountTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** WeChat's app answering the sign-in request with an authorization code, as it starts the app's entry screen. */
    private WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        Intent intent = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return open(intent);
    }

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    @Test
    public void weChatLoginSignsInTheBoundAccount() {
        JsonObject user = server.store().addUser("buyer@example.com", "13800138000", "secret1");
        // The store's unionid represents the binding, so with code wx-buyer below this is the user
        // the login finds.
        user.addProperty("wechat_unionid", "unionid_wx-buyer");
        LoginActivity login = login();
        click(login, R.id.wechat);
        WXEntryActivity entry = weChatAnswers("wx-buyer");
        // Sign-in completes asynchronously after the entry screen hands over the code.
        waitUntil(ShaogoodApplication::isLoggedIn);
        assertEquals(user.get("id").getAsString(), ShaogoodApplication.currentUser.getId());
        assertTrue(ShaogoodApplication.currentUser.isWeChatBind());
        assertTrue(entry.isFinishing());
        // Both the entry screen and the login screen close once the bound account is signed in.
        assertTrue(login.isFinishing());
    }

    @Test
    public void unboundWeChatOffersRegistrationWhichBindsIt() {
        LoginActivity login = login();
        click(login, R.id.wechat);
        weChatAnswers("wx-new");
        // For an unbound WeChat account a dialog offers registration, and confirming it passes the
        // unionid to the register screen as an extra.
        dialogWith(R.id.determine).findViewById(R.id.determine).performClick();
        RegisterActivity register = openNext();
        assertEquals("unionid_wx-new", register.getIntent().getStringExtra("unionid"));

        type(register, R.id.phone, "13900139000");
        click(register, R.id.send_code);
        waitUntil(() -> server.smsCode("13900139000") != null);
        type(register, R.id.code, server.smsCode("13900139000"));
        type(register, R.id.set_password, "abc12345");
        type(register, R.id.email, "new@example.com");
        // Ticks the box directly, skipping the policy dialog covered in the registration test.
        register.<android.widget.CheckBox>findViewById(R.id.checkbox).setChecked(true);
        click(register, R.id.register);
        waitUntil(ShaogoodApplication::isLoggedIn);
        // The new account is stored with the unionid carried over from the WeChat answer.
        assertEquals("unionid_wx-new", server.store().userWhere("w_mobile", "13900139000").get("wechat_unionid").getAsString());
    }

    @Test
    public void accountBindingBindsWeChatOnceAndOpensEmailBinding() {
        // Another user already holds the unionid that code wx-taken produces.
        JsonObject other = server.store().addUser("other@example.com", "13700137000", "secret2");
        other.addProperty("wechat_unionid", "unionid_wx-taken");
        JsonObject user = signIn();
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class, new Intent(app, AccountBindActivity.class)).setup().get();
        assertEquals(app.getString(R.string.no_bind), text(bind, R.id.wechat_bind_end));

        // a WeChat account already bound to another user is refused
        click(bind, R.id.wechat_bind_end);
        weChatAnswers("wx-taken");
        waitUntil(() -> "该微信已绑定其他账号".equals(toast()));
        // After the refusal, the signed-in user's own unionid stays empty.
        assertEquals("", user.get("wechat_unionid").getAsString());

        click(bind, R.id.wechat_bind_end);
        weChatAnswers("wx-mine");
        // A successful binding changes the row label, which is polled because the reply is
        // asynchronous.
        waitUntil(() -> app.getString(R.string.bind_already).equals(text(bind, R.id.wechat_bind_end)));
        assertEquals("unionid_wx-mine", user.get("wechat_unionid").getAsString());
        assertTrue(ShaogoodApplication.currentUser.isWeChatBind());

        // email binding, as written: no server call
        click(bind, R.id.email_bind_end);
        EmailBindActivity email = openNext();
        // The hint shows the signed-in user's current e-mail.
        assertTrue(text(email, R.id.email_hint).contains("buyer@example.com"));
        click(email, R.id.send_code);
        // Tapping send disables the button straight away.
        assertFalse(email.findViewById(R.id.send_code).isEnabled());
        type(email, R.id.code, "123456");
        click(email, R.id.determine);
        // The screen finishes as soon as confirm is tapped, with no wait for any reply.
        assertTrue(email.isFinishing());
        assertEquals(text(email, R.id.determine), toast());
    }
}
