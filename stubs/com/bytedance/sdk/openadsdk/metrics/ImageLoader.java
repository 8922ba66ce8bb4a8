// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.metrics.ImageLoader (the SDK is not in this build): only the members its callers use.
// No network here: a request is built and kept, and its callback is not called.
package com.bytedance.sdk.openadsdk.metrics;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageOptions;

public class ImageLoader {
    public ImageLoader() {
    }
    public static LandingLoader forLandingInfo(com.bytedance.sdk.openadsdk.core.config.AdLandingInfo a0) {
        return new LandingLoader();
    }
    /** Loads the images a landing page asks for; with no network the request is only kept. */
    public static class LandingLoader {
        private com.bytedance.sdk.openadsdk.core.image.ImageRequest request;
        public void load(com.bytedance.sdk.openadsdk.core.image.ImageRequest a0) {
            request = a0;
        }
    }
    public static Request from(java.lang.Object a0) {
        return new Request(a0 == null ? null : String.valueOf(a0));
    }
    public static Request from(java.lang.String a0) {
        return new Request(a0);
    }
    public static Request load(java.lang.String a0) {
        return new Request(a0);
    }
    public static java.io.InputStream openStream(java.lang.String a0, java.lang.String a1) {
        return null;
    }

    // An image request as its callers build it.
    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }
        public String getUrl() {
            return url;
        }
        public Request key(String key) {
            return this;
        }
        public Request width(int width) {
            return this;
        }
        public Request height(int height) {
            return this;
        }
        public Request code(String code) {
            return this;
        }
        public Request useCode(boolean useCode) {
            return this;
        }
        public Request config(Bitmap.Config config) {
            return this;
        }
        public Request bitmapConfig(Bitmap.Config config) {
            return this;
        }
        public Request setBitmapConfig(Bitmap.Config config) {
            return this;
        }
        public Request scaleType(ImageView.ScaleType scaleType) {
            return this;
        }
        public Request options(ImageOptions options) {
            return this;
        }
        public Request enableOptions(boolean enable) {
            return this;
        }
        public Request mode(int mode) {
            return this;
        }
        public Request setType(int type) {
            return this;
        }
        public void load(ImageCallback callback) {
        }
        public void load(ImageCallback callback, int priority) {
        }
        public void request(ImageCallback callback) {
        }
        public void request(ImageCallback callback, int priority) {
        }
        public void fetch(ImageCallback callback) {
        }
        public void execute(ImageCallback callback, int priority) {
        }
        public void into(ImageView imageView) {
        }
    }
}
