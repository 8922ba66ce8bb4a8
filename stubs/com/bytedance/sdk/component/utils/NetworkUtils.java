// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.NetworkUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkUtils {
    public NetworkUtils() {
    }
    public static boolean isNetworkAvailable(android.content.Context a0) {
        return false;
    }
}
