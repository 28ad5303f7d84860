// Stands in for AllPayEngine of the AllPayX payment SDK (com.allpayx.sdk), which no usable registry serves. No
// payment is made: every pay() answers "cancel" unless a test has set the next answer with setNextResult.
package com.allpayx.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * The answer reaches the paying activity's onActivityResult(100, 200, data) on the main thread, with the
 * JSON {"state": ..., "errorDetail": ...} in the extra "pay_result".
 */
public class AllPayEngine {
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 200;

    private static String nextState;
    private static String nextErrorDetail;

    /** For tests only: the next pay() answers with this state ("success", "fail" or "cancel"), then "cancel" again. */
    public static void setNextResult(String state, String errorDetail) {
        nextState = state;
        nextErrorDetail = errorDetail;
    }

    public static void pay(final Activity activity, String tn, boolean showResult) {
        final Intent data = new Intent();
        try {
            data.putExtra("pay_result", new JSONObject()
                    .put("state", nextState != null ? nextState : "cancel")
                    .put("errorDetail", nextErrorDetail != null ? nextErrorDetail : "").toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        nextState = null;
        nextErrorDetail = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, RESULT_CODE, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
