// Stand-in for the Pangle SDK's com.bytedance.crash.handler.CrashCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.crash.handler;

public class CrashCallback {
    public CrashCallback() {
    }
    public void onCrash(long a0, java.lang.Thread a1, java.lang.Throwable a2) {
    }
    public boolean shouldHandle(java.lang.Throwable a0) {
        return false;
    }
}
