// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.env.EnvCheck (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.env;

public class EnvCheck {
    public EnvCheck() {
    }
    public static boolean isEnabled() {
        return false;
    }
}
