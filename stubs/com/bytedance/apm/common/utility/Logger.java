// Stand-in for the Pangle SDK's com.bytedance.apm.common.utility.Logger (the SDK is not in this build): only the members its callers use.
package com.bytedance.apm.common.utility;

public class Logger {
    public Logger() {
    }
    public static void i(java.lang.String a0, java.lang.String a1) {
    }
}
