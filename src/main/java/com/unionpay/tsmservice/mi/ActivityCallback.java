/*
 * Relays a startActivity request to the callback that the addon stores under its current key, in
 * the table for this instance's callback type.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

public final class ActivityCallback extends ITsmActivityCallback.Stub
{
  final UPTsmAddon addon;
  private int callbackType = 1000;

  public ActivityCallback(UPTsmAddon addon)
  {
    this.addon = addon;
  }

  @Override
  public final void startActivity(String packageName, String className, int requestCode, Bundle extras)
  {
    ITsmActivityCallback callback = (ITsmActivityCallback)this.addon.getActivityCallbacks(this.callbackType).get(UPTsmAddon.getCallbackKey(this.addon));
    UPTsmAddon.forwardStartActivity(callback, packageName, className, requestCode, extras);
    // Removed after forwarding, so each stored callback serves only one request.
    this.addon.getActivityCallbacks(this.callbackType).remove(UPTsmAddon.getCallbackKey(this.addon));
  }
}
