// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.UrlParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class UrlParser {
    public UrlParser() {
    }
    public static java.lang.String buildUrl(java.lang.String a0, java.util.Map<java.lang.String,java.lang.String> a1) {
        return null;
    }
    public static java.util.Map<java.lang.String, java.lang.String> parseParams(java.lang.String a0) {
        return null;
    }
}
