// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api;

public class KsLoadManager {
    public KsLoadManager() {}
    public static class InterstitialAdListener {
        public InterstitialAdListener() {}
        public void onError(java.lang.Object p0, java.lang.String p1) {}
        public void onRequestResult(int p0) {}
        public void onInterstitialAdLoad(java.util.List p0) {}
    }
    public static class NativeAdListener {
        public NativeAdListener() {}
        public void onError(int p0, java.lang.String p1) {}
        public void onNativeAdLoad(java.util.ArrayList p0) {}
        public void onError(java.lang.Object p0, java.lang.Object p1) {}
    }
    public static class BannerAdListener {
        public BannerAdListener() {}
        public void onError(int p0, java.lang.String p1) {}
        public void onBannerAdLoad(com.kwad.sdk.api.KsBannerAd p0) {}
    }
}
