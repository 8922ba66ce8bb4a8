// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.config.EngineOptions (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.config;

public class EngineOptions {
    public EngineOptions() {
    }
    public com.bytedance.sdk.component.engine.config.EngineSettings getSettings() {
        return null;
    }
    public android.os.Looper getLooper() {
        return null;
    }
    public java.lang.Object getStatsInfo() {
        return null;
    }
}
