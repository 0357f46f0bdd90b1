/*
 * Stand-in for the ad SDK (not served by any registry): it answers every placement with a plain
 * native ad that names the placement.
 */
package adsdk;

public final class AdSdk {
  private AdSdk() {}

  public static NativeAd loadNativeAd(int adVirtualId) {
    return new NativeAd("Ad " + adVirtualId);
  }

  public static final class NativeAd {
    public final String title;

    NativeAd(String title) {
      this.title = title;
    }
  }
}
