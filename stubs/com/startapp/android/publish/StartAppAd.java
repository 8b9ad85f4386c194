// Stands in for the StartApp SDK's StartAppAd: there is no ad network here, so each call only logs.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
  private static final String TAG = "StartAppAd";

  public StartAppAd(Context context) {
  }

  public static void init(Activity activity, String devId, String appId) {
    Log.i(TAG, "init");
  }

  public static void showSlider(Activity activity) {
    Log.i(TAG, "showSlider");
  }

  /**
   * The SDK's showAd displays the loaded interstitial; nothing appears here.
   */
  public void showAd() {
    Log.i(TAG, "showAd");
  }

  public void loadAd() {
    Log.i(TAG, "loadAd");
  }

  /**
   * StartApp's onBackPressed shows an exit ad before the activity closes; here nothing is shown.
   */
  public void onBackPressed() {
    Log.i(TAG, "onBackPressed");
  }
}
