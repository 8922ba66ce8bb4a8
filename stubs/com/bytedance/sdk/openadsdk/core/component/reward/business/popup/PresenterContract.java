// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.business.popup.PresenterContract (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

public interface PresenterContract {
    java.lang.String getDescription();
    java.lang.String getExtraInfo();
    boolean handleAction(int a0);
    boolean isBusy();
    boolean isDialogShowing();
    boolean isEnabled();
    void onRewardEarned();
    void release();
    void restoreFromJson(java.lang.String a0);
    void setAdId(int a0);
    void setDescription(java.lang.String a0);
    void setEnabled(boolean a0);
    void setExtraInfo(java.lang.String a0);
    void setRewardCount(int a0);
    void setRewardEnabled(boolean a0);
    java.lang.String toJson();
    public static class Host {
        public Host() {
        }
        public android.app.Activity getActivity() {
            return null;
        }
        public java.lang.String getExtra() {
            return null;
        }
        public com.bytedance.sdk.openadsdk.core.config.AdModel getMaterial() {
            return null;
        }
        public java.lang.Object onAdLoaded() {
            return null;
        }
        public java.lang.Object onDialogCancelled() {
            return null;
        }
        public java.lang.Object onDialogShowing() {
            return null;
        }
        public java.lang.Object setLoadingView(int a0, java.lang.Object a1) {
            return null;
        }
        public java.lang.Object updateRewardState(boolean a0, java.lang.Object a1, java.lang.Object a2) {
            return null;
        }
        public java.lang.Object updateRewardState(boolean a0, java.lang.String a1, java.lang.String a2) {
            return null;
        }
    }
}
