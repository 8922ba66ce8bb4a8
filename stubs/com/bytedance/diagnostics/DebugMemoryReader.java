// Stand-in for the Pangle SDK's com.bytedance.diagnostics.DebugMemoryReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics;

public class DebugMemoryReader {
    public DebugMemoryReader() {
    }
    public static java.lang.Object readPrivateMemory(android.os.Debug.MemoryInfo a0) {
        return null;
    }
    public static java.lang.Object readSharedMemory(android.os.Debug.MemoryInfo a0) {
        return null;
    }
    public static java.lang.Object readSwapPss(android.os.Debug.MemoryInfo a0) {
        return null;
    }
}
