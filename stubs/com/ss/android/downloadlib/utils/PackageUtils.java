// Stand-in for the Pangle SDK's com.ss.android.downloadlib.utils.PackageUtils (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.utils;

public class PackageUtils {
    public PackageUtils() {
    }
    public static com.ss.android.downloadlib.addownload.model.PackageModel getPackageModel(java.lang.String a0) {
        return null;
    }
}
