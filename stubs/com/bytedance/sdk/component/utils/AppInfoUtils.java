// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.AppInfoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class AppInfoUtils {
    public AppInfoUtils() {
    }
    public static java.util.ArrayList<java.lang.String> queryPackages(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static java.util.ArrayList<java.lang.String> queryValues(android.content.Context a0, java.lang.String a1) {
        return null;
    }
}
