// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    private com.bytedance.sdk.openadsdk.AdSlot slot;
    private Object listener;

    public TTFullScreenVideoAd() {
    }

    public TTFullScreenVideoAd(com.bytedance.sdk.openadsdk.AdSlot slot) {
        this.slot = slot;
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public void loss(double a0, java.lang.String a1, java.lang.Object a2) {
    }
    public void setFullScreenVideoAdInteractionListener(java.lang.Object a0) {
        this.listener = a0;
    }
    /**
     * Calls show, complete and close at once and opens nothing; the SDK opens a player and reports
     * these as the video plays and is closed.
     */
    public void showFullScreenVideoAd(android.app.Activity a0) {
        if (listener instanceof FullScreenVideoAdInteractionListener) {
            FullScreenVideoAdInteractionListener l = (FullScreenVideoAdInteractionListener) listener;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        }
    }
    public void win(double a0) {
    }
    public interface FullScreenVideoAdInteractionListener {
        void onAdClose();
        void onAdShow();
        void onAdVideoBarClick();
        void onSkippedVideo();
        void onVideoComplete();
    }
}
