// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.AdRequestInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network;

public class AdRequestInfo {
    public AdRequestInfo() {
    }
    public java.lang.String getBody() {
        return null;
    }
    public byte[] getBodyBytes() {
        return null;
    }
    public java.lang.String getBodyString() {
        return null;
    }
    public long getCode() {
        return 0;
    }
    public java.io.File getFile() {
        return null;
    }
    public java.lang.Object getHeaders() {
        return null;
    }
    public java.lang.String getMessage() {
        return null;
    }
    public boolean isSuccess() {
        return false;
    }
    public boolean isSuccessful() {
        return false;
    }
    public void setBytes(byte[] a0) {
    }
    public void setFile(java.io.File a0) {
    }
    public void setRawResponse(java.lang.Object a0) {
    }
}
