/*
 * Sends the image event for one successfully loaded preload image, off the image callback thread.
 * ImageLoadListener creates it with the rounded bitmap and the installed-package result, and it
 * reads the other request details from that listener.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.core.download.reporting.image.AdEventReporter;

import app.crypto.Base64Decryptor;

public class ImageShowTask implements Runnable {

    public final boolean val$fileExists;
    public final Bitmap val$bitmap;
    public final ImageLoadListener outer;

    public ImageShowTask(ImageLoadListener outer, boolean fileExists, Bitmap bitmap){
        this.outer = outer;
        this.val$fileExists = fileExists;
        this.val$bitmap = bitmap;
    }

    @Override
    public void run() {
        // The event code is 1 when the package-installed check was true and 2 otherwise; hash is
        // the id from the preload call, for example packageName.hashCode() in preloadAd.
        AdEventReporter.reportBitmapEvent(outer.adId, outer.tag, outer.source, Base64Decryptor.decodeString(new byte[]{}, 130),
                outer.hash, val$fileExists ? 1 : 2, val$bitmap, outer.url, outer.extra, outer.scene);
    }
}
