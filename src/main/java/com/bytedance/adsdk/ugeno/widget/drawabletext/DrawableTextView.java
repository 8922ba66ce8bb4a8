/*
 * Text widget that can show an icon beside its text and keeps its own text and background colors.
 * setAttribute records the icon URL, position, gravity, size, background and text color. refresh
 * loads the icon in one of two ways: synchronously from a local drawable resource when the URL has
 * a given prefix, or asynchronously through the registry's image loader. applyDrawable then places
 * the icon on the side named by drawablePosition. The day and night style methods reapply stored
 * colors; night style reads fields inherited from the parent class.
 */
package com.bytedance.adsdk.ugeno.widget.drawabletext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.ImageRequestCallbacks;
import com.bytedance.adsdk.ugeno.widget.text.TextWidgetBase;
import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.ResourceUtils;
import com.bytedance.adsdk.ugeno.util.StyleParser;

import app.crypto.Base64Decryptor;

/**
 * 带图标的文本控件
 */
public class DrawableTextView extends TextWidgetBase {
    private String drawableUrl;          // 图标地址
    /**
     * Any position value that matches none of the three named sides places the icon in the left
     * slot.
     */
    private String drawablePosition = StringDecoder.decryptString(new byte[]{}, 59);  // 图标位置
    private String drawableGravity;
    private String drawableSize;

    /**
     * These flags are set only in setAttribute, so the style methods leave text color and
     * background alone unless they were configured.
     */
    private boolean hasTextColor;        // 是否配置了文字颜色
    private boolean hasBackground;       // 是否配置了背景

    private int textColor;               // 文字颜色
    private StyleParser.GradientSpec gradientSpec;  // 背景渐变
    private int fallbackColor;           // 背景纯色
    public DrawableTextView(Context context) {
        super(context);
    }

    /**
     * 加载并设置图标
     */
    private void applyDrawableUrl() {
        if (TextUtils.isEmpty(drawableUrl)) {
            return;
        }

        // 先清除已有图标
        ((UGTextView) view).setCompoundDrawables(null, null, null, null);

        // Existing compound drawables are cleared before either path runs, so a failed load leaves
        // no icon rather than a stale one. For local resources, a literal is stripped from the URL
        // to get the resource name. A lookup failure is swallowed.
        if (drawableUrl.startsWith(StringDecoder.decryptString(new byte[]{}, 230))) {
            try {
                // 从本地资源加载图标
                String resourceName = drawableUrl.replace(StringDecoder.decryptString(new byte[]{}, 131), "");
                Drawable drawable = DensityUtils.getDrawable(context,
                        ResourceUtils.getDrawableId(context, resourceName));
                applyDrawable(drawable);
            } catch (Throwable t) {
            }
        } else {
            // 通过图片加载器加载图标
            ExpressionRegistry.getInstance().getImageLoader()
                    .loadImage(dataSource, drawableUrl, new ImageRequestCallbacks.LoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            // A null bitmap changes nothing, so the icon stays cleared.
                            if (bitmap == null) {
                                return;
                            }

                            // The drawable is built and set inside the Runnable passed to
                            // DensityUtils.runOnUiThread, not in the loader callback itself.
                            DensityUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Drawable drawable = new BitmapDrawable(contextOf(DrawableTextView.this).getResources(), bitmap);
                                    setDrawable(DrawableTextView.this, drawable);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Static accessor that lets the anonymous loader callback reach this widget's context.
     */
    public static Context contextOf(DrawableTextView widget) {
        return widget.context;
    }

    @Override
    public void refresh() {
        // The parent refresh runs first, then the icon load; gravity is then forced to center,
        // overriding any earlier gravity.
        super.refresh();
        applyDrawableUrl();
        ((UGTextView) view).setGravity(Gravity.CENTER);
    }

    @Override
    public void applyDayStyle() {
        super.applyDayStyle();
        if (hasTextColor) {
            ((UGTextView) view).setTextColor(textColor);
        }

        // 应用背景
        if (hasBackground) {
            // useGradient picks the spec parsed in setAttribute or the solid color. A malformed
            // gradient leaves gradientSpec null, and that null is passed on.
            if (useGradient) {
                applyGradient(gradientSpec);
            } else {
                applySolidColor(fallbackColor);
            }
        }
    }

    @Override
    public void applyNightStyle() {
        super.applyNightStyle();
        if (hasTextColor) {
            ((UGTextView) view).setTextColor(hasTranslationY);
        }

        // 应用背景
        if (hasBackground) {
            if (useGradient) {
                applyGradient(gradientConfig);
            } else {
                applySolidColor(backgroundColor);
            }
        }
    }

    /**
     * 为控件设置图标
     *
     * @param widget   目标控件
     * @param drawable 图标
     */
    public static void setDrawable(DrawableTextView widget, Drawable drawable) {
        widget.applyDrawable(drawable);
    }

    /**
     * 解析属性
     *
     * @param key   属性名
     * @param value 属性值
     */
    @Override
    public void setAttribute(String key, String value) {
        // The parent sees every key first, and key must be non-null.
        super.setAttribute(key, value);
        if (key.equals(StringDecoder.decryptString(new byte[]{}, 70))) {
            drawableUrl = value;
        } else if (key.equals(StringDecoder.decryptString(new byte[]{}, 47))) {
            drawablePosition = value;
        } else if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 139))) {
            drawableGravity = value;
        } else if (key.equals(StringDecoder.decryptString(new byte[]{}, 112))) {
            drawableSize = value;
        } else if (key.equals(StringDecoder.decryptString(new byte[]{}, 224))) {
            // A gradient value sets useGradient and stores the parsed spec, which may be null. Any
            // other value becomes a solid color, black if unrecognised. hasBackground is set
            // either way.
            if (StyleParser.isGradient(value)) {
                useGradient = true;
                gradientSpec = StyleParser.parseGradient(value);
            } else {
                fallbackColor = StyleParser.parseColor(value);
                useGradient = false;
            }
            hasBackground = true;
        } else if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 254))
                || key.equals(Base64Decryptor.decodeString(new byte[]{}, 235))) {
            textColor = StyleParser.parseColor(value);
            hasTextColor = true;
        }
    }

    /**
     * 按配置的位置设置图标
     *
     * @param drawable 图标
     */
    private void applyDrawable(Drawable drawable) {
        // A null drawable is ignored, leaving the cleared state.
        if (drawable == null) {
            return;
        }
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom in that order, so
        // these branches choose the right, top or bottom slot, and everything else goes left.
        if (drawablePosition.equals(StringDecoder.decryptString(new byte[]{}, 160))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (drawablePosition.equals(StringDecoder.decryptString(new byte[]{}, 28))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (drawablePosition.equals(StringDecoder.decryptString(new byte[]{}, 49))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        } else {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
