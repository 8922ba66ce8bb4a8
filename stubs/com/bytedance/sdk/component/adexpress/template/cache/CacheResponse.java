// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.cache.CacheResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.cache;

public class CacheResponse {
    public CacheResponse() {
    }
    public void setResponse(android.webkit.WebResourceResponse a0) {
    }
    public void setType(int a0) {
    }
}
