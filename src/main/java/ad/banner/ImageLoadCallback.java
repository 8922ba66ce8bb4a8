/*
 * Stores the height-to-width ratio of an ad's main image on the manager that AdLoadListener
 * belongs to.
 */
package ad.banner;

import android.graphics.Bitmap;

import app.image.ImageLoader;

public class ImageLoadCallback implements ImageLoader.LoadCallback {

    public final AdLoadListener listener;

    public ImageLoadCallback(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        // A width of 0 is skipped to avoid dividing by zero. For example, a 1080 by 608 image
        // gives 608/1080 ≈ 0.563.
        if (bitmap != null && bitmap.getWidth() != 0) {
            NativeAdManager.setAspectRatio(listener.manager, (float) bitmap.getHeight() / bitmap.getWidth());
        }
    }

    /**
     * A failed load leaves the stored ratio unchanged.
     */
    @Override
    public void onLoadFail(String url, String error) {
    }
}
