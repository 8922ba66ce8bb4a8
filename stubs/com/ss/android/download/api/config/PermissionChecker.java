// Stand-in for the Pangle SDK's com.ss.android.download.api.config.PermissionChecker (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public interface PermissionChecker {
    boolean hasPermission(android.content.Context a0, java.lang.String a1);
    void onRequestPermissionsResult(android.app.Activity a0, int a1, java.lang.String[] a2, int[] a3);
    void requestPermissions(android.app.Activity a0, java.lang.String[] a1, com.ss.android.download.api.config.PermissionCallback a2);
}
