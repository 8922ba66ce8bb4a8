// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ImageResult (the SDK is not in this build): only the members its callers use.
// It gives back the loaded data, headers and cache flag it was built with (ResultBuilder).
package com.bytedance.sdk.component.image;

public class ImageResult<T0> {
    private T0 data;
    private java.util.Map headers;
    private boolean fromCache;

    public ImageResult() {
    }
    public ImageResult(T0 data, java.util.Map headers, boolean fromCache) {
        this.data = data;
        this.headers = headers;
        this.fromCache = fromCache;
    }
    public android.graphics.Bitmap getBitmap() {
        return data instanceof android.graphics.Bitmap ? (android.graphics.Bitmap) data : null;
    }
    public T0 getData() {
        return data;
    }
    public java.util.Map getHeaders() {
        return headers;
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
        return fromCache;
    }
    public boolean isGif() {
        return false;
    }
}
