// Stand-in for the Pangle SDK's com.bytedance.android.metrics.EnterFromMerge (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public static final int AD_UNION_DRAW = 1;
    public static final int AD_UNION_EXCITATION = 2;
    public static final int AD_UNION_FEED = 3;
    public static final int AD_UNION_INSERT = 4;
    public static final int NO_VALUE = 5;
    public EnterFromMerge() {
    }
}
