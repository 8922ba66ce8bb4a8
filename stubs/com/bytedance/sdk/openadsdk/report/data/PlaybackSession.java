// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.PlaybackSession (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class PlaybackSession {
    private long startTime;
    private java.lang.String sessionId;
    private int index;
    private com.bykv.vk.openvk.component.video.api.model.VideoModel videoInfo;
    private com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public PlaybackSession() {
    }
    public PlaybackSession(long startTime, java.lang.String sessionId, int index, com.bykv.vk.openvk.component.video.api.model.VideoModel videoInfo, com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.index = index;
        this.videoInfo = videoInfo;
        this.adModel = adModel;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return adModel;
    }
    public int getIndex() {
        return index;
    }
    public java.lang.String getSessionId() {
        return sessionId;
    }
    public long getStartTime() {
        return startTime;
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoModel getVideoInfo() {
        return videoInfo;
    }
    public static class PlaybackInfo {
        public PlaybackInfo() {
        }
        public int getActionCount() {
            return 0;
        }
        public int getCode() {
            return 0;
        }
        public int getCount() {
            return 0;
        }
        public long getDurationMs() {
            return 0;
        }
        public long getElapsedMs() {
            return 0;
        }
        public org.json.JSONArray getItems() {
            return null;
        }
        public int getLevel() {
            return 0;
        }
        public int getPlayCount() {
            return 0;
        }
        public long getPlayTime() {
            return 0;
        }
        public int getProgress() {
            return 0;
        }
        public int getStartTime() {
            return 0;
        }
        public long getTimestamp() {
            return 0;
        }
        public int getWidth() {
            return 0;
        }
        public boolean isCached() {
            return false;
        }
        public boolean isFinished() {
            return false;
        }
        public boolean isPlaying() {
            return false;
        }
    }
}
