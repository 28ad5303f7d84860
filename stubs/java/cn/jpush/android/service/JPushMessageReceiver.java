// Stands in for JPushMessageReceiver of the JPush SDK (cn.jpush.android), which no usable registry serves: a
// receiver that turns the broadcasts named in JPushInterface into its callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals(JPushInterface.ACTION_NOTIFICATION_OPENED) || action.equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (action.equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
                onNotifyMessageOpened(context, message);
            } else {
                onNotifyMessageArrived(context, message);
            }
        } else if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            // Only an empty CustomMessage is handed on, so nothing the intent carries reaches
            // onMessage, whereas the SDK's custom message holds the message content and its
            // extras.
            onMessage(context, new CustomMessage());
        } else if (action.equals(JPushInterface.ACTION_CONNECTION_CHANGE)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /**
     * Nothing here ever calls this, so setTags never reports a result, unlike the SDK, which
     * delivers tag results to this callback.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
