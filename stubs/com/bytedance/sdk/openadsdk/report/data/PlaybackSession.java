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
        public java.lang.Object getActionCount() {
            return null;
        }
        public java.lang.Object getCode() {
            return null;
        }
        public java.lang.Object getCount() {
            return null;
        }
        public java.lang.Object getDurationMs() {
            return null;
        }
        public java.lang.Object getElapsedMs() {
            return null;
        }
        public java.lang.Object getItems() {
            return null;
        }
        public java.lang.Object getLevel() {
            return null;
        }
        public java.lang.Object getPlayCount() {
            return null;
        }
        public java.lang.Object getPlayTime() {
            return null;
        }
        public java.lang.Object getProgress() {
            return null;
        }
        public java.lang.Object getStartTime() {
            return null;
        }
        public java.lang.Object getTimestamp() {
            return null;
        }
        public java.lang.Object getWidth() {
            return null;
        }
        public java.lang.Object isCached() {
            return null;
        }
        public java.lang.Object isFinished() {
            return null;
        }
        public java.lang.Object isPlaying() {
            return null;
        }
    }
}
