// Stand-in for the Pangle SDK's com.bytedance.pangle.log.LogFormatter (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.log;

public class LogFormatter {
    public LogFormatter() {
    }
    public static java.lang.Object format(int a0) {
        return null;
    }
    public static java.lang.Object format(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object format(java.lang.Throwable a0) {
        return null;
    }
    public static java.lang.Object formatDuration(long a0) {
        return null;
    }
}
