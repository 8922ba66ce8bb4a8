// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.util.DirectIpProbe (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.util;

public class DirectIpProbe {
    public DirectIpProbe() {
    }
    public static java.lang.Object format(java.lang.String a0, java.lang.Object[] a1) {
        return null;
    }
    public static java.lang.Object immutableList(com.bytedance.sdk.component.net.request.Protocol[] a0) {
        return null;
    }
}
