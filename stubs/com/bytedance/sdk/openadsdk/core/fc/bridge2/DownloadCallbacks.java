// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadCallbacks (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class DownloadCallbacks {
    public DownloadCallbacks() {
    }
    public static class Callback extends com.bytedance.sdk.openadsdk.core.download.bridge2.listener.Listener {
        public Callback() {
        }
        public java.lang.Object addListener(com.bytedance.sdk.openadsdk.core.download.bridge2.listener.Listener a0) {
            return null;
        }
    }
}
