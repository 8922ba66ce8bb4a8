// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.internal.ByteString2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.internal;

public class ByteString2 {
    public ByteString2() {
    }
    private java.lang.String text;
    public static ByteString2 encodeUtf8(java.lang.String a0) {
        ByteString2 b = new ByteString2();
        b.text = a0;
        return b;
    }
    public java.lang.String utf8() {
        return text;
    }
}
