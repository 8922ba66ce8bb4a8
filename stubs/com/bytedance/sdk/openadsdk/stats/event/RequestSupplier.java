// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.stats.event.RequestSupplier (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.event;

public class RequestSupplier {
    public RequestSupplier() {
    }
    public com.bytedance.sdk.openadsdk.core.tt.report.EventRequest buildEvent() throws java.lang.Exception {
        return null;
    }
}
