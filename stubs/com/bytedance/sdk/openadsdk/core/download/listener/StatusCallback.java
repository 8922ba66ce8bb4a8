// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class StatusCallback {
    public StatusCallback() {
    }
    public java.util.Map<java.lang.String, java.lang.Object> onCallback(java.util.Map<java.lang.String, java.lang.Object> a0) {
        return null;
    }
}
