// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.d.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.d;

public class vf {
    public vf() {
    }
}
