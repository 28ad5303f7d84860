/*
 * Routes handler messages by code: 0 and 1 each run a static addon routine and report the message
 * as handled; any other code returns false, leaving it to the Handler.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class UPTsmAddon$1
  implements Handler.Callback
{
  UPTsmAddon$1(UPTsmAddon addon)
  {
  }

  @Override
  public final synchronized boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      UPTsmAddon.onFirstMessage();
      return true;
    case 1:
      UPTsmAddon.onSecondMessage();
      return true;
    default:
      return false;
    }
  }
}
