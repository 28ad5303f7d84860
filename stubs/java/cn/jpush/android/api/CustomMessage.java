// Stands in for CustomMessage of the JPush SDK (cn.jpush.android): a custom (non-notification) message.
package cn.jpush.android.api;

public class CustomMessage {
}
