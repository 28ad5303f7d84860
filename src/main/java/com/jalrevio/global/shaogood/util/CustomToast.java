/*
 * Shows short messages in one app-wide toast that uses a custom layout centered on screen. The
 * toast and its text view are built lazily from the application context on first use and then
 * reused. Each call therefore changes the text and duration of the same toast instead of stacking
 * new ones. Failures while building or showing are swallowed.
 */
package com.jalrevio.global.shaogood.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;

public class CustomToast {

    /**
     * Holds the shared toast. textView points into its layout, so ensureToast sets both together
     * and neither is ever replaced alone.
     */
    private static Toast toast;
    private static TextView textView;

    private static void ensureToast() {
        if (toast == null) {
            // The layout is inflated without a parent, so the root's layout params are not applied
            // and the toast window sizes it.
            View customView = LayoutInflater.from(ShaogoodApplication.getAppContext()).inflate(R.layout.toast_login, null);
            textView = customView.findViewById(R.id.toast_text);
            toast = new Toast(ShaogoodApplication.getAppContext());
            toast.setView(customView);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    public static void show(CharSequence text) {
        showWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showResource(int textRes) {
        showResourceWithDuration(textRes, Toast.LENGTH_SHORT);
    }

    private static void showWithDuration(CharSequence text, int duration) {
        try {
            ensureToast();
            textView.setText(text);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception exception) {
        }
    }

    private static void showResourceWithDuration(int textRes, int duration) {
        // 0 is never a valid resource id, so it is treated as no message and nothing is shown.
        if (textRes == 0) {
            return;
        }

        try {
            ensureToast();

            textView.setText(textRes);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception exception) {
        }
    }
}
