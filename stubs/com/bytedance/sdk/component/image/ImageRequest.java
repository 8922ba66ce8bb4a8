// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ImageRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageRequest {
    public ImageRequest() {
    }
    public void getCacheConfig() {
    }
    public void getExtraInfo() {
    }
    public void getRequestConfig() {
    }
    public java.lang.Object getStageDetail() {
        return null;
    }
}
