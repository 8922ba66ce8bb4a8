// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.event.DownloadEventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.event;

public class DownloadEventListener {
    public DownloadEventListener() {
    }
}
