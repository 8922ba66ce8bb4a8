// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.kk.m.s.d (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.m.s;

public class d {
    public d() {
    }
}
