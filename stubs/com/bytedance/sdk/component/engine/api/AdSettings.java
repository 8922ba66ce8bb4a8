// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class AdSettings {
    public AdSettings() {
    }
    public boolean getExecutor() {
        return false;
    }
    public java.lang.Object getMode() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isMainProcess() {
        return false;
    }
}
