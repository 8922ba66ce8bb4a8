// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class StatusCallback {
    public StatusCallback() {
    }
    public java.util.Map onCallback(java.util.Map a0) {
        return null;
    }
}
