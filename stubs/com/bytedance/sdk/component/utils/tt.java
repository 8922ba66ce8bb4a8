// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.tt (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class tt {
    public tt() {
    }
    public java.lang.Object vf(android.content.Context a0, java.lang.String a1) {
        return null;
    }
}
