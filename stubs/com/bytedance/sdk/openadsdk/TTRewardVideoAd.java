// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
    public TTRewardVideoAd() {
    }
    public java.lang.Object getInteractionType() {
        return null;
    }
    public boolean getMediaExtraInfo() {
        return false;
    }
    public void loss(double a0, java.lang.String a1, java.lang.Object a2) {
    }
    public void setDownloadListener(java.lang.Object a0) {
    }
    public void setRewardAdInteractionListener(java.lang.Object a0) {
    }
    public void setRewardPlayAgainInteractionListener(java.lang.Object a0) {
    }
    public void showRewardVideoAd(android.app.Activity a0) {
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
