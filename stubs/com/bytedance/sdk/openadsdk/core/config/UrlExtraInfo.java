// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.UrlExtraInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class UrlExtraInfo {
    public UrlExtraInfo() {
    }
    public int getMode() {
        return 0;
    }
    public java.lang.Object getValue() {
        return null;
    }
}
