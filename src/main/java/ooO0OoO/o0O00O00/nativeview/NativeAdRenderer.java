package ooO0OoO.o0O00O00.nativeview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

import ads.nativead.view.NativeAd;
import app.image.ImageLoader;
import app.sdk.core.manager.SdkManager;

/**
 * Renders a feed ad that comes without a media view: an image view showing the ad's image at the given
 * index becomes its media view, the image loaded through the app's image loader.
 */
public final class NativeAdRenderer {

    private NativeAdRenderer() {
    }

    public static void render(NativeAd nativeAd, int index) {
        List<String> images = nativeAd.getImageUrls();
        if (nativeAd.getMediaView() != null || images == null || images.size() <= index) {
            return;
        }
        final ImageView imageView = new ImageView(SdkManager.getSharedInstance().getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nativeAd.setMediaView(imageView);
        ImageLoader.getImageLoader().loadImage(imageView.getContext(), images.get(index), new ImageLoader.LoadCallback() {
            @Override
            public void onLoadFail(String url, String message) {
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
