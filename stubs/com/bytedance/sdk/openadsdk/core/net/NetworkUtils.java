// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.net.NetworkUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net;

public class NetworkUtils {
    public NetworkUtils() {
    }
    public static java.lang.String getNetworkType() {
        return null;
    }
}
