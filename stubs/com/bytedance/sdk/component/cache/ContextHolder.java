// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.ContextHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache;

public class ContextHolder {
    public ContextHolder() {
    }
    public static android.content.Context getContext() {
        return null;
    }
}
