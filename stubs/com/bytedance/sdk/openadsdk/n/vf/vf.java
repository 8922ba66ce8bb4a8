// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.n.vf.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.n.vf;

// Builds an event log when it is due.
public abstract class vf {
    public abstract com.bytedance.sdk.openadsdk.core.tt.vf.vf vf();
}
