/*
 * Static helpers that copy details from GDT ad data into a NativeAd. renderExtraInfo logs every
 * extra-info entry. When a nested map holds a string URL, it wraps the ad's media view, or a
 * fallback image view, in an inflated layout that also shows that URL. reportPictureSize converts
 * the picture's pixel size through DensityUtil and stores it as strings in the ad's params. The
 * two methods share no state, and both take the application context from SdkManager.
 */
package app.ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.lannelin.UrlImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.event.toast.DensityUtil;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.sdk.core.manager.SdkManager;

/**
 * Binds GDT native ad data to a {@link NativeAd}.
 */
public class NativeAdRenderer {

    /**
     * Logs the GDT extra info and, when it carries an image URL, builds the ad's media view from it.
     * @param nativeAdInstance Normalized ad object.
     * @param gdtData Source GDT ad data entity.
     */
    public static void renderExtraInfo(NativeAd nativeAdInstance, NativeUnifiedADData gdtData) {
        Map<String, Object> extraInfoMap = gdtData.getExtraInfo();
        // Without extra info the ad keeps its current media view.
        if (extraInfoMap == null) {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 73), Base64Decryptor.decodeString(new byte[]{}, 219));
            return;
        }

        // Every entry is logged as key and value, without filtering.
        for (String key : extraInfoMap.keySet()) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendString(new byte[]{}, 16, builder, key);
            String message = builder.append(Base64Decryptor.decodeString(new byte[]{}, 205)).append(extraInfoMap.get(key)).toString();
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 181), message);
        }

        Object videoInfoObj = extraInfoMap.get(Base64Decryptor.decodeString(new byte[]{}, 75));
        String infoStr;

        // A missing entry is null and fails this check too, so the method logs a description and
        // stops.
        if (!(videoInfoObj instanceof Map)) {
            infoStr = StringBuilderHelper.describeObject(new byte[]{}, 199, new StringBuilder(), videoInfoObj);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 47), infoStr);
            return;
        }

        Map<?, ?> videoInfoMap = (Map<?, ?>) videoInfoObj;
        Object videoUrlObj = videoInfoMap.get(Base64Decryptor.decodeString(new byte[]{}, 172));
        // The URL must be a String; a null or any other type leaves the media view unchanged.
        if (!(videoUrlObj instanceof String)) {
            infoStr = StringBuilderHelper.describeValue(new byte[]{}, 248, new StringBuilder(), videoUrlObj);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 244), infoStr);
            return;
        }

        Object videoTypeObj = videoInfoMap.get(StringDecoder.decryptString(new byte[]{}, 209));
        // A missing or non-Integer type counts as 0.
        int videoType = videoTypeObj instanceof Integer ? (Integer) videoTypeObj : 0;
        // Type 2 maps to image type 1; every other value, such as 0 or 5, maps to 0.
        int viewType = videoType == 2 ? 1 : 0;
        String videoUrl = (String) videoUrlObj;

        LayoutInflater inflater = LayoutInflater.from(SdkManager.getSharedInstance().getApplication());
        // Inflated with no parent, so the root is attached later only through setMediaView.
        View mediaRootView = inflater.inflate(R.layout.gdt_native_render_widget, null);

        FrameLayout mediaContainerLayout = mediaRootView.findViewById(R.id.gdt_media_layout);
        UrlImageView urlImageContainerView = mediaRootView.findViewById(R.id.gdt_widget_iv);

        // An existing media view is reused inside the container; the fallback image is built only
        // when none exists.
        View mediaContentView = nativeAdInstance.getMediaView();

        if (mediaContentView == null) {
            List<String> availableImgUrls = nativeAdInstance.getImageUrls();
            String targetImgUrl;

            // Pick a random image when the ad offers several, otherwise use its default image
            if (availableImgUrls != null && !availableImgUrls.isEmpty()) {
                // nextInt(size) yields 0 to size-1. With three URLs the index is 0, 1 or 2, so
                // repeated renders may show different images.
                int randIdx = new Random().nextInt(availableImgUrls.size());
                StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 231)).append(availableImgUrls.size());
                String message = StringBuilderHelper.describeInt(new byte[]{}, 232, builder, randIdx);
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 15), message);
                targetImgUrl = availableImgUrls.get(randIdx);
            } else {
                targetImgUrl = nativeAdInstance.getDefaultImageUrl();
            }

            UrlImageView fallbackImageView = new UrlImageView(SdkManager.getSharedInstance().getApplication());
            // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
            fallbackImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            fallbackImageView.setImageUrl(targetImgUrl);
            mediaContentView = fallbackImageView;
        }

        // ViewGroup.addView throws if the reused media view already has a parent, so it must be
        // detached before this call.
        mediaContainerLayout.addView(mediaContentView);
        urlImageContainerView.setImageType(viewType);
        urlImageContainerView.setImageUrl(videoUrl);
        // The wrapper replaces the media view, so a second call would nest the wrapper inside a
        // new one.
        nativeAdInstance.setMediaView(mediaRootView);
    }

    /**
     * Stores the picture size, converted by {@link DensityUtil}, in the ad's parameters and logs it.
     * @param nativeAdInstance Normalized ad object.
     * @param gdtData Source GDT ad data entity.
     */
    public static void reportPictureSize(NativeAd nativeAdInstance, NativeUnifiedADData gdtData) {
        int pictureWidth = gdtData.getPictureWidth();
        int pictureHeight = gdtData.getPictureHeight();
        // Zero or negative dimensions are only logged, and the params are left untouched.
        if (pictureWidth <= 0 || pictureHeight <= 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendInt(new byte[]{}, 254, builder, pictureWidth);
            String message = StringBuilderHelper.describeInt(new byte[]{}, 191, builder, pictureHeight);
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 92), message);
            return;
        }

        HashMap<String, String> paramMap = nativeAdInstance.getParams();
        // With no params map, nothing is stored but the size is still logged below.
        if (paramMap != null) {
            // Each dimension is converted separately with the application context and stored as
            // its string form.
            String formattedWidth = String.valueOf(DensityUtil.px2dip(SdkManager.getSharedInstance().getApplication(), pictureWidth));
            paramMap.put(Base64Decryptor.decodeString(new byte[]{}, 109), formattedWidth);
            String formattedHeight = String.valueOf(DensityUtil.px2dip(SdkManager.getSharedInstance().getApplication(), pictureHeight));
            paramMap.put(StringDecoder.decryptString(new byte[]{}, 222), formattedHeight);
        }
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendInt(new byte[]{}, 156, builder, pictureWidth);
        String message = StringBuilderHelper.describeInt(new byte[]{}, 205, builder, pictureHeight);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 117), message);
    }
}
