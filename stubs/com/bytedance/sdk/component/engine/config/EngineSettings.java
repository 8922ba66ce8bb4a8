// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.config.EngineSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.config;

public class EngineSettings {
    public EngineSettings() {
    }
    public java.lang.Object getExtraInfo() {
        return null;
    }
}
