// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.LandingOpener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class LandingOpener {
    public LandingOpener() {
    }
    public static void open(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2) {
    }
}
