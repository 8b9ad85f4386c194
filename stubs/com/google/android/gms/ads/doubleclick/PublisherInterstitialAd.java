// Stands in for the Google Mobile Ads SDK's PublisherInterstitialAd: there is no ad network here. Like the real
// one, it reports itself loaded to its listener on the main looper after loadAd; show() only logs.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
  private AdListener listener;
  private boolean loaded;

  public PublisherInterstitialAd(Context context) {
  }

  /**
   * The ID is ignored here; the SDK keeps it, and its loadAd throws IllegalStateException when
   * none was set.
   */
  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(PublisherAdRequest request) {
    Log.i("PublisherInterstitialAd", "loadAd");
    // Loading here always succeeds with no network wait, whereas the SDK can report
    // onAdFailedToLoad instead.
    new Handler(Looper.getMainLooper()).post(() -> {
      loaded = true;
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * loaded stays true after this, while the SDK shows the ad full screen and needs a new load
   * before it can show again.
   */
  public void show() {
    Log.i("PublisherInterstitialAd", "show");
  }
}
