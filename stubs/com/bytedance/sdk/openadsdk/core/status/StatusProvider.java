// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.status.StatusProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.status;

public class StatusProvider {
    public StatusProvider() {
    }
    public static java.lang.Object getStatus() {
        return null;
    }
}
