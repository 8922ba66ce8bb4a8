// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.model.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public abstract class AdSettings implements com.bytedance.sdk.component.eventlog.api.AdSettings {
    public AdSettings() {
    }
    public Profile getProfile() {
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
    public static class Profile {
        public java.lang.String getSummary() {
            return null;
        }
    }
}
