// Stand-in for the Pangle SDK's com.bytedance.bdtracker.PackageUtils (the SDK is not in this build): package look-ups.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public PackageUtils() {
    }
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }
    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
