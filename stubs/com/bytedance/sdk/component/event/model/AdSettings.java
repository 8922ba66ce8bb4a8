// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.model.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class AdSettings {
    public AdSettings() {
    }
    public java.lang.Object getProfile() {
        return null;
    }
    public boolean isLogEnabled() {
        return false;
    }
    public boolean isStatsEnabled() {
        return false;
    }
    public boolean isTraceEnabled() {
        return false;
    }
}
