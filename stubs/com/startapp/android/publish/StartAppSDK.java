// Stands in for the StartApp SDK's StartAppSDK: there is no ad network here, so it only logs.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
  /**
   * The returnAds flag is ignored here; in the SDK it enables ads shown when users return.
   */
  public static void init(Context context, String devId, String appId, boolean returnAds) {
    Log.i("StartAppSDK", "init");
  }
}
