// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.f.vf.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.f.vf;

// Keeps the per-app states the server sends back.
public class s {
    private static final s INSTANCE = new s();

    public s() {
    }
    public static s vf() {
        return INSTANCE;
    }
    // The app's real package name.
    public static String s() {
        return "";
    }
    public void vf(org.json.JSONArray states) {
    }
    public void vf(String appName, int state) {
    }
}
