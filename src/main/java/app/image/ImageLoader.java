/*
 * Provides a process-wide image loader obtained through the Singleton registry and forwards bitmap
 * requests to BitmapLoader's default instance. Each fetch wraps the caller's LoadCallback in a
 * BitmapLoader.LoadCallback that passes failures and successes through unchanged, with the same
 * URL and either the message or the bitmap.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.event.registry.Singleton;
import com.strings.codec.runtime.StringDecoder;

/**
 * 功能：系统图片加载工具类
 */
public class ImageLoader extends Singleton {

    private static final String LOG_TAG;
    public static ImageLoader getImageLoader() {
        // Singleton.getInstance is keyed by class, and the cast relies on it returning an
        // ImageLoader for ImageLoader.class.
        return (ImageLoader) Singleton.getInstance(ImageLoader.class);
    }

    public void loadImage(Context context, String url, LoadCallback callback) {
        // Fixes the type argument at 2 for every call through this method.
        fetchBitmapWithType(context, url, 2, callback);
    }

    public void fetchBitmap(Context context, String url, final LoadCallback callback) {
        BitmapLoader.LoadCallback loaderCallback =new BitmapLoader.LoadCallback() {
            @Override
            public void onLoadFail(String url, String message) {
                // The caller's callback is invoked without a null check, so callers of either
                // fetch method must pass a non-null callback.
                callback.onLoadFail(url, message);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }
        };
        BitmapLoader.getDefault().fetchImage(context, url, loaderCallback);
    }

    public interface LoadCallback {
        void onLoadFail(String url, String message);

        void onLoadSuccess(String url, Bitmap bitmap);
    }

    public void fetchBitmapWithType(Context context, String url, int type, final LoadCallback callback) {
        BitmapLoader.LoadCallback loaderCallback = new BitmapLoader.LoadCallback() {
            @Override
            public void onLoadFail(String url, String message) {
                callback.onLoadFail(url, message);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }
        };
        BitmapLoader.getDefault().fetchImage(context, url, loaderCallback);
    }

    static {
        // Assigned once in the static initializer when the class is loaded, before getImageLoader
        // is first called.
        LOG_TAG = StringDecoder.decryptString(new byte[]{}, 12);
    }
}
