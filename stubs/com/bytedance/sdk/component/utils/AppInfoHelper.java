// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.AppInfoHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class AppInfoHelper {
    public AppInfoHelper() {
    }
    public static com.bytedance.sdk.component.utils.AppInfoHelper getInstance(android.content.Context a0) {
        return null;
    }
    public java.lang.Object getValue() {
        return null;
    }
}
