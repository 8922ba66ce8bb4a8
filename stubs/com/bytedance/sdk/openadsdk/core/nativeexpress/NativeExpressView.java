// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
    public static final int MIN_EVENT_INTERVAL = 1;
    public NativeExpressView() {
    }
}
