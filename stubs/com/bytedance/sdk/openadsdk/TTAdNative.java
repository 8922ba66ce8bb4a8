// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdNative (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public TTAdNative() {
    }
    public void loadRewardVideoAd(com.bytedance.sdk.openadsdk.AdSlot a0, java.lang.Object a1) {
    }
    public void loadSplashAd(com.bytedance.sdk.openadsdk.AdSlot a0, com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener a1, int a2) {
    }
    public interface CSJSplashAdListener {
        void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError a0);
        void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd a0);
        void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd a0, com.bytedance.sdk.openadsdk.CSJAdError a1);
        void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd a0);
    }
    public static class DrawFeedAdListener {
        public DrawFeedAdListener() {
        }
    }
    public interface FeedAdListener {
        void onError(int a0, java.lang.String a1);
        void onFeedAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTFeedAd> a0);
    }
    public interface FullScreenVideoAdListener {
        void onError(int a0, java.lang.String a1);
        void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd a0);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd a0);
    }
    public interface NativeAdListener {
        void onError(int a0, java.lang.String a1);
        void onNativeAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeAd> a0);
    }
    public interface NativeExpressAdListener {
        void onError(int a0, java.lang.String a1);
        void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> a0);
    }
    public interface RewardVideoAdListener {
        void onError(int a0, java.lang.String a1);
        void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.TTRewardVideoAd a0);
        void onRewardVideoCached();
        void onRewardVideoCached(com.bytedance.sdk.openadsdk.TTRewardVideoAd a0);
    }
}
