/*
 * Image widget base on RoundImageView that rewrites its image source before each refresh. The
 * subclass maps the current source through resolveSource, and a non-empty result gets a fixed
 * prefix prepended. After the parent refresh, a tint color filter (black unless configured) and
 * FIT_CENTER scaling are applied.
 */
package com.bytedance.adsdk.ugeno.widget.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidgetBase;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.adsdk.ugeno.util.StyleParser;

/**
 * 基于 RoundImageView 的图片控件基类
 */
public abstract class RoundImageBase extends ImageWidgetBase {

    private int tintColor = Color.BLACK;

    public RoundImageBase(Context context) {
        super(context);
    }

    @Override
    public String getViewType() {
        return StringDecoder.decryptString(new byte[]{}, 247);
    }

    private String resolveUrl(String key) {
        String source = resolveSource(key);
        if (TextUtils.isEmpty(source)) {
            // A null or empty resolved source gives an empty string with no prefix.
            return "";
        }
        return StringDecoder.decryptString(new byte[]{}, 150).concat(String.valueOf(source));
    }

    /**
     * 由子类解析图片来源
     */
    public abstract String resolveSource(String source);

    @Override
    public void refresh() {
        // source is overwritten in place, so each further refresh resolves the already-prefixed
        // value again.
        source = resolveUrl(source);
        super.refresh();
        ((RoundImageView) view).setColorFilter(tintColor);
        ((RoundImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // The tint key's value goes through parseColor, so an unrecognised value gives black.
        if (key.equals(StringDecoder.decryptString(new byte[]{}, 167))) {
            tintColor = StyleParser.parseColor(value);
        }
    }
}
