// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.limit.GlobalSwitch (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.limit;

public class GlobalSwitch {
    public GlobalSwitch() {
    }
    public static com.bytedance.sdk.openadsdk.core.limit.GlobalSwitch getInstance() {
        return null;
    }
    public boolean isEnabled(java.lang.String a0) {
        return false;
    }
    public boolean isDefaultEnabled() {
        return false;
    }
    public java.lang.String getValue() {
        return null;
    }
}
