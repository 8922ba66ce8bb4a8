// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt.vf.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.vf;

// An event log.
public class vf {
    public vf() {
    }
}
