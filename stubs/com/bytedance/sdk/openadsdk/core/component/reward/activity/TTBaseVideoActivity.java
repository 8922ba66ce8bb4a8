// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity {
    public TTBaseVideoActivity() {
    }
    public void closeRewardPage(int a0) {
    }
    public com.bytedance.sdk.openadsdk.widget.TopProxyLayout findViewById(int a0) {
        return null;
    }
    public void finishVideoActivity(int a0) {
    }
    public boolean getPageController() {
        return false;
    }
    public java.lang.Object getReportExtra() {
        return null;
    }
    public java.lang.Object getReportParams() {
        return null;
    }
    public java.lang.Object getResources() {
        return null;
    }
    public boolean getRewardPage() {
        return false;
    }
    public boolean getRewardTracker() {
        return false;
    }
    public java.lang.Object getVideoController() {
        return null;
    }
    public void handleClose(int a0) {
    }
    public java.lang.Object isDetailReportEnabled() {
        return null;
    }
    public boolean isEndCardShowing() {
        return false;
    }
    public boolean isFinishing() {
        return false;
    }
    public void onCountdownClose() {
    }
    public void onVideoReplay(long a0, boolean a1) {
    }
    public void updateDownloadState(int a0) {
    }
}
