// Stands in for the Google Mobile Ads SDK's AdRequest: there is no ad network here.
package com.google.android.gms.ads;

public final class AdRequest {
  /**
   * This Builder only has build(); the SDK's also sets keywords and test devices.
   */
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
