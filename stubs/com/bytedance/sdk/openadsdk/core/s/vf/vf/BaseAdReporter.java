// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

public class BaseAdReporter {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public android.view.View adView;
    public ConfigProvider configProvider;
    public android.content.Context host;
    public ReportInfo reportInfo;
    public BaseAdReporter() {
    }
    public void finishReport() {
    }
    public void prepareReport() {
    }
    public int reportEvent(java.util.Map<java.lang.String, java.lang.Object> a0, com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder a1) {
        return 0;
    }
    public void setDownloadController(com.bytedance.sdk.openadsdk.core.download.api.DownloadController a0) {
    }
    public static class ActionHandler {
        public ActionHandler() {
        }
        public void onAction(android.view.View a0, int a1) {
        }
    }
    // What the click reporter is configured with: placement, slot, handler and extras.
    public static class ConfigProvider {
        public boolean isSkipped() {
            return false;
        }
        public ActionHandler getActionHandler() {
            return null;
        }
        public int getEventType() {
            return 0;
        }
        public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() {
            return new java.util.HashMap<>();
        }
        public java.lang.String getPlacement() {
            return null;
        }
        public int getSlotId() {
            return 0;
        }
        public com.bytedance.sdk.openadsdk.core.download.control.DownloadController getDownloadController() {
            return null;
        }
        public int getCreativeType() {
            return 0;
        }
        public boolean isVideoEnabled() {
            return false;
        }
        public java.util.Map<java.lang.String, java.lang.Object> getExtras() {
            return null;
        }
    }
    // The report fields of the ad the click belongs to.
    public static class ReportInfo {
        public java.lang.String getRequestId() {
            return null;
        }
        public java.lang.String getTemplateName() {
            return null;
        }
        public boolean isInteractive() {
            return false;
        }
    }
    private int clickType;
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
    public static class ReportCallback {
        public ReportCallback() {
        }
        public void onReport(android.view.View view, int clickType) {
        }
    }
    public void setListener(java.lang.Object a0) {
    }
    public void setReportCallback(java.lang.Object a0) {
    }
    public void setListener(com.bytedance.sdk.openadsdk.core.download.api.DownloadController a0) {
    }
    public void setVideoCallback(com.bytedance.sdk.openadsdk.core.video.player.VideoController a0) {
    }
    private final State state = new State();
    public State getState() {
        return state;
    }
    public void setProgress(long progress) {
        state.progress = progress;
    }
    // the reported play state
    public static class State {
        public long progress;
        public boolean rewardReached;
        public boolean isRewardReached() {
            return rewardReached;
        }
    }
}
