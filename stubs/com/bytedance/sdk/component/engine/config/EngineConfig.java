// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.config.EngineConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.config;

public class EngineConfig {
    public EngineConfig() {
    }
    public java.lang.Object getExtraInfo() {
        return null;
    }
    public com.bytedance.sdk.component.engine.config.EngineOptions getOptions() {
        return null;
    }
}
