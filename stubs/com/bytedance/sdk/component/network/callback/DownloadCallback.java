// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.callback.DownloadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network.callback;

public class DownloadCallback {
    public DownloadCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.fileCache.BaseRequest a0, java.io.IOException a1) {
    }
    public void onResponse(com.bytedance.sdk.component.fileCache.BaseRequest a0, com.bytedance.sdk.component.network.AdRequestInfo a1) {
    }
    public void onSuccess(com.bytedance.sdk.component.fileCache.BaseRequest a0, com.bytedance.sdk.component.network.AdRequestInfo a1) {
    }
    public void onSuccess(com.bytedance.sdk.component.fileCache.BaseRequest a0, com.bytedance.sdk.component.network.ResponseBody2 a1) {
    }
}
