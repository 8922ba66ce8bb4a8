// Stand-in for the Pangle SDK's com.ss.android.download.api.config.PermissionCallback (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public class PermissionCallback {
    public PermissionCallback() {
    }
    public void onDenied(java.lang.String a0) {
    }
    public void onGranted() {
    }
}
