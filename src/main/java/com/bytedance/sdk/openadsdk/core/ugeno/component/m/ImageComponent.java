/*
 * Builds an image widget for a layout engine: it creates an UpieImageView as its view, collects a
 * scale type and an auto-start flag from named properties, and on render loads the ad's image into
 * that view. applyProperty only stores values in fields, and render reads scaleType when it runs.
 * So the property values applied before render are the ones the image shows. parseScaleType turns
 * a property string into an ImageView.ScaleType and falls back to FIT_XY.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.m;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.media.ImageUrlBuilder;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;

import app.crypto.Base64Decryptor;

public class ImageComponent extends BaseWidget {

    public boolean autoStart;
    /**
     * FIT_XY is the default both here and in parseScaleType, so an unset or unrecognised value
     * stretches the image to fill the view.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    public ImageComponent(Context theContext) {
        super(theContext);
    }

    @Override
    public void render() {
        // The parent render runs first, then the ad model is parsed from data. When parsing yields
        // null, nothing is loaded and the view keeps whatever it already showed.
        super.render();
        AdModel baseContext = AdValidator.parseAdContext(data);
        // The casts hold because createView returns the UpieImageView made by transformView; a
        // scale type changed after this call only takes effect on a later render.
        if (baseContext != null) {
            ((UpieImageView) view).loadImage(ImageUrlBuilder.merge(baseContext, data),
                    ImageUrlBuilder.buildImageUrl(baseContext));
            ((UpieImageView) view).setScaleType(scaleType);
        }
    }

    @Override
    public View createView() {
        return transformView();
    }

    public UpieImageView transformView() {
        return new UpieImageView(context, null, null);
    }

    // Values that match none of the known names fall back to FIT_XY.
    private ImageView.ScaleType parseScaleType(String value) {
        ImageView.ScaleType result = ImageView.ScaleType.FIT_XY;
        // The value is matched by hashCode first and then confirmed with equals, so a different
        // string that shares a hash still ends at FIT_XY. The value must not be null, since
        // hashCode is called on it.
        switch (value.hashCode()) {
            // Two accepted names map to each of FIT_XY, FIT_CENTER and CENTER_CROP, which is why
            // there are more cases than distinct scale types.
            case 97441490:
                if (value.equals(StringDecoder.decode(new byte[]{}, 254))) {
                    result = ImageView.ScaleType.FIT_XY;
                }
                break;
            case 3143043:
                if (value.equals(Base64Decryptor.decrypt(new byte[]{}, 254))) {
                    result = ImageView.ScaleType.FIT_XY;
                }
                break;
            case -522179887:
                if (value.equals(StringDecoder.decode(new byte[]{}, 78))) {
                    result = ImageView.ScaleType.FIT_START;
                }
                break;
            case 520762310:
                if (value.equals(Base64Decryptor.decrypt(new byte[]{}, 175))) {
                    result = ImageView.ScaleType.FIT_CENTER;
                }
                break;
            case 101393:
                if (value.equals(StringDecoder.decode(new byte[]{}, 177))) {
                    result = ImageView.ScaleType.FIT_CENTER;
                }
                break;
            case -1364013995:
                if (value.equals(StringDecoder.decode(new byte[]{}, 116))) {
                    result = ImageView.ScaleType.CENTER;
                }
                break;
            case 1161480325:
                if (value.equals(StringDecoder.decode(new byte[]{}, 6))) {
                    result = ImageView.ScaleType.CENTER_CROP;
                }
                break;
            case 3062416:
                if (value.equals(StringDecoder.decode(new byte[]{}, 66))) {
                    result = ImageView.ScaleType.CENTER_CROP;
                }
                break;
            case -340708175:
                if (value.equals(Base64Decryptor.decrypt(new byte[]{}, 5))) {
                    result = ImageView.ScaleType.CENTER_INSIDE;
                }
                break;
            case -1274298614:
                if (value.equals(Base64Decryptor.decrypt(new byte[]{}, 4))) {
                    result = ImageView.ScaleType.FIT_END;
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void applyProperty(String name, String rawProperty) {
        // An empty or null name returns before the parent sees it, so no property is applied at
        // all in that case.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        super.applyProperty(name, rawProperty);
        // Two different property names both set scaleType. The third parses autoStart, with false
        // as the result for values that do not parse.
        switch (name.hashCode()) {
            case -1877911644:
                if (name.equals(StringDecoder.decode(new byte[]{}, 188))) {
                    scaleType = parseScaleType(rawProperty);
                }
                break;
            case -1878130163:
                if (name.equals(StringDecoder.decode(new byte[]{}, 165))) {
                    scaleType = parseScaleType(rawProperty);
                }
                break;
            case -372324943:
                if (name.equals(StringDecoder.decode(new byte[]{}, 122))) {
                    autoStart = NumberUtils.parseBoolean(rawProperty, false);
                }
                break;
            default:
                break;
        }
    }
}
