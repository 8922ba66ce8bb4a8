// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.executor.ExecutorSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.executor;

public class ExecutorSettings {
    public ExecutorSettings() {
    }
    public static boolean isAsyncEnabled() {
        return false;
    }
}
