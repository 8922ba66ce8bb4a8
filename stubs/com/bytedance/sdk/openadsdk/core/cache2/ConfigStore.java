// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache2.ConfigStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class ConfigStore {
    public ConfigStore() {
    }
    public static com.bytedance.sdk.openadsdk.core.cache2.ConfigStore getInstance() {
        return null;
    }
    public boolean isAllowed() {
        return false;
    }
    public static class Editor {
        public Editor() {
        }
        public java.lang.Object applyJson(org.json.JSONObject a0) {
            return null;
        }
        public java.lang.Object commit() {
            return null;
        }
        public java.lang.Object putFlag(boolean a0) {
            return null;
        }
        public java.lang.Object setAppId(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setAppStatus(int a0) {
            return null;
        }
        public java.lang.Object setCacheLevel(int a0) {
            return null;
        }
        public java.lang.Object setDeviceId(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setFeatureFlag(int a0) {
            return null;
        }
        public java.lang.Object setMaxAgeDays(int a0) {
            return null;
        }
        public java.lang.Object setPageLimit(int a0) {
            return null;
        }
        public java.lang.Object setPort(int a0) {
            return null;
        }
        public java.lang.Object setRequestTimeout(long a0) {
            return null;
        }
        public java.lang.Object setSampleRate(int a0) {
            return null;
        }
        public java.lang.Object setScaleFactor(float a0) {
            return null;
        }
        public java.lang.Object setSwitchOn(int a0) {
            return null;
        }
        public java.lang.Object setUserName(java.lang.String a0) {
            return null;
        }
    }
    public int getMaxAgeDays() {
        return 0;
    }
    public boolean isSplashTimeoutEnable() {
        return false;
    }
    public boolean isSwitchOn() {
        return false;
    }
    public int getPort() {
        return 0;
    }
    public void reset() {
    }
    public int getUserType() {
        return 0;
    }
    public void clearAll() {
    }
}
