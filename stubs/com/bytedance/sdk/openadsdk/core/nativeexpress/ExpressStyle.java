// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressStyle (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressStyle {
    public ExpressStyle() {
    }
    public static com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressSettings parse(java.lang.String a0) {
        return null;
    }
}
