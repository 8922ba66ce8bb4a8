// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.bz_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class bz_2 {
    public bz_2() {
    }
    public java.lang.Object x() {
        return null;
    }
}
