// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adnet.callback.DownloadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adnet.callback;

public class DownloadCallback {
    public DownloadCallback() {
    }
    public void onFailure(java.lang.Object a0, java.io.IOException a1) {
    }
    public void onSuccess(java.lang.Object a0, com.bytedance.sdk.component.network.AdRequestInfo a1) {
    }
}
