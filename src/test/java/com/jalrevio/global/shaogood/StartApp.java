/*
 * Starts the app from its launcher intent and waits until the first screen is done. It then draws
 * that screen, and any dialog showing over it, into one bitmap by hand with measure, layout and
 * draw, and writes the result as a PNG. The server and the per-test resets come from
 * ServerTestBase.
 */
package com.jalrevio.global.shaogood;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: with the server stand-in running, launches the manifest's launcher activity under
 * the manifest's Application as the Android host would, lets the first screen settle and saves it
 * to target/screens/start.png. Run: mvn -B -ntp test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class isn't an Activity; setup runs
        // the activity through create to resume, and visible attaches its window.
        Activity first = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().visible().get();
        // settled: the splash has handed on, or it waits on a dialog (first launch: the consent)
        waitUntil(() -> first.isFinishing()
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        // 720 by 1280 pixels is the configured 360dp by 640dp screen at xhdpi's factor of 2.
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        draw(first.getWindow().getDecorView(), canvas, 720, 1280);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // 0x99000000 is black at alpha 0x99, about 60%, dimming the screen under the dialog.
            canvas.drawColor(0x99000000);
            View sheet = dialog.getWindow().getDecorView();
            // Measures the dialog at a fixed 640px width and at most the screen's height to learn
            // how tall it wants to be.
            sheet.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            canvas.save();
            // Centres the dialog: 40 is (720 - 640) / 2, and a measured height of 400 gives a top
            // of (1280 - 400) / 2 = 440.
            canvas.translate(40, (1280 - sheet.getMeasuredHeight()) / 2f);
            draw(sheet, canvas, 640, sheet.getMeasuredHeight());
            canvas.restore();
        }
        File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View view, Canvas canvas, int width, int height) {
        // Views drawn outside a live window get no size of their own, so each one is measured
        // exactly to the given size and laid out at the canvas origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }
}
