/*
 * Adapts image loading to an ImageCallback that receives results wrapped in DynamicTemplateInfo.
 * Each load builds a request on the metrics ImageLoader with the source URL and key, target size,
 * RGB_565 config and a scale type. It routes the library's success and failure callbacks to
 * onImageResponse and notifyError. The shorter loadImage overloads fix the scale type to
 * CENTER_INSIDE.
 */
package com.bytedance.sdk.openadsdk.core.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageOptions;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.upload.ImageSource;

import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * 图片加载器
 */
public class ImageLoader {
    

    public void loadImage(ImageSource s, final ImageCallback callback, int width, int height, final String code) {
        loadImageWithScale(s, callback, width, height, ImageView.ScaleType.CENTER_INSIDE, code);
    }
    
    public void loadImage(
        ImageSource s, final ImageCallback callback, int width, int height, final String code,
        int corner_w, ImageOptions corner_c, boolean centerCrop) {
        // centerCrop is passed on as radiusFlag, which only toggles enableOptions for corner_c;
        // the scale type stays CENTER_INSIDE.
        loadImageWithScale(s, callback, width, height, ImageView.ScaleType.CENTER_INSIDE, code, corner_w, corner_c, centerCrop);
    }
    
    public void loadImageWithScale(
        ImageSource s, final ImageCallback callback, int width, int height,
        final ImageView.ScaleType imageViewScaleType,
        final String code) {
        // s is dereferenced at once, so a null ImageSource throws here. RGB_565 stores two bytes
        // per pixel without alpha. useCode is on only for a non-empty code, so null and "" both
        // disable it.
        com.bytedance.sdk.openadsdk.metrics.ImageLoader.from(s.url)
            .key(s.key)
            .width(width)
            .height(height)
            .code(code)
            .config(Bitmap.Config.RGB_565)
            .scaleType(imageViewScaleType)
            .useCode(!TextUtils.isEmpty(code))
            .load(new com.bytedance.sdk.component.image.ImageCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResult imageResult) {
                    onImageResponse(imageResult, callback);
                }
                
                @Override
                @ATSMethod(2)
                public void onFailed(int code, String msg, Throwable e) {
                    notifyError(code, msg ,e, callback);
                }
            });
        // Runs as soon as load returns, before either callback fires; it has no body in this
        // class.
        notifyDone();
    }
    
    
    public void loadImageWithScale(
        ImageSource s,
        final ImageCallback callback, 
        int targetWidth, int targetHeight, 
        final ImageView.ScaleType imageViewScaleType, 
        final String code, 
        int cornerWidth, ImageOptions cornerColor, boolean radiusFlag
    ) {
        // Adds the corner ImageOptions, enabled only when radiusFlag is true, and passes
        // cornerWidth as an extra argument to load.
        com.bytedance.sdk.openadsdk.metrics.ImageLoader.from(s.url)
            .key(s.key)
            .width(targetWidth)
            .height(targetHeight)
            .code(code)
            .config(Bitmap.Config.RGB_565)
            .scaleType(imageViewScaleType)
            .options(cornerColor)
            .enableOptions(radiusFlag)
            .useCode(!TextUtils.isEmpty(code))
            .load(new com.bytedance.sdk.component.image.ImageCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResult imageResult) {
                    onImageResponse(imageResult, callback);
                }
                
                @Override
                @ATSMethod(2)
                public void onFailed(int code, String msg, Throwable e) {
                    notifyError(code, msg ,e, callback);
                }
            }, cornerWidth);
        notifyDone();
    }
    
    
    /**
     * Receiver for load outcomes; onSuccess gets the raw result and a DynamicTemplateInfo built
     * from its data and size factor.
     */
    public interface ImageCallback {
        void onSuccess(ImageResult result, DynamicTemplateInfo dynamicTemplateInfo);
        void onError(int code, String msg, Throwable e);
    }
    
    /**
     * With a null callback nothing runs, not even header parsing. Data that is neither byte[] nor
     * Bitmap, including null, reports error code 0 with a decoded message and a null Throwable.
     */
    public void onImageResponse(ImageResult result, ImageCallback callback) {
        if (callback != null) {
            Object data = result.getData();
            int factor = parseSizeExtra(result);
            if (data instanceof byte[]) {
                DynamicTemplateInfo info = new DynamicTemplateInfo((byte[]) data, factor);
                callback.onSuccess(result, info);
            } else if (data instanceof Bitmap) {
                DynamicTemplateInfo info = new DynamicTemplateInfo((Bitmap) data, factor);
                callback.onSuccess(result, info);
            } else {
                callback.onError(0, Base64Decryptor.decodeString(new byte[]{}, 82), null);
            }
        }
    }
    
    /**
     * Reads a size factor from a decoded response header. A missing header, a non-String value or
     * an unparsable one such as "abc" gives 0, while "2" gives 2. Parse errors are swallowed by
     * the catch.
     */
    private int parseSizeExtra(ImageResult result) {
        Object sizeExtraObj;
        Map headers = result.getHeaders();
        try {
            if (headers != null && (sizeExtraObj = headers.get(Base64Decryptor.decodeString(new byte[]{}, 157))) != null && sizeExtraObj instanceof String) {
                return Integer.parseInt((String) sizeExtraObj);
            }
        } catch (Throwable t) {
        
        }
        return 0;
    }
    
    public void notifyError(int code, String msg, Throwable e, ImageCallback callback) {
        if (callback != null) {
            callback.onError(code, msg, e);
        }
    }
    
    public void notifyDone() {
    
    }
    
    
    /**
     * Returns a new callback that ignores both outcomes, for callers that need a non-null
     * ImageCallback.
     */
    public static ImageCallback createEmptyCallback() {
        return new NoopImageCallback();
    }

    public static class NoopImageCallback implements ImageCallback {
        @Override
        public void onSuccess(ImageResult result, DynamicTemplateInfo dynamicTemplateInfo) {
            // 什么都不用干
        }
    
        @Override
        public void onError(int code, String msg, Throwable e) {
            // 什么都不用干
        }
    }

}
