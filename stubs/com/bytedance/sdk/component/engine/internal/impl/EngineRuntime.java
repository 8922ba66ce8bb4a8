// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.internal.impl.EngineRuntime (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.internal.impl;

public class EngineRuntime {
    public static java.lang.Object lastRunTime;
    public static java.lang.Object startTime;
    public EngineRuntime() {
    }
}
