/*
 * Tests the account-security screens for the signed-in user: changing the login password, setting
 * and then changing the pay password, and moving the account to a new phone number. Each step is
 * checked against the server store's user object, which the server updates in place. The flows
 * between screens are followed by capturing the next started intent. The pay-password test keeps
 * the intent that opened the setting screen and opens it a second time, to show that the
 * verification token is spent after one use. The two helpers build a screen from an explicit
 * intent and type into the custom password field.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.ui.activities.AccountBindActivity;
import com.jalrevio.global.shaogood.ui.activities.AccountSecurityActivity;
import com.jalrevio.global.shaogood.ui.activities.ModifyLoginPasswordActivity;
import com.jalrevio.global.shaogood.ui.activities.ModifyPayPasswordStartActivity;
import com.jalrevio.global.shaogood.ui.activities.ModifyPhoneNumberEndActivity;
import com.jalrevio.global.shaogood.ui.activities.ModifyPhoneNumberStartActivity;
import com.jalrevio.global.shaogood.ui.activities.SettingPayPsdActivity;
import com.jalrevio.global.shaogood.ui.activities.SettingPayPsdCheckingActivity;
import com.jalrevio.global.shaogood.view.PasswordEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SecurityTest extends AccountTestBase {

    /**
     * Builds and fully sets up the screen with an explicit intent for its own class, as if the app
     * had started it.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Text goes into the inner EditText of PasswordEditText; idling afterwards lets its listeners
     * run, such as the automatic check on the start screen, before the test continues.
     */
    private static void typePassword(Activity screen, String digits) {
        ((PasswordEditText) screen.findViewById(R.id.pwd_et)).getEditText().setText(digits);
        idle();
    }

    @Test
    public void changeLoginPassword() {
        JsonObject user = signIn();
        click(open(AccountSecurityActivity.class), R.id.modify_login_password);
        ModifyLoginPasswordActivity modify = openNext();

        type(modify, R.id.input_password, "secret1");
        type(modify, R.id.input_new_password, "12345678");
        click(modify, R.id.next);
        // An all-digit new password is rejected immediately, without waiting for any reply.
        assertEquals(modify.getString(R.string.password_format_error), toast());

        type(modify, R.id.input_password, "not-it");
        type(modify, R.id.input_new_password, "newpass12");
        click(modify, R.id.next);
        // A wrong old password passes the local check but is refused by the server.
        waitUntil(() -> "原密码错误".equals(toast()));

        // Only the old password is retyped, because the new one from the previous attempt is still
        // in its field.
        type(modify, R.id.input_password, "secret1");
        click(modify, R.id.next);
        waitUntil(modify::isFinishing);
        assertEquals("newpass12", user.get("password").getAsString());
    }

    @Test
    public void setThenChangePayPasswordWithOneTimeTokens() {
        JsonObject user = signIn();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.modify_pay_password);
        // Without a pay password, the row first shows a dialog whose confirm opens the SMS check
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        SettingPayPsdCheckingActivity checking = openNext();
        // the code goes out as the screen opens
        waitUntil(() -> server.smsCode("13800138000") != null);
        type(checking, R.id.code, server.smsCode("13800138000"));
        click(checking, R.id.next);
        waitUntil(checking::isFinishing);
        // The intent is kept so the same setting screen, with the same token, can be opened again
        // below.
        Intent setIntent = nextStarted();
        SettingPayPsdActivity setting = open(setIntent);
        // The title shows the screen was opened in set mode; the change flow below opens it in
        // modify mode.
        assertEquals(setting.getString(R.string.setting_pay_password),
                text(setting, R.id.toolbar_title));
        typePassword(setting, "135790");
        click(setting, R.id.complete);
        waitUntil(setting::isFinishing);
        assertEquals("135790", user.get("pay_password").getAsString());
        // The app's cached user records the new pay password as well as the server.
        assertTrue(ShaogoodApplication.currentUser.isSetPayPwd());

        // the token is used up: the same screen again is refused and the entry cleared
        SettingPayPsdActivity replay = open(setIntent);
        typePassword(replay, "111111");
        click(replay, R.id.complete);
        waitUntil(() -> "验证已失效，请重新验证".equals(toast()));
        assertEquals("", ((PasswordEditText) replay.findViewById(R.id.pwd_et)).getEditText().getText().toString());

        // Now that a pay password exists, the same row opens the screen that asks for the current
        // one instead of the dialog.
        click(security, R.id.modify_pay_password);
        ModifyPayPasswordStartActivity start = openNext();
        typePassword(start, "000000");
        // No button is pressed: filling the field submits it, and a wrong password is refused with
        // a toast.
        waitUntil(() -> "支付密码错误".equals(toast()));
        typePassword(start, "135790");
        // The correct password closes this screen and opens the setting screen in modify mode.
        waitUntil(start::isFinishing);
        SettingPayPsdActivity change = openNext();
        assertEquals(change.getString(R.string.modify_pay_password),
                text(change, R.id.toolbar_title));
        typePassword(change, "246802");
        click(change, R.id.complete);
        waitUntil(change::isFinishing);
        assertEquals("246802", user.get("pay_password").getAsString());
    }

    @Test
    public void changePhoneNumberInTwoSteps() {
        JsonObject user = signIn();
        AccountBindActivity bind = open(AccountBindActivity.class);
        // The bound number is masked, keeping the first three and the last four digits.
        assertEquals("138****8000", text(bind, R.id.bind_phone_title));
        click(bind, R.id.bind_phone_end);
        ModifyPhoneNumberStartActivity start = openNext();
        // The first step sends a code to the current number and verifies it before the new number
        // can be entered.
        click(start, R.id.send_code);
        waitUntil(() -> server.smsCode("13800138000") != null);
        type(start, R.id.code, server.smsCode("13800138000"));
        click(start, R.id.next);
        waitUntil(start::isFinishing);

        ModifyPhoneNumberEndActivity end = openNext();
        type(end, R.id.phone_number, "13800138000");
        click(end, R.id.send_code);
        // The number already bound to this account counts as registered and is refused.
        waitUntil(() -> "该手机号已注册".equals(toast()));
        type(end, R.id.phone_number, "13911112222");
        click(end, R.id.send_code);
        waitUntil(() -> server.smsCode("13911112222") != null);
        type(end, R.id.code, server.smsCode("13911112222"));
        click(end, R.id.determine);
        waitUntil(end::isFinishing);
        assertEquals("13911112222", user.get("w_mobile").getAsString());
        // The binding screen, still open, shows the new masked number after the flow ends.
        assertEquals("139****2222", text(bind, R.id.bind_phone_title));
    }
}
