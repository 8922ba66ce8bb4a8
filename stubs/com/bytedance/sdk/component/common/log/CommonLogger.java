// Stand-in for the Pangle SDK's com.bytedance.sdk.component.common.log.CommonLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.common.log;

public class CommonLogger {
    public CommonLogger() {
    }
    public static void setDebug(boolean a0) {
    }
}
