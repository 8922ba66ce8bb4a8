// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.internal.ByteString2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.internal;

public class ByteString2 {
    public ByteString2() {
    }
    public static java.lang.Object encodeUtf8(java.lang.String a0) {
        return null;
    }
}
