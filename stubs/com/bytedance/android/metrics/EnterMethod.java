// Stand-in for the Pangle SDK's com.bytedance.android.metrics.EnterMethod (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public enum EnterMethod {
    LIVE_CARD,
    LIVE_CELL,
    NO_VALUE;

    public java.lang.String lowerName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
