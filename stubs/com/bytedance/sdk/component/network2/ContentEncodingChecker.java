// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network2.ContentEncodingChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network2;

public class ContentEncodingChecker {
    public ContentEncodingChecker() {
    }
    public static boolean isCompressed(java.lang.Object a0) {
        return false;
    }
}
