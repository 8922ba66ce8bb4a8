// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.UrlRecords (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class UrlRecords {
    public UrlRecords() {
    }
    public static java.util.Map<java.lang.String, java.lang.Boolean> loadAll(int a0) {
        return null;
    }
}
