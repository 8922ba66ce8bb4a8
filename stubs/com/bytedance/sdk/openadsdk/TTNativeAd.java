// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTNativeAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {
    public TTNativeAd() {
    }
    public java.lang.Object getAdLogo() {
        return null;
    }
    public java.lang.Object getButtonText() {
        return null;
    }
    public java.lang.Object getDescription() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.TTAdDislike getDislikeDialog(android.app.Activity a0) {
        return null;
    }
    public boolean getIcon() {
        return false;
    }
    public boolean getImageList() {
        return false;
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public java.lang.Object getTitle() {
        return null;
    }
    public interface AdInteractionListener {
        void onAdClicked(android.view.View a0, com.bytedance.sdk.openadsdk.TTNativeAd a1);
        void onAdCreativeClick(android.view.View a0, com.bytedance.sdk.openadsdk.TTNativeAd a1);
        void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd a0);
    }
}
