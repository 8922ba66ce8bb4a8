// Stand-in for the Pangle SDK's com.bytedance.vf.s.cache.LooperTrace (the SDK is not in this build): only the members its callers use.
package com.bytedance.vf.s.cache;

public class LooperTrace {
    public LooperTrace() {
    }
    public static void warmUp(long a0) {
    }
}
