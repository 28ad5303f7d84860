// Stands in for NotificationMessage of the JPush SDK (cn.jpush.android): a notification, with its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
