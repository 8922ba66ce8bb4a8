// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api;

public abstract class AdSettings extends com.bytedance.sdk.component.event.model.AdSettings {
    public AdSettings() {
    }
    public java.lang.String getCommonHeader() {
        return null;
    }
    public com.bytedance.sdk.component.event.api.EngineConfig getEngineConfig() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
}
