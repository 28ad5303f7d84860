// Stands in for JPushMessage of the JPush SDK (cn.jpush.android): the result of a tag operation. Nothing here
// delivers one, since the push service is not rebuilt.
package cn.jpush.android.api;

public class JPushMessage {
}
