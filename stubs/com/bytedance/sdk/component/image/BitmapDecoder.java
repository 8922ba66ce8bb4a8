// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.BitmapDecoder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class BitmapDecoder {
    public BitmapDecoder() {
    }
    public android.graphics.Bitmap decode(java.lang.String url) {
        return null;
    }
}
