package com.jalrevio.global.shaogood.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.server.OrderRoutes;
import com.jalrevio.global.shaogood.storage.ConfigStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the order, case and money tests: a signed-in user with orders and an address in the stand-in. */
abstract class OrderTestBase extends ServerTestBase {
    protected JsonObject user;

    /** Signs a user in, as ServerTestBase.signIn does, whose record carries the given fields (e.g. "coin", "pay_password"). */
    protected JsonObject signInWith(String... fields) {
        user = server.store().addUser("bidder@example.com", "13900139000", "secret1");
        for (int i = 0; i < fields.length; i += 2) {
            user.addProperty(fields[i], fields[i + 1]);
        }
        ConfigStore.getInstance().setUserId(uid());
        ConfigStore.getInstance().setUserToken(user.get("token").getAsString());
        UserApi.getInstance().loginByQuickAuth(uid(), user.get("token").getAsString(), value -> {
        });
        waitUntil(ShaogoodApplication::isLoggedIn);
        return user;
    }

    protected String uid() {
        return user.get("id").getAsString();
    }

    /** An order of the user on the seed Yahoo ("0") or eBay ("5") item, moved on to stage. */
    protected JsonObject order(String platform, String kind, String stage) {
        JsonObject order = OrderRoutes.newOrder(server, uid(), platform, "0".equals(platform) ? "x100000001" : "200000000002",
                kind, "1", "0".equals(platform) ? "8000" : "150", "", "1", "", "", "0".equals(platform) ? "11" : "");
        return "auction".equals(stage) ? order : OrderRoutes.moveTo(server.store(), uid(), order.get("id").getAsString(), stage);
    }

    protected JsonObject address(String name, String isDefault) {
        JsonObject address = new JsonObject();
        address.addProperty("id", server.store().nextId());
        address.addProperty("w_name", name);
        address.addProperty("w_mobile", "13700137000");
        address.addProperty("w_address", "上海市浦东新区");
        address.addProperty("w_address_detail", "世纪大道1号");
        address.addProperty("if_default", isDefault);
        server.store().list("addresses", uid()).add(address);
        return address;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** The list of the ViewPager page at index, once its first reply is in. */
    protected static RecyclerView page(FragmentActivity activity, int index) {
        Fragment fragment = pageFragment(activity, index);
        RecyclerView list = fragment.getView().findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 || fragment.getView().findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        return list;
    }

    protected static Fragment pageFragment(FragmentActivity activity, int index) {
        return ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(index);
    }

    /** The view with id on the page's own bar, not in its rows (rows have checkboxes of the same id). */
    protected static View bar(FragmentActivity activity, int index, int id) {
        android.view.ViewGroup root = (android.view.ViewGroup) pageFragment(activity, index).getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        return null;
    }

    /** Lays out the list and returns its row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks view, then lets the main looper run what the click posted (ButterKnife takes one click a frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The newest dialog on screen that holds a view with id (a list's loading spinner may open after it), or null. */
    protected static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Clicks the view with id in the newest dialog that has one. */
    protected static void clickInDialog(int id) {
        click(dialogWith(id).findViewById(id));
    }

    /** The latest toast's text, plain or in the app's custom toast view; null before any. */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        TextView custom = view == null ? null : view.findViewById(R.id.toast_text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
