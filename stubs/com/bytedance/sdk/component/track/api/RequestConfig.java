// Stand-in for the Pangle SDK's com.bytedance.sdk.component.track.api.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.track.api;

public class RequestConfig {
    public RequestConfig() {
    }
    public android.content.Context getContext() {
        return null;
    }
    public com.bytedance.sdk.component.track.api.AdSettings getSettings() {
        return null;
    }
}
