// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.AppInfoHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class AppInfoHelper {
    public AppInfoHelper() {
    }
    public static java.lang.Object getInstance(android.content.Context a0) {
        return null;
    }
}
