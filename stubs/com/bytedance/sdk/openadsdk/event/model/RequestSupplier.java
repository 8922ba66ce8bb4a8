// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.model.RequestSupplier (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.event.model;

public class RequestSupplier {
    public RequestSupplier() {
    }
    public com.bytedance.sdk.openadsdk.event.model.RequestSupplier get() {
        return null;
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}
