// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AppIdProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AppIdProvider {
    public AppIdProvider() {
    }
    public static java.lang.String getAppId() {
        return null;
    }
}
