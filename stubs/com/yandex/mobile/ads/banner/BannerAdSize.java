// Stand-in for Yandex Mobile Ads' BannerAdSize: an inline banner size in dp.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
  final int width;
  final int height;

  private BannerAdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Here the height is always maxHeight, where the SDK's inline size lets the ad take a height up
   * to it.
   */
  public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
    return new BannerAdSize(width, maxHeight);
  }
}
