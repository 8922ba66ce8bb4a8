// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTM (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTM {
    public TTM() {
    }
    public int value() {
        return 0;
    }
}
