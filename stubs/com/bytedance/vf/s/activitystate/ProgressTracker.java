// Stand-in for the Pangle SDK's com.bytedance.vf.s.activitystate.ProgressTracker (the SDK is not in this build): only the members its callers use.
package com.bytedance.vf.s.activitystate;

public class ProgressTracker {
    private java.lang.String param;
    public ProgressTracker() {
    }
    public java.lang.String getParam() {
        return param;
    }
}
