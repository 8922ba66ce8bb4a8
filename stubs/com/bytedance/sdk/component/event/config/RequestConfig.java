// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.config.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.config;

public class RequestConfig {
    public RequestConfig() {
    }
    public android.content.Context getContext() {
        return null;
    }
}
