// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ImageResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageResult<T0> {
    public ImageResult() {
    }
    public android.graphics.Bitmap getBitmap() {
        return null;
    }
    public T0 getData() {
        return null;
    }
    public java.util.Map getHeaders() {
        return null;
    }
    public boolean getTiming() {
        return false;
    }
    public java.util.Map<java.lang.String,java.lang.String> getValueMap() {
        return null;
    }
    public java.lang.Object isFromCache() {
        return null;
    }
    public boolean isGif() {
        return false;
    }
}
