/*
 * Covers editing the signed-in user's profile and submitting real-name authentication, each driven
 * through the screens with pictures supplied by the base class's pickPicture. Results are checked
 * on both sides: in the server store's user object and uploaded files, and in
 * ShaogoodApplication.currentUser. Uploaded files are looked up by stripping ShaogoodServer.FILES
 * from the stored path. The app's copy is expected to hold the server origin joined to that same
 * path. The authentication test also shows that a submit with one photo is refused with a toast
 * and stores nothing, and that a screen opened later shows the stored values as hints.
 */
package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.ui.activities.AuthenticationActivity;
import com.jalrevio.global.shaogood.ui.activities.PersonalCenterActivity;
import com.jalrevio.global.shaogood.ui.activities.PersonalInformationActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AccountTestBase {

    @Test
    public void editProfileSavesTheFieldsAndThePortraitFile() throws Exception {
        JsonObject user = signIn();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        click(centre, R.id.personal_information);
        PersonalInformationActivity info = openNext();
        // The account number is masked: of the 11 digits only the first three and the last four
        // stay, with four asterisks between.
        assertEquals("138****8000", text(info, R.id.account_number));

        type(info, R.id.username_et, "小买家");
        click(info, R.id.woman);
        click(info, R.id.birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is shown as 05 once confirmed.
        picker.updateDate(1990, 4, 6);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the posted callbacks so the chosen date reaches the text view before it is read.
        idle();
        assertEquals("1990-05-06", text(info, R.id.birth_tv));
        click(info, R.id.modify_portrait);
        // A short known byte string is enough, since the check compares the uploaded file byte for
        // byte.
        byte[] photo = "portrait-photo".getBytes(StandardCharsets.UTF_8);
        pickPicture(photo);

        click(info, R.id.toolbar_menu_tv);
        // Saving is asynchronous, and the success toast marks the point after which the store
        // holds the new fields.
        waitUntil(() -> "保存成功".equals(toast()));
        assertEquals("小买家", user.get("w_nickname").getAsString());
        // Choosing woman is stored as sex code 2.
        assertEquals("2", user.get("w_sex").getAsString());
        assertEquals("1990-05-06", user.get("w_born").getAsString());
        String path = user.get("w_photo").getAsString();
        // The stored photo path starts with ShaogoodServer.FILES, and the rest is the key under
        // which the store keeps the file bytes.
        assertArrayEquals(photo, server.store().files.get(path.substring(ShaogoodServer.FILES.length())));
        // The app keeps an absolute address: the server origin followed by the same relative path.
        assertEquals(server.origin() + path, ShaogoodApplication.currentUser.getPortrait());
        assertEquals("小买家", ShaogoodApplication.currentUser.getName());
    }

    @Test
    public void realNameAuthenticationTakesBothPhotosOrNeitherAndShowsOnTheNextOpen() throws Exception {
        JsonObject user = signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, open).setup().get();
        type(auth, R.id.real_name, "张三");
        type(auth, R.id.id_number, "11010519491231002X");
        type(auth, R.id.phone_number, "13800138000");
        click(auth, R.id.id_card_photo_back);
        byte[] back = "back-photo".getBytes(StandardCharsets.UTF_8);
        pickPicture(back);

        click(auth, R.id.toolbar_menu_tv);
        // With only the back photo picked, the submit is refused with a toast and no auth object
        // is written to the user.
        assertEquals(auth.getString(R.string.please_upload_id_card_photo), toast());
        assertFalse(user.has("auth"));

        click(auth, R.id.id_card_photo_front);
        byte[] front = "front-photo".getBytes(StandardCharsets.UTF_8);
        pickPicture(front);
        click(auth, R.id.toolbar_menu_tv);
        // Only a complete submit finishes the screen, so the test waits for that before reading
        // the toast and the store.
        waitUntil(auth::isFinishing);
        assertEquals("认证信息已提交", toast());
        JsonObject stored = user.getAsJsonObject("auth");
        assertEquals("张三", stored.get("name").getAsString());
        assertArrayEquals(front, server.store().files.get(stored.get("front").getAsString().substring(ShaogoodServer.FILES.length())));
        assertArrayEquals(back, server.store().files.get(stored.get("back").getAsString().substring(ShaogoodServer.FILES.length())));
        assertEquals(server.origin() + stored.get("front").getAsString(), ShaogoodApplication.currentUser.getIdCardFront());

        // A second screen built from the same intent shows the stored details as hints: the name,
        // an id number checked only by its last four characters, and the masked phone.
        AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class, open).setup().get();
        assertEquals("张三", ((EditText) again.findViewById(R.id.real_name)).getHint().toString());
        assertTrue(((EditText) again.findViewById(R.id.id_number)).getHint().toString().endsWith("002X"));
        assertEquals("138****8000", ((EditText) again.findViewById(R.id.phone_number)).getHint().toString());
    }
}
