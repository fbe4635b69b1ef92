// Stand-in for Yandex Mobile Ads' BannerAdView: a plain view that shows a solid box of the banner's
// size once an ad is "loaded"; nothing is requested from any server.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {
  private String adUnitId;
  private BannerAdSize adSize;

  public BannerAdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(BannerAdSize adSize) {
    this.adSize = adSize;
    requestLayout();
  }

  /**
   * This only paints grey, where the SDK requests an ad.
   */
  public void loadAd(AdRequest request) {
    setBackgroundColor(Color.LTGRAY);
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (adSize == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(
        resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
        resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
  }
}
