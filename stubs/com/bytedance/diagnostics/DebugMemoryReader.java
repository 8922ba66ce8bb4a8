// Stand-in for the Pangle SDK's com.bytedance.diagnostics.DebugMemoryReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics;

public class DebugMemoryReader {
    public DebugMemoryReader() {
    }
    public static int readPrivateMemory(android.os.Debug.MemoryInfo a0) {
        return a0.getTotalPrivateDirty();
    }
    public static int readSharedMemory(android.os.Debug.MemoryInfo a0) {
        return a0.getTotalSharedDirty();
    }
    public static int readSwapPss(android.os.Debug.MemoryInfo a0) {
        return a0.getTotalSwappablePss();
    }
}
