// Stand-in for the Pangle SDK's com.bytedance.android.metrics.EnterMethod (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public class EnterMethod {
    public static final int LIVE_CARD = 1;
    public static final int LIVE_CELL = 2;
    public static final int NO_VALUE = 3;
    public EnterMethod() {
    }
}
