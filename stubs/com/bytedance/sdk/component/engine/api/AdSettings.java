// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public abstract class AdSettings extends com.bytedance.sdk.component.event.api.AdSettings {
    public AdSettings() {
    }
    public java.util.concurrent.Executor getExecutor() {
        return null;
    }
    public int getMode() {
        return 0;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isMainProcess() {
        return false;
    }
}
