// Stands in for the AdController ad SDK: there is no ad network here, so it only logs.
package com.mfzyzzyfnimpxdmujcwv;

import android.content.Context;
import android.util.Log;

public class AdController {
  public AdController(Context context, String appId) {
  }

  public void loadAd() {
    Log.i("AdController", "loadAd");
  }
}
