// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.AdRequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class AdRequestConfig {
    public AdRequestConfig() {
    }
    public org.json.JSONObject getBody() {
        return null;
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public java.lang.Object getDensity() {
        return null;
    }
    public java.lang.Object getLottieSource() {
        return null;
    }
    public java.lang.String getMediaType() {
        return null;
    }
    public java.lang.Object getRenderMonitor() {
        return null;
    }
    public int getRenderTimeout() {
        return 0;
    }
    public java.lang.Object getScreenHeight() {
        return null;
    }
    public int getTimerOffset() {
        return 0;
    }
    public java.lang.Object getTracker() {
        return null;
    }
    public boolean getType() {
        return false;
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
}
