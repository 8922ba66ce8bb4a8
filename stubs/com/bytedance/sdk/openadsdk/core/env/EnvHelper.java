// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.env.EnvHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.env;

public class EnvHelper {
    public EnvHelper() {
    }
    public static boolean isSwitched() {
        return false;
    }
}
