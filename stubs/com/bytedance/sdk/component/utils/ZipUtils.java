// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ZipUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ZipUtils {
    public ZipUtils() {
    }
    public static void unzip(java.lang.String a0, java.lang.String a1) {
    }
}
