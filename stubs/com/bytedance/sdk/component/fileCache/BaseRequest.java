// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fileCache.BaseRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fileCache;

public class BaseRequest {
    public java.lang.Object client;
    public boolean keepBytes;
    public java.lang.Object url;
    public BaseRequest() {
    }
    public BaseRequest(java.lang.Object a0) {
    }
    public void addHeader(java.lang.String a0, java.lang.String a1) {
    }
    public void applyHeaders(java.lang.Object a0) {
    }
    public com.bytedance.sdk.component.network.AdRequestInfo execute() {
        return null;
    }
    public java.lang.Object getRequestTag() {
        return null;
    }
    public java.lang.Object getTag() {
        return null;
    }
    public static java.lang.Object newCall(java.lang.Object a0) {
        return null;
    }
    public void prepareRequest(java.lang.Object a0) {
    }
    public void setFileInfo(java.lang.String a0, java.lang.String a1) {
    }
    public void setHeaders(java.util.HashMap<java.lang.String,java.lang.String> a0) {
    }
    public java.lang.Object setUrl(java.lang.Object a0) {
        return null;
    }
    public void setUrl(java.lang.String a0) {
    }
}
