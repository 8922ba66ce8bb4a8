// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.b_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class b_2 {
    public b_2() {
    }
}
