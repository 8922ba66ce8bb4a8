// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
    private com.bytedance.sdk.openadsdk.AdSlot slot;
    private Object listener;

    public TTRewardVideoAd() {
    }

    public TTRewardVideoAd(com.bytedance.sdk.openadsdk.AdSlot slot) {
        this.slot = slot;
    }
    public int getInteractionType() {
        return 4;
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public void loss(double a0, java.lang.String a1, java.lang.Object a2) {
    }
    public void setDownloadListener(java.lang.Object a0) {
    }
    public void setRewardAdInteractionListener(java.lang.Object a0) {
        this.listener = a0;
    }
    public void setRewardPlayAgainInteractionListener(java.lang.Object a0) {
    }
    /**
     * Calls show, complete, a granted reward and close at once and opens nothing; the SDK opens a
     * player and grants the reward only after the video has played.
     */
    public void showRewardVideoAd(android.app.Activity a0) {
        if (listener instanceof RewardAdInteractionListener) {
            RewardAdInteractionListener l = (RewardAdInteractionListener) listener;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 0, "", 0, "");
            l.onRewardArrived(true, 0, new android.os.Bundle());
            l.onAdClose();
        }
    }
    public void win(double a0) {
    }
    public interface RewardAdInteractionListener {
        void onAdClose();
        void onAdShow();
        void onAdVideoBarClick();
        void onRewardArrived(boolean a0, int a1, android.os.Bundle a2);
        void onRewardVerify(boolean a0, int a1, java.lang.String a2, int a3, java.lang.String a4);
        void onSkippedVideo();
        void onVideoComplete();
        void onVideoError();
    }
}
