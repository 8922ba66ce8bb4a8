// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.upload.UploadTarget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class UploadTarget extends ImageSource {
    public UploadTarget() {
    }
}
