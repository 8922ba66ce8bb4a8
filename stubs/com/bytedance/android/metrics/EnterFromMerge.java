// Stand-in for the Pangle SDK's com.bytedance.android.metrics.EnterFromMerge (the SDK is not in this build): only the members its callers use.
package com.bytedance.android.metrics;

public enum EnterFromMerge {
    AD_UNION_DRAW,
    AD_UNION_EXCITATION,
    AD_UNION_FEED,
    AD_UNION_INSERT,
    NO_VALUE;

    public java.lang.String lowerName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
