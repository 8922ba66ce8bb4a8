// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTC (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTC {
    public TTC() {
    }
    public java.lang.String value() {
        return null;
    }
}
