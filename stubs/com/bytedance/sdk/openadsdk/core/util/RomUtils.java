// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.RomUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class RomUtils {
    public RomUtils() {
    }
    public static java.lang.Object getRomBuild() {
        return null;
    }
    public static java.lang.Object getRomCode() {
        return null;
    }
    public static java.lang.Object getRomName() {
        return null;
    }
    public static java.lang.Object getRomVersion() {
        return null;
    }
    public static boolean isRomFeatureEnabled(android.content.Context a0) {
        return false;
    }
    public static boolean isSpecialRom() {
        return false;
    }
}
