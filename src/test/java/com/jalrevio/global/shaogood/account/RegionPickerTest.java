package com.jalrevio.global.shaogood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.ui.activities.address.AddAddressActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RegionPickerTest extends AccountTestBase {

    /** Lets the tab strip settle (it selects new tabs 100 ms on) and taps a row (it ignores taps closer than 200 ms). */
    private static void choose(RecyclerView list, int position) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(250);
        clickItem(list, position);
    }

    @Test
    public void regionIsPickedProvinceCityArea() throws Exception {
        signIn();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)).setup().get();
        click(add, R.id.address_region);
        Dialog picker = dialogWith(R.id.tab_layout);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // mainland, hot-city title, 6 hot cities, region title, then the provinces: 广东省 is the second
        choose(list, 10);
        choose(list, 2);
        choose(list, 1);
        assertEquals("广东省\t广州市\t天河区", text(add, R.id.address_region));
        assertFalse(picker.isShowing());
    }

    @Test
    public void hotCityGoesStraightToItsAreas() throws Exception {
        signIn();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)).setup().get();
        click(add, R.id.address_region);
        RecyclerView list = dialogWith(R.id.tab_layout).findViewById(R.id.recycler_view);
        // the third hot city, 广州, then its second area
        choose(list, 4);
        choose(list, 2);
        assertEquals("广东省\t广州市\t越秀区", text(add, R.id.address_region));
    }
}
