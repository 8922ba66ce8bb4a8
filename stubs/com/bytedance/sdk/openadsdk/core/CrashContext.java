// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.CrashContext (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CrashContext {
    public CrashContext() {
    }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance() {
        return null;
    }
}
