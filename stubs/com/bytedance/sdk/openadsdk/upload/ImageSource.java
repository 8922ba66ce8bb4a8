// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.upload.ImageSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class ImageSource {
    public java.lang.String key;
    public java.lang.String url;
    public ImageSource() {
    }
}
