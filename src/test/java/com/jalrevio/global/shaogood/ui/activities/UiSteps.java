package com.jalrevio.global.shaogood.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Steps the favourites, footprint and address tests share. */
public class UiSteps {

    /**
     * A fresh LocalBroadcastManager: its static instance would otherwise carry the receivers of an
     * earlier test's screens into the next test, which then answer its broadcasts.
     */
    public static void freshBroadcasts() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Taps the view, then lets the main looper run: the bound click listeners ignore further taps
     * until a posted task lets them through again, as between a user's real taps.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, once the list is laid out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
