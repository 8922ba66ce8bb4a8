// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdNative (the SDK is not in this build): a plain ad service
// with no network; each load calls back at once with plain ads made from the request.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    private final android.content.Context context;

    public TTAdNative() {
        this(null);
    }

    public TTAdNative(android.content.Context context) {
        this.context = context;
    }

    /**
     * Calls load and render success at once, on the caller's thread, and never a fail callback;
     * the timeout is ignored. The SDK loads asynchronously and reports failures through the fail
     * callbacks.
     */
    public void loadSplashAd(com.bytedance.sdk.openadsdk.AdSlot slot, com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener listener, int timeout) {
        CSJSplashAd ad = new CSJSplashAd(context, slot);
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    /**
     * A listener that is not a RewardVideoAdListener gets no call at all, and only the
     * one-argument onRewardVideoCached is called.
     */
    public void loadRewardVideoAd(com.bytedance.sdk.openadsdk.AdSlot slot, java.lang.Object listener) {
        if (listener instanceof RewardVideoAdListener) {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            ((RewardVideoAdListener) listener).onRewardVideoAdLoad(ad);
            ((RewardVideoAdListener) listener).onRewardVideoCached(ad);
        }
    }

    public void loadFullScreenVideoAd(com.bytedance.sdk.openadsdk.AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    public void loadNativeExpressAd(com.bytedance.sdk.openadsdk.AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(expressAds(slot));
    }

    public void loadBannerExpressAd(com.bytedance.sdk.openadsdk.AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(expressAds(slot));
    }

    public void loadExpressDrawFeedAd(com.bytedance.sdk.openadsdk.AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(expressAds(slot));
    }

    public void loadFeedAd(com.bytedance.sdk.openadsdk.AdSlot slot, FeedAdListener listener) {
        java.util.List<TTFeedAd> ads = new java.util.ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
            ads.add(new TTFeedAd(context, slot));
        }
        listener.onFeedAdLoad(ads);
    }

    public void loadNativeAd(com.bytedance.sdk.openadsdk.AdSlot slot, NativeAdListener listener) {
        java.util.List<TTNativeAd> ads = new java.util.ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
            ads.add(new TTNativeAd(slot));
        }
        listener.onNativeAdLoad(ads);
    }

    private java.util.List<TTNativeExpressAd> expressAds(com.bytedance.sdk.openadsdk.AdSlot slot) {
        java.util.List<TTNativeExpressAd> ads = new java.util.ArrayList<>();
        // Makes max(1, count) ads, so a count of 0 still gives one, and onError is never called.
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        return ads;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError a0);
        void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd a0);
        void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd a0, com.bytedance.sdk.openadsdk.CSJAdError a1);
        void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd a0);
    }
    public interface DrawFeedAdListener {
        void onError(int a0, java.lang.String a1);
        void onDrawFeedAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTDrawFeedAd> a0);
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
