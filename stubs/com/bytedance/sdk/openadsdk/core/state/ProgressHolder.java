// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.state.ProgressHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.state;

public class ProgressHolder {
    public static java.lang.Object value;
    public ProgressHolder() {
    }
}
