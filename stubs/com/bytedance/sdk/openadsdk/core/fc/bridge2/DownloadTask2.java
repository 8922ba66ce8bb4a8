// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadTask2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class DownloadTask2 {
    public DownloadTask2() {
    }
    public void onDenied(java.lang.String a0) {
    }
    public void onGranted() {
    }
}
