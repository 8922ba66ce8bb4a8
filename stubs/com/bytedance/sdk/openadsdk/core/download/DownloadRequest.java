// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.DownloadRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadRequest {
    public DownloadRequest() {
    }
    public boolean execute(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, java.lang.String a7, java.lang.String a8) {
        return false;
    }
    public boolean execute(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String a6) {
        return false;
    }
}
