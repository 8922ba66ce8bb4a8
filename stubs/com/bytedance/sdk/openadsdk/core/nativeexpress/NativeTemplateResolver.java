// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.NativeTemplateResolver (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeTemplateResolver {
    public NativeTemplateResolver() {
    }
    public static int resolve(java.lang.String a0) {
        return 0;
    }
}
