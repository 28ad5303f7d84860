/*
 * Handles push SDK callbacks. Only the opened-notification and connected callbacks add work of
 * their own; the others just pass to the superclass. Opening a notification forwards its extras to
 * PushHandleActivity. Each connect event logs the registration ID and sets the push tags from the
 * current locale code.
 */
package com.jalrevio.global.shaogood.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jalrevio.global.shaogood.util.JPushTagHelper;
import com.jalrevio.global.shaogood.util.Logger;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.ui.activities.push.PushHandleActivity;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Intent intent = new Intent(context, PushHandleActivity.class);
        // The notification's extras string goes under the key "extras", and the receiving activity
        // must read that same key.
        intent.putExtra("extras", notificationMessage.notificationExtras);
        // A receiver's Context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Logger.logInfo("JPush onConnected " + b + " RegistrationID = " + JPushInterface.getRegistrationID(context));
        // Tags are set again on every connect event, so push targeting follows whatever locale
        // code is current at that moment.
        JPushTagHelper.setTags(UiUtils.getLocaleCode());
    }
}
