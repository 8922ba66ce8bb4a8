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
    public boolean getExecutor() {
        return false;
    }
    public java.lang.Object getHeaderValue() {
        return null;
    }
    public boolean getReplaceMode() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
}
