// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.VideoReportData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class VideoReportData {
    public VideoReportData() {
    }
    public static class Builder extends com.bytedance.sdk.openadsdk.report.data.PlaybackSession.PlaybackInfo {
        public Builder() {
        }
        public java.lang.Object setMuteFlag(int a0) {
            return null;
        }
        public java.lang.Object setPlayState(int a0) {
            return null;
        }
        public java.lang.Object setPlayedPosition(java.lang.Object a0) {
            return null;
        }
        public java.lang.Object setPlayerState(int a0) {
            return null;
        }
        public java.lang.Object setRemainingDuration(long a0) {
            return null;
        }
        public java.lang.Object setReportType(int a0) {
            return null;
        }
        public java.lang.Object setTotalDuration(long a0) {
            return null;
        }
    }
}
