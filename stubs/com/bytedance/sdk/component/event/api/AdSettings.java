// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class AdSettings {
    public AdSettings() {
    }
    public java.lang.Object getCommonHeader() {
        return null;
    }
    public java.lang.Object getEngineConfig() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
}
