// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fileCache.BaseRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fileCache;

public class BaseRequest {
    public com.bytedance.sdk.component.net.request.RequestConfig client;
    public boolean keepBytes;
    public java.lang.String url;
    private java.lang.Object tag;
    private final java.util.Map<java.lang.String, java.lang.String> headers = new java.util.HashMap<>();

    public BaseRequest() {
    }
    public BaseRequest(com.bytedance.sdk.component.net.request.RequestConfig a0) {
        this.client = a0;
    }
    public void addHeader(java.lang.String a0, java.lang.String a1) {
        headers.put(a0, a1);
    }
    public void applyHeaders(com.bytedance.sdk.component.net.request.Request2.RequestBuilder a0) {
        for (java.util.Map.Entry<java.lang.String, java.lang.String> e : headers.entrySet()) {
            a0.addHeader(e.getKey(), e.getValue());
        }
    }
    public void prepareRequest(com.bytedance.sdk.component.net.request.Request2.RequestBuilder a0) {
        applyHeaders(a0);
    }
    public com.bytedance.sdk.component.network.AdRequestInfo execute() {
        return null;
    }
    public java.lang.Object getRequestTag() {
        return tag;
    }
    public java.lang.Object getTag() {
        return tag;
    }
    public void setTag(java.lang.Object a0) {
        this.tag = a0;
    }
    public void setFileInfo(java.lang.String a0, java.lang.String a1) {
    }
    public void setHeaders(java.util.HashMap<java.lang.String,java.lang.String> a0) {
        if (a0 != null) {
            headers.putAll(a0);
        }
    }
    public void setUrl(java.lang.String a0) {
        this.url = a0;
    }
    public boolean cacheable;
    public void setCacheable(boolean a0) {
        this.cacheable = a0;
    }
}
