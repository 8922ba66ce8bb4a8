// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.core.EngineHook (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.core;

public class EngineHook {
    public EngineHook() {
    }
}
