// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.vf_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class vf_2 {
    public vf_2() {
    }
    public vf_2(android.content.Context a0) {
    }
}
