// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.upload.PayloadWriter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.upload;

public class PayloadWriter extends com.bytedance.sdk.component.engine.api.request.RequestBuilder {
    public PayloadWriter() {
    }
    private java.lang.Object uploadConfig;
    public PayloadWriter(java.lang.Object uploadConfig) {
        this.uploadConfig = uploadConfig;
    }
}
