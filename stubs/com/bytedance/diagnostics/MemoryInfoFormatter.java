// Stand-in for the Pangle SDK's com.bytedance.diagnostics.MemoryInfoFormatter (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics;

public class MemoryInfoFormatter {
    public MemoryInfoFormatter() {
    }
    public static java.lang.Object format(android.app.ActivityManager.MemoryInfo a0) {
        return null;
    }
}
