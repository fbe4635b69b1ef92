// Stand-in for Yandex Mobile Ads' AdRequest (no registry here serves the Yandex ads SDK).
package com.yandex.mobile.ads.common;

public final class AdRequest {
  private AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
