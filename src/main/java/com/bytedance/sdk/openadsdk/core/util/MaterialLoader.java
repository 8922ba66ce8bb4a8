/*
 * Loads ad material images through the shared image loader from ConfigManager and turns raw bitmap
 * bytes into drawables. loadMaterial logs the request, passes its sizing and format arguments
 * straight to loadImage, and adapts the loader's callback to LoadCallback. That callback reports
 * success only when the returned template info is valid. decodeDrawable falls back to a
 * transparent color drawable for null or empty input or when decoding throws.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.image.ImageOptions;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.media.ConfigManager;
import com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo;
import com.bytedance.sdk.openadsdk.core.image.ImageLoader;
import com.bytedance.sdk.openadsdk.upload.ImageSource;

import app.crypto.oOoo0O00;

public class MaterialLoader {

    /**
     * Callers may pass null: both callback paths in loadMaterial check for it before calling.
     */
    public interface LoadCallback {
        /**
         * encryptedData receives the loader's ImageResult unchanged.
         */
        void onSuccess(DynamicTemplateInfo templateInfo, ImageResult encryptedData);

        void onFailed();
    }

    public static void loadMaterial(ImageSource uploadItem, int width, int height, final LoadCallback callback
            , String materialType, int imageFormat, ImageOptions initOptions, boolean useEncrypted) {
        Logger2.logInfo(OoO.oOoo0O00(new byte[]{}, 254), oOoo0O00.oOoo0O00(new byte[]{}, 8).concat(String.valueOf(uploadItem)));
        ConfigManager.getInstance().getImageLoader().loadImage(uploadItem, new ImageLoader.ImageCallback() {
            @Override
            public void onSuccess(ImageResult imageResult, DynamicTemplateInfo templateInfo) {
                // templateInfo is used without a null check; an invalid template is reported as a
                // failure.
                if (templateInfo.isValid() && callback != null) {
                    callback.onSuccess(templateInfo, imageResult);
                } else if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onError(int code, String reason, Throwable cause) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }, width, height, materialType, imageFormat, initOptions, useEncrypted);
    }

    public static Drawable decodeDrawable(byte[] bitmapData, int options) {
        if (bitmapData != null && bitmapData.length > 0) {
            try {
                // decodeByteArray returns null for bytes it cannot decode rather than throwing, so
                // that case gives a BitmapDrawable with no bitmap instead of the transparent
                // fallback.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
                return new BitmapDrawable(bitmap);
            } catch (Throwable e) {
                return new ColorDrawable(Color.TRANSPARENT);
            }
        } else {
            return new ColorDrawable(Color.TRANSPARENT);
        }
    }
}
