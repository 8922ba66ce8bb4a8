// Stand-in for the Pangle SDK's com.bytedance.android.metrics.ActionType (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class ActionType {
    public static final int CLICK = 1;
    public ActionType() {
    }
}
