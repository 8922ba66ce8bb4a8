// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.limit.ProcessSwitch (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.limit;

public class ProcessSwitch {
    public ProcessSwitch() {
    }
    public static com.bytedance.sdk.openadsdk.core.limit.ProcessSwitch getInstance() {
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
