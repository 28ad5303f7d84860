/*
 * Turns a push payload into navigation and then closes itself. onCreate reads the JSON string
 * extra "extras". handlePushExtras copies every top-level key into a Bundle and reads
 * app_jump_type, then decides whether the user needs to log in, possibly after trying a quick-auth
 * login with the stored user id and token. startTargetActivity asks ActivityRouter for the
 * destination intent, places MainActivity beneath it when MainActivity is not running, and opens
 * either the destination or LoginActivity.
 */
package com.jalrevio.global.shaogood.ui.activities.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.config.ActivityRouter;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.storage.ConfigStore;
import com.jalrevio.global.shaogood.ui.activities.LoginActivity;
import com.jalrevio.global.shaogood.ui.activities.MainActivity;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pushExtras = getIntent().getStringExtra("extras");

        // An absent or empty payload leaves nothing to route, so the activity closes at once.
        if (!TextUtils.isEmpty(pushExtras)) {
            handlePushExtras(pushExtras);
        } else {
            finish();
        }
    }

    private void handlePushExtras(final String pushExtras) {
        final Bundle extras = new Bundle();
        // The value stays -1 only if parsing fails before optInt runs. optInt itself returns 0
        // when the key is missing or not numeric.
        int jumpType = -1;

        try {
            JSONObject jsonObject = new JSONObject(pushExtras);
            jumpType = jsonObject.optInt("app_jump_type");

            // getString turns each value into its string form, so a numeric app_jump_type of 3 is
            // stored as "3". A parse error partway through keeps the keys copied so far.
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                extras.putString(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The login decision applies only when ActivityRouter.isEnabled is true for the jump type
        // and no user is logged in. Otherwise the destination opens directly.
        if (ActivityRouter.isEnabled(jumpType) && !ShaogoodApplication.isLoggedIn()) {
            if (!TextUtils.isEmpty(ConfigStore.getInstance().getUserToken())) {
                UserApi.getInstance().loginByQuickAuth(ConfigStore.getInstance().getUserId(), ConfigStore.getInstance().getUserToken(), new ValueCallback<LoginEntity>() {
                    @Override
                    public void onValue(LoginEntity info) {
                        // The jump type is parsed again from the Bundle because the local jumpType
                        // is reassigned, so it is not effectively final and cannot be captured
                        // here. A null result or null data counts as a failed login.
                        startTargetActivity(MoneyUtils.parseInt(extras.getString("app_jump_type")), info == null || info.getData() == null, extras);
                    }
                });
            } else {
                // No stored token means no quick login is possible, so the login screen is used.
                startTargetActivity(jumpType, true, extras);
            }
        } else {
            startTargetActivity(jumpType, false, extras);
        }
    }

    private void startTargetActivity(int jumpType, boolean needLogin, Bundle extras) {
        Intent targetIntent = ActivityRouter.createIntent(this, jumpType);

        // With no intent for this jump type nothing is opened, but the activity still finishes
        // below.
        if (targetIntent != null) {
            targetIntent.putExtras(extras);
            List<Intent> intents = new ArrayList<>();

            // MainActivity goes first in the stack, so pressing Back from the destination lands
            // inside the app.
            if (!UiUtils.isMainActivityRunning(this)) {
                intents.add(new Intent(this, MainActivity.class));
            }

            if (needLogin) {
                // When login is needed the destination is not started. LoginActivity receives its
                // extras and its class name instead.
                Intent finalIntent = new Intent(this, LoginActivity.class);

                if (targetIntent.getExtras() != null) {
                    //noinspection ConstantConditions
                    finalIntent.putExtras(targetIntent.getExtras());
                }

                if (targetIntent.getComponent() != null) {
                    finalIntent.putExtra("targetClass", targetIntent.getComponent().getClassName());
                }

                intents.add(finalIntent);
            } else {
                intents.add(targetIntent);
            }

            // startActivities launches the list as one back stack, with the last intent on top.
            startActivities(intents.toArray(new Intent[intents.size()]));
        }

        // The activity finishes on every path, so it never stays in the back stack.
        finish();
    }

}
