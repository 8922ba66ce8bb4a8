// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.AdRequestInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network;

public class AdRequestInfo {
    private boolean success;
    private int code;
    private java.lang.String message;
    private java.util.Map<java.lang.String, java.lang.String> headers;
    private java.lang.String body;
    private byte[] bytes;
    private java.io.File file;
    private long sentAtMillis;
    private long receivedAtMillis;
    private java.lang.Object rawResponse;

    public AdRequestInfo() {
    }
    public AdRequestInfo(boolean success, int code, java.lang.String message, java.util.Map<java.lang.String, java.lang.String> headers, java.lang.String body, long sentAtMillis, long receivedAtMillis) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentAtMillis = sentAtMillis;
        this.receivedAtMillis = receivedAtMillis;
    }
    public java.lang.String getBody() {
        return body;
    }
    public byte[] getBodyBytes() {
        return bytes;
    }
    public java.lang.String getBodyString() {
        return body;
    }
    public long getCode() {
        return code;
    }
    public java.io.File getFile() {
        return file;
    }
    public java.lang.Object getHeaders() {
        return headers;
    }
    public java.lang.String getMessage() {
        return message;
    }
    public boolean isSuccess() {
        return success;
    }
    public boolean isSuccessful() {
        return success;
    }
    public void setBytes(byte[] a0) {
        this.bytes = a0;
    }
    public void setFile(java.io.File a0) {
        this.file = a0;
    }
    public void setRawResponse(java.lang.Object a0) {
        this.rawResponse = a0;
    }
}
