// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.AdRequestInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network;

public class AdRequestInfo {
    public AdRequestInfo() {
    }
    public java.lang.Object getBody() {
        return null;
    }
    public byte[] getBodyBytes() {
        return null;
    }
    public java.lang.String getBodyString() {
        return null;
    }
    public java.lang.Object getCode() {
        return null;
    }
    public boolean getFile() {
        return false;
    }
    public java.lang.Object getHeaders() {
        return null;
    }
    public java.lang.Object getMessage() {
        return null;
    }
    public java.lang.Object isSuccess() {
        return null;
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
