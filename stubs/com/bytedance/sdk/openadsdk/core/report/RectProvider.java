// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.RectProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class RectProvider {
    public RectProvider() {
    }
    public java.lang.Object getActualRectJson() {
        return null;
    }
    public java.lang.Object getExceedAreaRate() {
        return null;
    }
    public java.lang.Object getMaxRectJson() {
        return null;
    }
}
