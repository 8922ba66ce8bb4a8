// Stand-in for the Pangle SDK's com.bytedance.sdk.component.track.api.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.track.api;

public class AdSettings {
    public AdSettings() {
    }
    public boolean canSend(android.content.Context a0) {
        return false;
    }
    public com.bytedance.sdk.component.track.api.net.HttpClient createHttpClient() {
        return null;
    }
    public java.util.concurrent.Executor getExecutor() {
        return null;
    }
    public java.lang.String getHeaderValue() {
        return null;
    }
    public int getReplaceMode() {
        return 0;
    }
    public void onResult(org.json.JSONObject a0, org.json.JSONObject a1) {
    }
    public boolean isEnabled() {
        return false;
    }
}
