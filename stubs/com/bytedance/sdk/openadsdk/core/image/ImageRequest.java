// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.image.ImageRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.image;

public class ImageRequest {
    public ImageRequest() {
    }
    public ImageRequest(boolean a0) {
    }
    public void setDescription(java.lang.String a0) {
    }
    public java.lang.Object setLandingUrl(java.lang.String a0) {
        return null;
    }
    public void setTag(java.lang.String a0) {
    }
    public void setType(int a0) {
    }
    public java.lang.Object setUniqueKey(java.lang.String a0) {
        return null;
    }
}
