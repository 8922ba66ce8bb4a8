// Stand-in for the Pangle SDK's com.ss.android.download.api.DownloadConfigure (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api;

public class DownloadConfigure {
    public DownloadConfigure() {
    }
    public java.lang.Object setPermissionChecker(java.lang.Object a0) {
        return null;
    }
}
