// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.AdTypeChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class AdTypeChecker {
    public AdTypeChecker() {
    }
    public static boolean isValid(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
