// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.limit.ProcessSwitch (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.limit;

public class ProcessSwitch {
    public ProcessSwitch() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
