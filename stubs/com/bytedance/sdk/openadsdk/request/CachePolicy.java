// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.CachePolicy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public class CachePolicy {
    public CachePolicy() {
    }
    public boolean isCacheEnabled() {
        return false;
    }
    public boolean isRecordEnabled() {
        return false;
    }
    public void setCacheEnabled(boolean a0) {
    }
    public void setRecordEnabled(boolean a0) {
    }
}
