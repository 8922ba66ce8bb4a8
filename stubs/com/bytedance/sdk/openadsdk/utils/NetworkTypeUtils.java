// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.NetworkTypeUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class NetworkTypeUtils {
    public NetworkTypeUtils() {
    }
    public static java.lang.String getNetworkType() {
        return null;
    }
    public static java.lang.Object getStorageState() {
        return null;
    }
    public static java.lang.Object getType() {
        return null;
    }
}
