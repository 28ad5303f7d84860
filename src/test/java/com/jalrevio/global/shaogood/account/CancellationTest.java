/*
 * Walks account cancellation from start to finish against the test server. A signed-in user
 * confirms in the dialog, asks for an SMS code on the next screen, fails once with a wrong code
 * and then succeeds. The checks cover the masked number, that a wrong code changes nothing, that
 * the right code signs out and removes the user on the server, and that the progress screen's link
 * opens ServiceActivity.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.ui.activities.AccountCancellationActivity;
import com.jalrevio.global.shaogood.ui.activities.CancellationProgressActivity;
import com.jalrevio.global.shaogood.ui.activities.ConfirmCancellationActivity;
import com.jalrevio.global.shaogood.ui.activities.ServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CancellationTest extends AccountTestBase {

    @Test
    public void accountIsCancelledWithACodeSentToItsNumber() {
        JsonObject user = signIn();
        AccountCancellationActivity start = Robolectric.buildActivity(AccountCancellationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountCancellationActivity.class)).setup().get();
        click(start, R.id.determine_and_cancel);
        dialogWith(R.id.confirm_cancel).findViewById(R.id.confirm_cancel).performClick();
        waitUntil(start::isFinishing);
        ConfirmCancellationActivity confirm = openNext();
        // The number is shown with only its first three and last four digits.
        assertEquals("138****8000", text(confirm, R.id.phone_number));

        click(confirm, R.id.send_code);
        waitUntil(() -> "验证码已发送".equals(toast()));
        String code = server.smsCode("13800138000");
        // Whichever of the two fixed codes differs from the issued one is typed, so this attempt
        // is wrong whatever code the server drew.
        type(confirm, R.id.phone_code, code.equals("000000") ? "111111" : "000000");
        click(confirm, R.id.determine);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A rejected code keeps the session and starts no screen.
        assertTrue(ShaogoodApplication.isLoggedIn());
        assertNull(nextStarted());

        type(confirm, R.id.phone_code, code);
        click(confirm, R.id.determine);
        waitUntil(() -> !ShaogoodApplication.isLoggedIn());
        assertFalse(server.store().users.containsKey(user.get("id").getAsString()));
        CancellationProgressActivity progress = openNext();
        TextView service = progress.findViewById(R.id.cancellation_service);
        Spanned text = (Spanned) service.getText();
        // Calls the first ClickableSpan's onClick directly, as a tap on the linked words would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(service);
        assertEquals(ServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
