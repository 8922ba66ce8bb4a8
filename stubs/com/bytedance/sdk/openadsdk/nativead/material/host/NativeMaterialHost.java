// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.nativead.material.host.NativeMaterialHost (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.nativead.material.host;

public class NativeMaterialHost {
    public NativeMaterialHost() {
    }
}
