// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.storage.PrefsFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.storage;

public class PrefsFactory {
    public PrefsFactory() {
    }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context a0, java.lang.String a1, int a2) {
        return a0.getSharedPreferences(a1, a2);
    }
}
