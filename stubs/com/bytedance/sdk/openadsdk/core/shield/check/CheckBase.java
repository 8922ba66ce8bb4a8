// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.shield.check.CheckBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.shield.check;

public class CheckBase {
    public CheckBase() {
    }
    public int filter(java.util.Map a0, com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder a1) {
        return 0;
    }
}
