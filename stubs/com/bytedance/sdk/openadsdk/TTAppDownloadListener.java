// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAppDownloadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onDownloadActive(long a0, long a1, java.lang.String a2, java.lang.String a3);
    void onDownloadFailed(long a0, long a1, java.lang.String a2, java.lang.String a3);
    void onDownloadFinished(long a0, java.lang.String a1, java.lang.String a2);
    void onDownloadPaused(long a0, long a1, java.lang.String a2, java.lang.String a3);
    void onIdle();
    void onInstalled(java.lang.String a0, java.lang.String a1);
}
