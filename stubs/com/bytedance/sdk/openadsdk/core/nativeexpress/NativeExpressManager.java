// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressManager {
    public NativeExpressManager() {
    }
}
