// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.hs (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class hs {
    public hs() {
    }
    public java.lang.Object ei(com.bytedance.sdk.openadsdk.core.config.yr a0) {
        return null;
    }
}
