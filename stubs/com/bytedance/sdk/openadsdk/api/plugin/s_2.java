// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.s_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class s_2 {
    public s_2() {
    }
    public static android.content.SharedPreferences s(android.content.Context a0, java.lang.String a1, int a2) {
        return null;
    }
}
