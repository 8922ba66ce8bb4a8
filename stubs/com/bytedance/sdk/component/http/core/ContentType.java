// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.ContentType (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class ContentType {
    public ContentType() {
    }
    public static ContentType parse(java.lang.String a0) {
        return new ContentType();
    }
}
