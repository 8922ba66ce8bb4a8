// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.AppStartInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class AppStartInfo {
    public AppStartInfo() {
    }
    public static long getStartTime() {
        return 0L;
    }
}
