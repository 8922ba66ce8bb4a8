// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ImageOptions (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageOptions {
    public ImageOptions() {
    }
}
