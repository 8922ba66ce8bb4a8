// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAppContextHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAppContextHolder {
    public TTAppContextHolder() {
    }
    public static java.lang.Object getContext() {
        return null;
    }
}
