// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.RequestBody2 (the SDK is not in this build): only the members its callers use.
// The URL-connection call reads the body as content/contentType/formName(), the client call as text/mediaType/getName():
// both name the same body, so the factories fill both.
package com.bytedance.sdk.component.net.request;

public class RequestBody2 {
    public enum BodyType { STRING, TEXT, BYTES, FILE, STREAM }

    public byte[] bytes;
    public java.lang.String content;
    public com.bytedance.sdk.component.net.request.MediaType2 contentType;
    public com.bytedance.sdk.component.net.request.MediaType2 mediaType;
    public java.lang.String text;
    public BodyType type;
    private java.lang.String name;
    private java.lang.String fileName;

    public RequestBody2() {
    }
    public static com.bytedance.sdk.component.net.request.RequestBody2 create(com.bytedance.sdk.component.net.request.MediaType2 a0, byte[] a1) {
        RequestBody2 body = new RequestBody2();
        body.contentType = a0;
        body.mediaType = a0;
        body.bytes = a1;
        body.type = BodyType.BYTES;
        return body;
    }
    public static com.bytedance.sdk.component.net.request.RequestBody2 create(com.bytedance.sdk.component.net.request.MediaType2 a0, byte[] a1, java.lang.String a2, java.lang.String a3) {
        RequestBody2 body = create(a0, a1);
        body.type = BodyType.FILE;
        body.name = a2;
        body.fileName = a3;
        return body;
    }
    public static com.bytedance.sdk.component.net.request.RequestBody2 create(com.bytedance.sdk.component.net.request.MediaType2 a0, java.lang.String a1) {
        RequestBody2 body = new RequestBody2();
        body.contentType = a0;
        body.mediaType = a0;
        body.content = a1;
        body.text = a1;
        body.type = BodyType.STRING;
        return body;
    }
    public java.lang.String fileName() {
        return fileName;
    }
    public java.lang.String formName() {
        return name;
    }
    public java.lang.String getFileName() {
        return fileName;
    }
    public java.lang.String getName() {
        return name;
    }
}
