// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.utils.RequestLog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network.utils;

public class RequestLog {
    public RequestLog() {
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
}
