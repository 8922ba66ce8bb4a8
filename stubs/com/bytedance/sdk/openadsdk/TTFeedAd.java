// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTFeedAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
    private android.view.View view;
    private com.bytedance.sdk.openadsdk.AdSlot slot;

    public TTFeedAd() {
    }

    public TTFeedAd(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        this.slot = slot;
        this.view = context == null ? null : plainView(context, slot);
    }

    private static android.view.View plainView(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(slot == null ? "" : slot.getCodeId());
        view.setVisibility(android.view.View.VISIBLE);
        return view;
    }

    public void destroy() {
    }
    public android.graphics.Bitmap getAdLogo() {
        return null;
    }
    public android.view.View getAdView() {
        return view;
    }
    public java.lang.Object getButtonText() {
        return null;
    }
    public java.lang.Object getDescription() {
        return null;
    }
    public java.lang.Object getIcon() {
        return null;
    }
    public java.lang.Object getImageList() {
        return null;
    }
    public java.lang.Object getImageMode() {
        return null;
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public java.lang.Object getTitle() {
        return null;
    }
    public void registerViewForInteraction(android.view.ViewGroup a0, java.util.List<android.view.View> a1, java.util.List<android.view.View> a2, java.lang.Object a3) {
    }
    public void setDownloadListener(java.lang.Object a0) {
    }
    public void setVideoAdListener(java.lang.Object a0) {
    }
    public interface VideoAdListener {
        void onProgressUpdate(long a0, long a1);
        void onVideoAdComplete(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoAdContinuePlay(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoAdPaused(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoAdStartPlay(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoError(int a0, int a1);
        void onVideoLoad(com.bytedance.sdk.openadsdk.TTFeedAd a0);
    }
}
