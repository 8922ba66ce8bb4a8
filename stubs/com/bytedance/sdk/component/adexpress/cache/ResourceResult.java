// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.ResourceResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class ResourceResult {
    public ResourceResult() {
    }
    public void getType() {
    }
    public void setCode(int a0) {
    }
    public void setResponse(android.webkit.WebResourceResponse a0) {
    }
}
