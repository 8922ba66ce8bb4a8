// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.tracking.DownloadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.tracking;

public class DownloadCallback {
    public DownloadCallback() {
    }
    public boolean isCompleted() {
        return false;
    }
    public void onStart() {
    }
}
