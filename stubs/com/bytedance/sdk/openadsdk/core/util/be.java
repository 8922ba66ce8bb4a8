// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.be (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class be {
    public be() {
    }
    public static String vf(boolean refresh) {
        return "";
    }
}
