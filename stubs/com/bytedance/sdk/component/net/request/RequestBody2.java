// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.RequestBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class RequestBody2 {
    public java.lang.Object bytes;
    public java.lang.Object content;
    public boolean contentType;
    public java.lang.Object mediaType;
    public java.lang.Object text;
    public boolean type;
    public RequestBody2() {
    }
    public static com.bytedance.sdk.component.net.request.RequestBody2 create(com.bytedance.sdk.component.net.request.MediaType2 a0, byte[] a1) {
        return null;
    }
    public static com.bytedance.sdk.component.net.request.RequestBody2 create(com.bytedance.sdk.component.net.request.MediaType2 a0, byte[] a1, java.lang.String a2, java.lang.String a3) {
        return null;
    }
    public static com.bytedance.sdk.component.net.request.RequestBody2 create(com.bytedance.sdk.component.net.request.MediaType2 a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object fileName() {
        return null;
    }
    public java.lang.Object formName() {
        return null;
    }
    public java.lang.Object getFileName() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
}
