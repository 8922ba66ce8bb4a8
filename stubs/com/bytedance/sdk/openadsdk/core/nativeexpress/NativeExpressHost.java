// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressHost (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressHost {
    public NativeExpressHost() {
    }
    public com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState getExpressState() {
        return null;
    }
}
