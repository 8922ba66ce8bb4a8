// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.impl.ImageRequestImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.impl;

public class ImageRequestImpl extends com.bytedance.sdk.component.image.ImageRequest {
    public ImageRequestImpl() {
    }
    public com.bytedance.sdk.component.image.impl.FailInfo getFailInfo() {
        return null;
    }
}
