// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.PermissionHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class PermissionHelper {
    public PermissionHelper() {
    }
    public static boolean checkPermission(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    public static void requestPermissions(android.app.Activity a0, java.lang.String[] a1, com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadTask2 a2) {
    }
}
