// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.intercept.ProbeType (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.intercept;

public class ProbeType {
    public ProbeType() {
    }
}
