// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.status.event.DownloadStateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.status.event;

public class DownloadStateListener {
    public DownloadStateListener() {
    }
}
