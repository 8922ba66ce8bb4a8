// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.limit.GlobalSwitch (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.limit;

public class GlobalSwitch {
    public GlobalSwitch() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
