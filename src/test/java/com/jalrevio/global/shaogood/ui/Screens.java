package com.jalrevio.global.shaogood.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevio.global.shaogood.ServerTestBase;

import java.time.Duration;

/** Small helpers of the screen tests. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper a frame on, so layout passes and debounced clicks come due. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The view of a list row, once laid out. */
    public static View row(RecyclerView list, int position) {
        ServerTestBase.waitUntil(() -> {
            frame();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view and checks it started the activity; returns the intent. */
    public static Intent tap(Activity from, View view, Class<?> opens) {
        frame();
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
