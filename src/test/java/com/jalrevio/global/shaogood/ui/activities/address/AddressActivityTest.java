/*
 * Drives the address screens end to end against the test server from ServerTestBase: each test
 * signs in, opens AddressActivity and walks through the add and edit form, the region sheet, the
 * ID choice and the ID photo screen, then checks both what the screens show and what the server's
 * store holds. A child screen is built by start from the intent its parent last fired, and its
 * result goes back only when returnResult is called, so a test must call them in the order the
 * screens would open and close. Anything that waits on a server reply is polled with waitUntil,
 * and the store is read and changed only under its own lock.
 */
package com.jalrevio.global.shaogood.ui.activities.address;

import static com.jalrevio.global.shaogood.ui.activities.UiSteps.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveria.selectpicture.SelectPicturesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.AddressApi;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.ui.activities.UiSteps;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressActivityTest extends ServerTestBase {

    /**
     * Copies the signed-in user's stored address list while holding the store's lock, so the
     * assertions read a snapshot that the server cannot change halfway through a check.
     */
    JsonArray stored() {
        synchronized (server.store()) {
            return server.store().list("addresses", ShaogoodApplication.currentUser.getId()).deepCopy();
        }
    }

    /**
     * Fails if the parent started nothing, because getComponent is then called on a null intent,
     * or if it started another class. The child is built from that same intent so that the extras
     * the parent sent reach it, and returnResult depends on this.
     */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void returnResult(Activity parent, Activity child) {
        // The child's own intent is passed as the request because start built the child from the
        // intent the parent fired, which lets the parent's shadow match the result to that
        // request; children not built by start would not match.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types into the form's fields: name, mobile, detail, postal. */
    static void fill(AddAddressActivity form, String name, String mobile, String detail, String postal) {
        ((EditText) form.findViewById(R.id.address_name)).setText(name);
        ((EditText) form.findViewById(R.id.address_mobile_phone)).setText(mobile);
        ((EditText) form.findViewById(R.id.address_detailed)).setText(detail);
        ((EditText) form.findViewById(R.id.address_postal)).setText(postal);
    }

    /** Picks province, city and area in the region sheet. */
    static void pickRegion(AddAddressActivity form, String... names) throws InterruptedException {
        // Tapping the region field shows the sheet as the latest dialog; the one RecyclerView in
        // it is refilled with the next level after each pick, so the same rows reference serves
        // all the names.
        click(form.findViewById(R.id.address_region));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.recycler_view);
        for (String name : names) {
            // each level's list comes with its tab a moment later; the rows take one tap per 200 ms
            waitUntil(() -> regionRow(rows, name) != null);
            // A real sleep rather than an idle looper, so that the 200 ms gap between accepted
            // taps has passed, with some margin, before the next tap.
            Thread.sleep(250);
            click(regionRow(rows, name));
        }
    }

    static View regionRow(RecyclerView rows, String name) {
        // Each position is laid out through UiSteps.row before it is read, and rows without a name
        // view are skipped; null means the level has not loaded yet, which keeps the waitUntil
        // above polling.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = UiSteps.row(rows, i);
            if (row.findViewById(R.id.name) != null && text(row, R.id.name).equals(name)) return row;
        }
        return null;
    }

    /**
     * Waits for the form to finish, which the tests show happens only once the server accepts the
     * save; a refused save would leave this waiting until waitUntil gives up, so the refusal test
     * taps the toolbar directly instead.
     */
    static void save(AddAddressActivity form) {
        click(form.findViewById(R.id.toolbar_menu_tv));
        waitUntil(form::isFinishing);
    }

    static AddressActivity open(Intent intent) {
        // Setup only starts the first load, so the wait below holds until its reply has been
        // handled: either the list or the empty image is visible and the screen is not finishing.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        waitUntil(() -> list.findViewById(R.id.refresh_layout) != null && !list.isFinishing()
                && (list(list).getVisibility() == View.VISIBLE || list.findViewById(R.id.empty_img).getVisibility() == View.VISIBLE));
        return list;
    }

    /**
     * Saves an address through AddressApi directly rather than through the form, with the region
     * tab-separated in the same way the form fills it in; the reply callback fills the reference,
     * and the wait holds until any reply arrives, success or not.
     */
    void addAddress(String name) {
        AtomicReference<BasicsEntity> reply = new AtomicReference<>();
        AddressApi.getInstance().saveAddress(ShaogoodApplication.currentUser.getId(), null, name, "13900001111",
                "广东省\t广州市\t天河区", "体育西路1号", "510000", "", null, null, null, reply::set);
        waitUntil(() -> reply.get() != null);
    }

    /**
     * A solid 67 by 40 image, so its middle pixel has the same colour however the view scales it,
     * and the encoded bytes can be compared exactly with the file the server stores.
     */
    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(67, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 67; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Picks a photo for the slot through the picture chooser: the gallery hands back a file, the
     * crop screen writes photo to the output the chooser asks for.
     */
    static void pickPhoto(Activity screen, int slot, byte[] photo) throws IOException {
        click(screen.findViewById(slot));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_pictures));
        SelectPicturesActivity chooser = start(screen, SelectPicturesActivity.class);
        // The file name includes the slot id so that the front and back pictures do not overwrite
        // each other.
        File picked = new File(chooser.getExternalCacheDir(), "gallery-" + slot + ".png");
        write(picked, photo);
        Intent gallery = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Stands in for the gallery: the chooser gets RESULT_OK with the picked file's Uri as its
        // data.
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // The chooser names the crop output in EXTRA_OUTPUT; the photo is written there so that
        // the bytes the chooser reads back, and later uploads, are exactly the photo's bytes.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), photo);
        // The crop result carries no data, so the chooser must take the picture from the output
        // file; the next line checks that it then finishes.
        shadowOf(chooser).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(chooser.isFinishing());
    }

    static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** The colour in the middle of the picture the view shows, once it has loaded. */
    static int shownColour(ImageView view) {
        // Polls until the loaded picture is in place; no drawable or a drawable of another kind
        // keeps it waiting.
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The middle pixel, for example (33, 20) on a bitmap the source's 67 by 40 size, sits well
        // inside the solid colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void addressesAreAddedWithTheRegionPickerListedAndEdited() throws Exception {
        // With no addresses yet, the first load ends on the empty image, and its button opens the
        // add form.
        signIn();
        AddressActivity list = open(new Intent());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_img).getVisibility());

        click(list.findViewById(R.id.empty_btn));
        AddAddressActivity form = start(list, AddAddressActivity.class);
        fill(form, "李雷", "13912345678", "体育西路100号", "510620");
        // Saving with the region still empty shows this toast and leaves the form open, so
        // pickRegion can run afterwards.
        click(form.findViewById(R.id.toolbar_menu_tv));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        pickRegion(form, "广东省", "广州市", "天河区");
        // The region field holds the three picked names joined with tabs, the same format
        // addAddress sends.
        assertEquals("广东省\t广州市\t天河区", text(form.findViewById(android.R.id.content), R.id.address_region));
        save(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // the list hears of the save and reloads
        waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
        View row = UiSteps.row(list(list), 0);
        assertEquals("李雷", text(row, R.id.user_name));
        // Only the first three and last four digits of the mobile number are shown.
        assertEquals("139****5678", text(row, R.id.user_mobile_phone));
        assertEquals("广东省\t广州市\t天河区 体育西路100号", text(row, R.id.user_address));
        // The only address is shown as the default.
        assertTrue(((CheckBox) row.findViewById(R.id.default_check)).isChecked());
        // The id is kept to prove below that editing updates this address instead of adding a new
        // one.
        String id = stored().get(0).getAsJsonObject().get("id").getAsString();

        // edit: the form comes filled in and updates the same address
        click(row.findViewById(R.id.modify));
        AddAddressActivity edit = start(list, AddAddressActivity.class);
        // The edit form opens already filled from the row, as the postal code shows.
        assertEquals("510620", ((EditText) edit.findViewById(R.id.address_postal)).getText().toString());
        ((EditText) edit.findViewById(R.id.address_name)).setText("韩梅梅");
        save(edit);
        waitUntil(() -> text(UiSteps.row(list(list), 0), R.id.user_name).equals("韩梅梅"));
        // Still a single stored address, with the same id and the new name.
        assertEquals(1, stored().size());
        assertEquals(id, stored().get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("韩梅梅", stored().get(0).getAsJsonObject().get("w_name").getAsString());
    }

    @Test
    public void setDefaultAndDeleteReachTheirOwnEndpointsAndSelectModeReturnsTheRow() {
        signIn();
        addAddress("甲");
        addAddress("乙");
        AddressActivity list = open(new Intent());
        // Two addresses plus the extra item give three.
        waitUntil(() -> list(list).getAdapter().getItemCount() == 3);

        // The checkbox_click view of the second row asks the server to make that address the
        // default; the server clears the flag on the other, as the stored values below show.
        click(UiSteps.row(list(list), 1).findViewById(R.id.checkbox_click));
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, stored().size());
        assertEquals("0", stored().get(0).getAsJsonObject().get("if_default").getAsString());
        assertEquals("1", stored().get(1).getAsJsonObject().get("if_default").getAsString());
        assertFalse(((CheckBox) UiSteps.row(list(list), 0).findViewById(R.id.default_check)).isChecked());
        assertTrue(((CheckBox) UiSteps.row(list(list), 1).findViewById(R.id.default_check)).isChecked());

        // deleting the default: the other address becomes the default; order screens hear which id went
        String deleted = stored().get(1).getAsJsonObject().get("id").getAsString();
        AtomicReference<String> heard = new AtomicReference<>();
        // The receiver is registered before the delete so that the broadcast naming the removed id
        // cannot be missed.
        LocalBroadcastManager.getInstance(list).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.set(intent.getStringExtra("addressId"));
            }
        }, new IntentFilter("DELETE_ADDRESS_SUCCESS"));
        click(UiSteps.row(list(list), 1).findViewById(R.id.delete));
        waitUntil(() -> deleted.equals(heard.get()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().size());
        assertEquals("甲", stored().get(0).getAsJsonObject().get("w_name").getAsString());
        // With the default deleted, the one remaining address is marked as the default in the
        // store, and the list reloads to show it checked.
        assertEquals("1", stored().get(0).getAsJsonObject().get("if_default").getAsString());
        waitUntil(() -> ((CheckBox) UiSteps.row(list(list), 0).findViewById(R.id.default_check)).isChecked());

        // opened by the order form to choose an address: a row is handed back
        AddressActivity select = open(new Intent().putExtra("type", "SELECT"));
        click(UiSteps.row(list(select), 0));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(shadowOf(select).getResultIntent().getStringExtra("jsonData").contains("\"w_name\":\"甲\""));
    }

    @Test
    public void idPhotosArePickedUploadedWithTheAddressAndShownInTheirOwnSlots() throws Exception {
        JsonObject user = signIn();
        // Both permissions are granted beforehand so that picking a photo goes ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Two different colours, so each slot can be told apart in the stored files and on screen.
        byte[] front = png(0xCC2222);
        byte[] back = png(0x2244CC);
        AddressActivity list = open(new Intent());
        click(list.findViewById(R.id.empty_btn));
        AddAddressActivity form = start(list, AddAddressActivity.class);
        fill(form, "王五", "13700001111", "中山路8号", "100000");
        pickRegion(form, "北京市", "北京市", "海淀区");

        // no ID on record: the ID choice goes straight on to the photos screen
        click(form.findViewById(R.id.address_user_id));
        AddressSelectIdActivity choice = start(form, AddressSelectIdActivity.class);
        // With no ID on record the name view is hidden, and the choice screen starts the photo
        // screen straight away.
        assertEquals(View.GONE, choice.findViewById(R.id.user_name).getVisibility());
        AddAddressBindIDActivity photos = start(choice, AddAddressBindIDActivity.class);
        // Saving before any photo is picked shows this toast.
        click(photos.findViewById(R.id.toolbar_menu_tv));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(photos, R.id.id_card_photo_front, front);
        pickPhoto(photos, R.id.id_card_photo_back, back);
        click(photos.findViewById(R.id.toolbar_menu_tv));
        assertTrue(photos.isFinishing());
        // The results go back up the chain: the photo screen to the choice screen, which then
        // finishes, and the choice screen to the form.
        returnResult(choice, photos);
        assertTrue(choice.isFinishing());
        returnResult(form, choice);
        save(form);

        JsonObject idcard = stored().get(0).getAsJsonObject().getAsJsonObject("idcard");
        // The stored picture paths start with /files/; with that prefix removed they are keys into
        // the server's uploaded files, and the bytes must equal the picked photo byte for byte.
        assertArrayEquals(front, server.store().files.get(idcard.get("front").getAsString().substring("/files/".length())));
        assertArrayEquals(back, server.store().files.get(idcard.get("back").getAsString().substring("/files/".length())));

        // editing it while no ID is on record: the photos screen it goes straight on to shows the address's photos
        waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
        click(UiSteps.row(list(list), 0).findViewById(R.id.modify));
        AddAddressActivity again = start(list, AddAddressActivity.class);
        click(again.findViewById(R.id.address_user_id));
        // The edit form's ID choice again goes straight on to the photo screen, because no ID is
        // on record yet.
        AddAddressBindIDActivity direct = start(start(again, AddressSelectIdActivity.class), AddAddressBindIDActivity.class);
        assertEquals(Color.rgb(0xCC, 0x22, 0x22), shownColour(direct.findViewById(R.id.id_card_photo_front)));

        // with a real-name ID on record the choice offers it; "add" reopens the photos of the address being edited
        JsonObject auth = new JsonObject();
        auth.addProperty("name", "王五");
        auth.addProperty("num", "110101199003071234");
        auth.addProperty("front", idcard.get("front").getAsString());
        auth.addProperty("back", idcard.get("back").getAsString());
        // The user object is changed under the store's lock so that the server sees the ID on
        // record, and currentUser is updated too so that the choice screen offers it.
        synchronized (server.store()) {
            user.add("auth", auth);
        }
        ShaogoodApplication.currentUser.setIdCardName("王五");
        ShaogoodApplication.currentUser.setIdCardNumber("110101199003071234");
        waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
        click(UiSteps.row(list(list), 0).findViewById(R.id.modify));
        AddAddressActivity edit = start(list, AddAddressActivity.class);
        click(edit.findViewById(R.id.address_user_id));
        AddressSelectIdActivity known = start(edit, AddressSelectIdActivity.class);
        // Only the first three and last four characters of the ID number are shown.
        assertEquals("110***********1234", text(known.findViewById(android.R.id.content), R.id.user_id_number));
        click(known.findViewById(R.id.add_address));
        AddAddressBindIDActivity shown = start(known, AddAddressBindIDActivity.class);
        assertEquals(Color.rgb(0xCC, 0x22, 0x22), shownColour(shown.findViewById(R.id.id_card_photo_front)));
        assertEquals(Color.rgb(0x22, 0x44, 0xCC), shownColour(shown.findViewById(R.id.id_card_photo_back)));
        // choosing the ID on record: the address is saved with it
        click(known.findViewById(R.id.item_bg));
        // Choosing the ID on record returns auth "1"; once the form gets it back, the saved
        // address carries that ID number.
        assertEquals("1", shadowOf(known).getResultIntent().getStringExtra("auth"));
        returnResult(edit, known);
        save(edit);
        assertEquals("110101199003071234", stored().get(0).getAsJsonObject().get("w_idcard_num").getAsString());
    }

    @Test
    public void refusedRequestsShowTheServersMessage() {
        signIn();
        addAddress("丙");
        AddressActivity list = open(new Intent());
        waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
        click(UiSteps.row(list(list), 0).findViewById(R.id.modify));
        AddAddressActivity edit = start(list, AddAddressActivity.class);
        // meanwhile the address is deleted elsewhere: the save is refused and the form stays open
        synchronized (server.store()) {
            // Clearing every list removes the address being edited, just as if it had been deleted
            // elsewhere.
            server.store().lists.clear();
        }
        // Tapped directly instead of through save, since a refused save never finishes the form.
        click(edit.findViewById(R.id.toolbar_menu_tv));
        waitUntil(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        click(UiSteps.row(list(list), 0).findViewById(R.id.delete));
        // The delete from the stale list is refused with the same message as a second toast, and
        // the row stays because the list is not reloaded.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(list).getAdapter().getItemCount());
        // Only a refresh reloads the list from the server, which now shows the empty image.
        list.onRefresh();
        waitUntil(() -> list.findViewById(R.id.empty_img).getVisibility() == View.VISIBLE);
    }
}
