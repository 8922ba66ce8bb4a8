// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.ImageRequestCallbacks (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno;

public class ImageRequestCallbacks {
    public ImageRequestCallbacks() {
    }
    public static class Listener {
        public Listener() {
        }
        public void onResult(android.graphics.Bitmap a0) {
        }
    }
    public static class LoadCallback<T0, T1> {
        public LoadCallback() {
        }
        public void onLoaded(android.graphics.Bitmap a0) {
        }
    }
}
