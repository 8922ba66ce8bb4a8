// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressTarget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressTarget {
    public ExpressTarget() {
    }
    public void setIndex(int a0) {
    }
}
