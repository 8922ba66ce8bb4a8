// Stand-in for the Pangle SDK's com.bytedance.core.config.CrashFilter (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config;

public class CrashFilter {
    public CrashFilter() {
    }
    public boolean accept(java.lang.Throwable a0, java.lang.Thread a1) {
        return false;
    }
    public boolean filterCrash(java.lang.Throwable a0, java.lang.Thread a1) {
        return false;
    }
    public boolean filterMainThread() {
        return false;
    }
}
