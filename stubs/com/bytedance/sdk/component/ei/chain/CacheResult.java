// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.chain.CacheResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.ei.chain;

public class CacheResult {
    public CacheResult() {
    }
    public java.lang.String getSource() {
        return null;
    }
    public boolean isFromCache() {
        return false;
    }
    public boolean isSuccess() {
        return false;
    }
    public void setHandled(boolean a0) {
    }
    public void setMessage(java.lang.String a0) {
    }
    public void setSuccess(boolean a0) {
    }
}
