// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.PollingTimer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Every method ignores its arguments, setListener returns null, and no timer ever fires.
 */
public class PollingTimer {
    public PollingTimer() {
    }
    public PollingTimer(android.content.Context context, int type, java.lang.Object configProvider) {
    }
    public void pause(int a0) {
    }
    public void resume(int a0) {
    }
    public void setExtraData(org.json.JSONObject a0) {
    }
    public java.lang.Object setListener(java.lang.Object a0) {
        return null;
    }
    public void setPrimaryConfig(org.json.JSONObject a0) {
    }
    public void setPrimaryDelay(float a0) {
    }
    public void setPrimaryTimes(java.lang.Integer a0) {
    }
    public void setSecondaryConfig(org.json.JSONObject a0) {
    }
    public void setSecondaryDelay(float a0) {
    }
    public void setSecondaryTimes(java.lang.Integer a0) {
    }
    public static class Listener {
        public Listener() {
        }
        public void onTimerFired(int a0) {
        }
    }
}
