// Stand-in for the Pangle SDK's com.bytedance.diagnostics2.AnrFormatter (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics2;

public class AnrFormatter {
    public AnrFormatter() {
    }
    public static java.lang.String formatAnrInfo(android.app.ActivityManager.ProcessErrorStateInfo a0) {
        return null;
    }
}
