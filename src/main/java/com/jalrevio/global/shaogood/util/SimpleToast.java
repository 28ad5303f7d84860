/*
 * Shows short text through one reused system toast, made lazily from the application context. A
 * new message therefore replaces the text of the current toast rather than queueing another.
 * Errors are swallowed, and resource id 0 shows nothing.
 */
package com.jalrevio.global.shaogood.util;

import android.widget.Toast;

import com.jalrevio.global.shaogood.config.ShaogoodApplication;

public class SimpleToast {
    private static Toast toast;

    private static void ensureToast() {
        if (toast == null) {
            // Created with empty text so later calls only need setText. setText works here only
            // because makeText built the toast's standard layout.
            toast = Toast.makeText(ShaogoodApplication.getAppContext(), "", Toast.LENGTH_SHORT);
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
            toast.setText(text);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception exception) {
        }
    }

    private static void showResourceWithDuration(int textRes, int duration) {
        if (textRes == 0) {
            return;
        }

        try {
            ensureToast();

            toast.setText(textRes);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception exception) {
        }
    }
}
