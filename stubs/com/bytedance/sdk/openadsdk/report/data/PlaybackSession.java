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
    public java.lang.String getSessionId() {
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
