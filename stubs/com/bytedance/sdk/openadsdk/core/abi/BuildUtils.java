// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.abi.BuildUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.abi;

public class BuildUtils {
    public BuildUtils() {
    }
    public static boolean isAtLeastLollipop() {
        return false;
    }
    public static boolean isAtLeastMarshmallow() {
        return false;
    }
}
