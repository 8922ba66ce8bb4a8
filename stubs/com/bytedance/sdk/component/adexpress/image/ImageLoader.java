// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.ImageLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class ImageLoader {
    public ImageLoader() {
    }
    public static class Callback {
        public Callback() {
        }
        public String getType() {
            return null;
        }
    }
}
