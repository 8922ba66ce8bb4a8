// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdActionLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdActionLogger {
    public AdActionLogger() {
    }
    public static void log(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1) {
    }
    public static void logAction(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1) {
    }
    public static java.lang.Object logClick(android.content.Context a0, java.lang.Object a1, com.bytedance.sdk.openadsdk.core.config.AdModel a2, java.lang.String a3) {
        return null;
    }
    public static void log(android.content.Context a0, java.lang.Object a1, com.bytedance.sdk.openadsdk.core.config.AdModel a2, java.lang.String a3) {
    }
}
