// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.ImageExecutor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class ImageExecutor {
    public ImageExecutor() {
    }
}
