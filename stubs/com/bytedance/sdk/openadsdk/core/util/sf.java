// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.sf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class sf {
    public sf() {
    }
    public java.lang.Object m(android.content.Context a0, float a1) {
        return null;
    }
}
