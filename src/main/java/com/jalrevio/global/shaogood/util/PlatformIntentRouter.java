/*
 * Starts the given intent, first pointing it at GoodsListActivity when its "platform" extra is "0"
 * or "5". Any other value starts the intent unchanged.
 */
package com.jalrevio.global.shaogood.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jalrevio.global.shaogood.ui.activities.GoodsListActivity;

public class PlatformIntentRouter {
    public static void routeIntent(Context context, Intent intent){
        String plantform = intent.getStringExtra("platform");
        // A switch on a String throws NullPointerException when the intent has no "platform"
        // extra.
        switch (plantform){
            case "0":
                intent.setComponent(new ComponentName(context,
                        GoodsListActivity.class.getName()));
                break;
            case "5":
                intent.setComponent(new ComponentName(context,
                        GoodsListActivity.class.getName()));
                break;
        }
        context.startActivity(intent);
    }
}
