// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

public class BaseAdReporter {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public android.view.View adView;
    public java.lang.Object configProvider;
    public java.lang.Object host;
    public java.lang.Object reportInfo;
    public BaseAdReporter() {
    }
    public void finishReport() {
    }
    public void prepareReport() {
    }
    public int reportEvent(java.util.Map a0, com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder a1) {
        return 0;
    }
    public void setDownloadController(com.bytedance.sdk.openadsdk.core.download.api.DownloadController a0) {
    }
    public static class ActionHandler {
        public ActionHandler() {
        }
    }
    public static class ReportCallback {
        public ReportCallback() {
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
}
