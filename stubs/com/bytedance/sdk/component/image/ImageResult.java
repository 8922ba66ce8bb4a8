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
    public com.bytedance.sdk.component.image.ImageResult.Timing getTiming() {
        return null;
    }
    // How long the image took to load.
    public static class Timing {
        public long getNetworkTime() {
            return 0L;
        }
        public long getDecodeTime() {
            return 0L;
        }
        public long getTotalTime() {
            return 0L;
        }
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
