// Stand-in for the Pangle SDK's com.bytedance.bdtracker.PackageUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.bdtracker;

public class PackageUtils {
    public PackageUtils() {
    }
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context a0, java.lang.String a1, int a2) {
        return null;
    }
    public static boolean isInstalled(android.content.Context a0, java.lang.String a1) {
        return false;
    }
}
