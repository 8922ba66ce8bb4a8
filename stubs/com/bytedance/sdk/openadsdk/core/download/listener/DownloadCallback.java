// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.DownloadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class DownloadCallback {
    public DownloadCallback() {
    }
    public void add(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 a0) {
    }
    public void destroy() {
    }
    public boolean isHandled() {
        return false;
    }
    public void onStart() {
    }
}
