// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.g (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class g {
    public g() {
    }
    public static String s(android.content.Context context) {
        return "";
    }
    // Whether the network can be used; there is no network here.
    public static boolean vf(android.content.Context context) {
        return false;
    }
}
