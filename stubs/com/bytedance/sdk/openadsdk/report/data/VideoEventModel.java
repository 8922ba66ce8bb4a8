// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.VideoEventModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class VideoEventModel {
    public VideoEventModel() {
    }
    public static class Builder extends com.bytedance.sdk.openadsdk.report.data.PlaybackSession.PlaybackInfo {
        public Builder() {
        }
        public java.lang.Object reportBuffer(com.bytedance.sdk.openadsdk.report.data.VideoEventModel.Builder a0) {
            return null;
        }
        public java.lang.Object reportStarted(com.bytedance.sdk.openadsdk.report.data.VideoEventModel.Builder a0) {
            return null;
        }
        public java.lang.Object reportUpdated(com.bytedance.sdk.openadsdk.report.data.VideoEventModel.Builder a0) {
            return null;
        }
        public java.lang.Object reportVideoPause(com.bytedance.sdk.openadsdk.report.data.PlaybackSession.PlaybackInfo a0) {
            return null;
        }
        public java.lang.Object reportVideoStarted(com.bytedance.sdk.openadsdk.report.data.PlaybackSession.PlaybackInfo a0) {
            return null;
        }
        public java.lang.Object reportVideoUpdate(com.bytedance.sdk.openadsdk.report.data.PlaybackSession.PlaybackInfo a0) {
            return null;
        }
        public java.lang.Object setCurrentPosition(long a0) {
            return null;
        }
        public java.lang.Object setErrorCode(int a0) {
            return null;
        }
        public java.lang.Object setErrorDetails(org.json.JSONArray a0) {
            return null;
        }
        public java.lang.Object setExtraCode(int a0) {
            return null;
        }
        public java.lang.Object setExtraParams(java.util.Map a0) {
            return null;
        }
        public java.lang.Object setFullScreen(boolean a0) {
            return null;
        }
        public java.lang.Object setPauseTime(java.lang.Object a0) {
            return null;
        }
        public java.lang.Object setPlayTime(long a0) {
            return null;
        }
        public java.lang.Object setReported(boolean a0) {
            return null;
        }
        public java.lang.Object setTotalDuration(long a0) {
            return null;
        }
    }
}
