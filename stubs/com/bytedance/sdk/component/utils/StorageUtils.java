// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.StorageUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StorageUtils {
    public StorageUtils() {
    }
    public static java.io.File getPrimaryStorageDir(android.content.Context a0, boolean a1, java.lang.String a2) {
        return null;
    }
    public static java.io.File getSecondaryStorageDir(android.content.Context a0, boolean a1, java.lang.String a2) {
        return null;
    }
}
