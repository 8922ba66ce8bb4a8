// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.MemoryUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class MemoryUtils {
    public MemoryUtils() {
    }
    public static long getFreeMemory() {
        return 0L;
    }
}
