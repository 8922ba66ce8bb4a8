// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.DexOptPreferences (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.dexopt;

public class DexOptPreferences {
    public DexOptPreferences() {
    }
    public static android.content.SharedPreferences getPrefs(java.lang.Object a0) {
        return null;
    }
}
