// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adnet.log.NetLog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adnet.log;

public class NetLog {
    public NetLog() {
    }
    public static boolean isDebug() {
        return false;
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
}
