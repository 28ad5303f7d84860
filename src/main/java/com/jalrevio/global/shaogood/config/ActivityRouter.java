/*
 * Maps integer request codes to activity classes and launch flags. The maps are filled once in a
 * static block and only read afterwards. isEnabled answers whether a code may be launched.
 * createIntent builds the Intent for a code and adds a "position" extra so that codes sharing one
 * activity can be told apart.
 */
package com.jalrevio.global.shaogood.config;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.jalrevio.global.shaogood.ui.activities.CollectActivity;
import com.jalrevio.global.shaogood.ui.activities.PaymentBeforeBiddingActivity;
import com.jalrevio.global.shaogood.ui.activities.ShaoShaoLeActivity;

public class ActivityRouter {
    /**
     * Codes 3 and 4 both open PaymentBeforeBiddingActivity; only their entries in positions (0 and
     * 2) differ.
     */
    private static ArrayMap<Integer, Class> activityClasses = new ArrayMap<>();
    private static ArrayMap<Integer, Boolean> enabledFlags = new ArrayMap<>();
    private static ArrayMap<Integer, Integer> positions = new ArrayMap<>();


    static {
        activityClasses.put(1, CollectActivity.class);
        activityClasses.put(2, ShaoShaoLeActivity.class);
        activityClasses.put(3, PaymentBeforeBiddingActivity.class);
        activityClasses.put(4, PaymentBeforeBiddingActivity.class);
        enabledFlags.put(1, true);
        enabledFlags.put(2, true);
        enabledFlags.put(3, true);
        enabledFlags.put(4, true);
        positions.put(3, 0);
        positions.put(4, 2);
    }

    public static boolean isEnabled(int requestCode) {
        Boolean enabled = enabledFlags.get(requestCode);
        // A code absent from enabledFlags, such as 0 or 5, counts as disabled instead of failing
        // on unboxing null.
        return enabled == null ? false : enabled;
    }

    public static Intent createIntent(Context context, int requestCode) {
        Class activityClass = activityClasses.get(requestCode);
        if (activityClass == null) {
            // An unknown code yields null, so callers must check the result before starting an
            // activity.
            return null;
        }

        Intent intent = new Intent(context, activityClass);
        // positions.get returns an Integer, so this call resolves to the Serializable overload of
        // putExtra; codes 1 and 2 have no position and store a null extra.
        intent.putExtra("position", positions.get(requestCode));
        return intent;
    }
}
