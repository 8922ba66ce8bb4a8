// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.cache.Type (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

public class Type {
    public Type() {
    }
}
