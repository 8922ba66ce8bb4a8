// Stand-in for the Pangle SDK's com.bytedance.vf.s.activitystate.BaseCollector (the SDK is not in this build): only the members its callers use.
package com.bytedance.vf.s.activitystate;

public class BaseCollector {
    public BaseCollector() {
    }
    public void appendSdkInfo(java.lang.Object a0) {
    }
    public java.lang.Object collect(java.lang.Object a0) {
        return null;
    }
}
