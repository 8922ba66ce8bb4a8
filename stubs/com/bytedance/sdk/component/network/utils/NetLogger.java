// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.utils.NetLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network.utils;

public class NetLogger {
    public NetLogger() {
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
}
