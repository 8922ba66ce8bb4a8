// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api;

public class KsLoadManager {
    public KsLoadManager() {}
    public static interface InterstitialAdListener {
        void onError(int p0, java.lang.String p1);
        void onRequestResult(int p0);
        void onInterstitialAdLoad(java.util.List p0);
    }
    public static interface NativeAdListener {
        void onError(int p0, java.lang.String p1);
        void onNativeAdLoad(java.util.List p0);
    }
    public static interface BannerAdListener {
        void onError(int p0, java.lang.String p1);
        void onBannerAdLoad(com.kwad.sdk.api.KsBannerAd p0);
    }
}
