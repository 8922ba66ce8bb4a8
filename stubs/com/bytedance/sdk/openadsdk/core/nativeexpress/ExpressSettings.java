// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressSettings {
    public ExpressSettings() {
    }
    public int retryTimeoutFor(java.lang.String a0) {
        return 0;
    }
    public int timeoutFor(java.lang.String a0) {
        return 0;
    }
}
