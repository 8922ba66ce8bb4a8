// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.network.supplier.RequestSupplier (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.network.supplier;

public class RequestSupplier {
    public RequestSupplier() {
    }
    public com.bytedance.sdk.openadsdk.core.tt.report.EventRequest get() throws java.lang.Exception {
        return null;
    }
}
