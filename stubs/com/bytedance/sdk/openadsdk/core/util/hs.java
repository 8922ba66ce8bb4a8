// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.hs (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class hs {
    public hs() {
    }
    public static Object ei(com.bytedance.sdk.openadsdk.core.config.yr a0) {
        return null;
    }
    // The request URL for a path.
    public static String ei(String path) {
        return path;
    }
    public static String v() {
        return "";
    }
    public static String fc() {
        return "";
    }
    public static String b() {
        return "";
    }
    public static String uv() {
        return "";
    }
}
