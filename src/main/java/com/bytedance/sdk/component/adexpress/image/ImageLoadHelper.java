/*
 * Decodes raw image bytes into an ImageView by choosing one of four paths: a GifView, a buffer
 * drawable, an animated ImageDecoder drawable, or a downsampled RGB_565 bitmap. setImageBytes
 * picks the path from the header type and from fixed-offset marker bytes checked against
 * magicBytes, which is computed once at class load. Decoding runs on the calling thread, and only
 * the final view update is posted through HandlerUtils' handler. Failures leave the view's current
 * image in place.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.image.drawable.BufferImageDrawable;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.loader.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.ImageTypeUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import app.crypto.Base64Decryptor;

public class ImageLoadHelper {

    /**
     * Built from a decoded string in a decoded charset. If that charset is unsupported, toBytes
     * yields a single zero byte instead.
     */
    private static final byte[] magicBytes = toBytes(StringDecoder.decryptString(new byte[]{}, 5));

    private static void setDrawableImage(final ImageView view, byte[] rawImage, int width, int height) {
        // Empty or unsupported data falls back to the bitmap path rather than failing.
        if (isDecodable(rawImage)) {
            final BufferImageDrawable drawable = BufferImageDrawable
                    .create(ByteBuffer.wrap(rawImage));
            // Posted, so only the view update runs on the handler's thread while the drawable is
            // created on the caller's thread.
            HandlerUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    view.setImageDrawable(drawable);
                }
            });
        } else {
            setBitmapImage(view, rawImage, width, height);
        }
    }

    private static void setBitmapImage(final ImageView view, byte[] rawImage, int width, int height) {
        // RGB_565 drops alpha and uses two bytes per pixel, so transparent images lose their
        // transparency on this path.
        Bitmap bitmap =
                (new BitmapDecoder(width,
                        height,
                        view.getScaleType(),
                        Bitmap.Config.RGB_565,
                        width,
                        height))
                        .decode(rawImage);
        // A null decode result posts nothing, so the view keeps whatever it showed before.
        if (bitmap != null) {
            final Bitmap finalBitmap = bitmap;
            HandlerUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(finalBitmap);
                }
            });
        }
    }

    public static void setImageBytes(final ImageView view, byte[] rawImage, int width, int height) {
        try {
            // GifView instances take the full bytes themselves and skip type detection.
            if(view instanceof GifView){
                ((GifView)view).setGifData(rawImage,false);
                return;
            }

            // copyOfRange pads with zeros when the data is shorter than the header size. A null
            // array throws here and is caught below.
            byte[] bytes = Arrays.copyOfRange(rawImage, 0, ImageTypeUtils.getHeaderSize());
            String ImageType = ImageTypeUtils.getImageType(bytes); // 获取图片类型

            if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 169), ImageType)) {
                setDrawableImage(view, rawImage, width, height);
            } else if (isAnimatedImage(rawImage, 0)) {
                setAnimatedImage(view, rawImage, width, height);
            } else {
                setBitmapImage(view, rawImage, width, height);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    private static byte[] toBytes(String str) {
        try {
            // The charset name is decoded at call time.
            return str.getBytes(Base64Decryptor.decodeString(new byte[]{}, 167));
        } catch (UnsupportedEncodingException e) {
            return new byte[1];
        }
    }
    public static boolean isDecodable(byte[] rawImage) {
        return rawImage != null && rawImage.length > 0 ? FormatChecker.isSupported(rawImage) : false;
    }
    public static void setAnimatedImage(final ImageView view, byte[] rawImage, int width, int height) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(rawImage);

        // ImageDecoder needs API 28. Older devices get a static bitmap, so any animation is lost.
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            try {
                final Drawable decoded = ImageDecoder.decodeDrawable(source);
                HandlerUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Animated drawables are started before display so they play. Other
                        // drawable types are set as they are.
                        if (decoded instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) decoded).start();
                        }
                        view.setImageDrawable(decoded);
                    }
                });
            } catch (IOException e) {
                // Logged only; the view is left unchanged.
                Logger2.logThrowable(e);
            }
        } else {
            setBitmapImage(view, rawImage, width, height);
        }
    }

    // Checks the marker bytes at offset + 12 and the animation flag bit at offset + 20.
    public static boolean isAnimatedImage(byte[] fileBytes, int offset) {
        boolean hasMagicBytes;
        try {
            // matchesAt does its own bounds check and returns false when the marker would run past
            // the end.
            hasMagicBytes = matchesAt(fileBytes, offset + 12, magicBytes);
            boolean hasBit = false;
            // The flag byte must exist. For example, a 21-byte array with offset 0 has index 20
            // and passes this check.
            if (fileBytes.length <= offset + 20) {
                return false;
            }
            byte animationByte = fileBytes[offset + 20];
            // Tests the bit with value 2. For example, a flag byte of 0x12 passes and 0x10 fails.
            hasBit = (animationByte & 2) == 2;
            return hasMagicBytes && hasBit;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return false;
    }

    private static boolean matchesAt(byte[] byteArray, int offset, byte[] subByteArray) {
        if (subByteArray == null || byteArray == null) {
            return false;
        } else if (subByteArray.length + offset > byteArray.length) {
            return false;
        } else {
            for(int i = 0; i < subByteArray.length; ++i) {
                if (byteArray[i + offset] != subByteArray[i]) {
                    return false;
                }
            }

            // An empty marker matches at any in-range offset.
            return true;
        }
    }
}
