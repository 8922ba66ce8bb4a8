// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.ReportHub (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class ReportHub {
    public ReportHub() {
    }
    private final java.util.Map<java.lang.Class<?>, java.lang.Object> components = new java.util.HashMap<>();
    public <T> T getComponent(java.lang.Class<T> type) {
        return type.cast(components.get(type));
    }
}
