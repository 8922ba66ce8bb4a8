// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.SupportChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class SupportChecker {
    public SupportChecker() {
    }
    public static boolean isSupported(java.lang.String a0) {
        return false;
    }
}
