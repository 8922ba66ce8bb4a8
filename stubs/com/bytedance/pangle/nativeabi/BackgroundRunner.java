// Stand-in for the Pangle SDK's com.bytedance.pangle.nativeabi.BackgroundRunner (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.nativeabi;

public class BackgroundRunner {
    public BackgroundRunner() {
    }
    public static void execute(java.lang.Object a0) {
    }
}
