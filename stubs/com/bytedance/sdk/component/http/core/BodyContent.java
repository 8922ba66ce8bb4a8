// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.BodyContent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class BodyContent {
    public BodyContent() {
    }
    public static BodyContent ofText(com.bytedance.sdk.component.http.core.ContentType a0, java.lang.String a1) {
        return new BodyContent();
    }
    public static BodyContent ofBytes(com.bytedance.sdk.component.http.core.ContentType a0, byte[] a1) {
        return new BodyContent();
    }
}
