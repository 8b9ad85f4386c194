// Stands in for the Google Mobile Ads SDK's PublisherAdRequest: there is no ad network here.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
  /**
   * Only build() exists here; the SDK's Builder also sets targeting such as custom keywords.
   */
  public static final class Builder {
    public PublisherAdRequest build() {
      return new PublisherAdRequest();
    }
  }
}
