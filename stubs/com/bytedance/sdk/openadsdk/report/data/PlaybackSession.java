// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.PlaybackSession (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class PlaybackSession {
    public PlaybackSession() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public int getIndex() {
        return 0;
    }
    public java.lang.Object getSessionId() {
        return null;
    }
    public long getStartTime() {
        return 0L;
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoModel getVideoInfo() {
        return null;
    }
    public static class PlaybackInfo {
        public PlaybackInfo() {
        }
    }
}
