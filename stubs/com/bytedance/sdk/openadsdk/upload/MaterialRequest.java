// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.upload.MaterialRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class MaterialRequest extends ImageSource {
    public MaterialRequest() {
    }
    public MaterialRequest(java.lang.String url, java.lang.Object format) {
        this.url = url;
    }
}
