// Stand-in for the Pangle SDK's com.bytedance.vf.s.activitystate.CollectorManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.vf.s.activitystate;

public class CollectorManager {
    public CollectorManager() {
    }
    public static void init(android.content.Context a0) {
    }
}
