// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.AdRequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class AdRequestConfig {
    private final com.bytedance.sdk.component.adexpress.timer.AdRequestConfig.RenderTracker tracker = new com.bytedance.sdk.component.adexpress.timer.AdRequestConfig.RenderTracker();
    private final com.bytedance.sdk.component.adexpress.timer.AdRequestConfig.RenderMonitor renderMonitor = new com.bytedance.sdk.component.adexpress.timer.AdRequestConfig.RenderMonitor();
    public AdRequestConfig() {
    }
    public org.json.JSONObject getBody() {
        return null;
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public double getDensity() {
        return 0.0;
    }
    public java.lang.Object getLottieSource() {
        return null;
    }
    public java.lang.String getMediaType() {
        return null;
    }
    public com.bytedance.sdk.component.adexpress.timer.AdRequestConfig.RenderMonitor getRenderMonitor() {
        return renderMonitor;
    }
    public int getRenderTimeout() {
        return 0;
    }
    public int getScreenHeight() {
        return 0;
    }
    public int getTimerOffset() {
        return 0;
    }
    public com.bytedance.sdk.component.adexpress.timer.AdRequestConfig.RenderTracker getTracker() {
        return tracker;
    }
    public int getType() {
        return 0;
    }
    public boolean isSensorEnabled() {
        return false;
    }
    public boolean isTimerEnabled() {
        return false;
    }
    public boolean useSecondaryPool() {
        return false;
    }
    /** The render's timing marks, as the web render sets them. */
    public static class RenderTracker {
        private boolean useCache;
        private long loadStart;
        public void setUseCache(boolean a0) {
            this.useCache = a0;
        }
        public void markLoadStart() {
            this.loadStart = android.os.SystemClock.elapsedRealtime();
        }
        public void reset() {
            this.useCache = false;
            this.loadStart = 0L;
        }
    }
    /** Hears render errors; the stand-in keeps no record. */
    public static class RenderMonitor {
        public void onRenderError(int a0, java.lang.String a1) {
        }
    }
}
