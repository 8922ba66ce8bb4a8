/*
 * Receives the result of one preload image request started by ImagePreloader.loadImage. On success
 * it rounds the bitmap's corners, checks whether the package held in the url field is installed,
 * and sends a report through ImagePreloader.sendReport. It then hands the rounded bitmap and the
 * installed flag to an ImageShowTask on AsyncExecutor. All request details travel in final fields
 * set once by the constructor, so the listener can be read from any thread.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.graphics.Bitmap;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

public class ImageLoadListener implements ImageCallback<Bitmap> {
    /**
     * loadImage passes the package name into this slot, the image URL into tag and the caller's
     * tag into key; read the fields by that mapping, not by their names.
     */
    public final String url;
    public final String scene;
    public final String source;
    public final String key;
    public final String adId;
    public final String tag;
    public final int hash;
    public final String extra;
    public final ImagePreloader outer;

    public ImageLoadListener(ImagePreloader outer, String url, String scene,
                             String source, String key, String adId, String tag,
                             int hash, String extra) {
        this.outer = outer;
        this.url = url;
        this.scene = scene;
        this.source = source;
        this.key = key;
        this.adId = adId;
        this.tag = tag;
        this.hash = hash;
        this.extra = extra;
    }

    @Override
    @ATSMethod(1)
    public void onSuccess(ImageResult<Bitmap> data) {
        // A null result, or a result without a bitmap, ends here with no report and no task.
        if (data != null) {
            Bitmap loadedBitmap = data.getBitmap();
            if (loadedBitmap != null) {
                // The loaded bitmap is decoded as ARGB_4444, and roundCorners returns a new
                // ARGB_8888 copy with a 10-pixel corner radius; the original is not changed.
                Bitmap bitmap = ImagePreloader.roundCorners(loadedBitmap, 10);
                // This is an installed-package check on url, which holds the package name, and its
                // result picks one of two report values below and the 1 or 2 code in
                // ImageShowTask.
                boolean value = AdUtils.isPackageInstalled(SdkContext.getContext(), url);
                ImagePreloader.sendReport(StringDecoder.decryptString(new byte[]{}, 97), scene,
                        source, value ? StringDecoder.decryptString(new byte[]{}, 91) : StringDecoder.decryptString(new byte[]{}, 253),
                        url, Base64Decryptor.decodeString(new byte[]{}, 143),
                        key + Base64Decryptor.decodeString(new byte[]{}, 142) + url, Base64Decryptor.decodeString(new byte[]{}, 42));
                // The image event is reported off the calling thread; ImageShowTask reads the
                // remaining details back from this listener.
                AsyncExecutor.execute(new ImageShowTask(this, value, bitmap));
            }
        }
    }

    @Override
    @ATSMethod(2)
    public void onFailure(int code, String message, Throwable e) {
    }
}
