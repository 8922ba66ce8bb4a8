/*
 * Paints a slanted light stripe that sweeps left to right across a view, clipped to rounded
 * corners. parseConfig sets the stripe width and colors, either a parsed gradient or one color
 * that fades at both edges. onSizeChanged records the size and builds the clip. draw rebuilds the
 * stripe from the host's shine progress on every frame.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.StyleParser;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 扫光效果
 */
public class ShimmerEffect extends Effect {
    private Paint paint;
    private int width, height, stripeWidth, startColor, endColor;
    private Path path;

    private float sweepLength;

    // 渐变相关
    private StyleParser.GradientSpec gradientColors;
    private boolean useGradient = true;

    // 圆角相关
    private Path clipPath;
    private float cornerRadius;

    private final static float SLANT_ANGLE = (float) Math.toRadians(30);
    private final static float TAN_SLANT = (float) Math.tan(SLANT_ANGLE);
    private final static float COS_SLANT = (float) Math.cos(SLANT_ANGLE);
    private final static float SIN_SLANT = (float) Math.sin(SLANT_ANGLE);

    public ShimmerEffect(BaseWidget host, JSONObject json) {
        super(host, json);
        paint = new Paint();
        paint.setAntiAlias(true);

        clipPath = new Path();
        cornerRadius = host.getDefaultRadius();

        path = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createValuesHolders() {
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getName(), 0f, 1f);
        List<PropertyValuesHolder> result = new ArrayList();
        result.add(holder);
        return result;
    }

    @Override
    public void parseConfig() {
        // The stripe width is read from config in dp, defaults to 30, and is converted to pixels.
        stripeWidth = (int) DensityUtils.toPx(host.getView().getContext(), json.optInt(StringDecoder.decryptString(new byte[]{}, 241), 30));

        // 支持渐变
        String gradient = json.optString(Base64Decryptor.decodeString(new byte[]{}, 241),
                Base64Decryptor.decodeString(new byte[]{}, 228));
        if (TextUtils.isEmpty(gradient)) {
            gradient = StringDecoder.decryptString(new byte[]{}, 105);
        }
        // A value with this prefix is parsed as a full gradient. Anything else is a single color,
        // and a translucent copy of it forms both ends of a three-stop stripe.
        if (gradient.startsWith(StringDecoder.decryptString(new byte[]{}, 254))) {
            gradientColors = StyleParser.parseGradient(gradient);
        } else {
            endColor = StyleParser.parseColor(gradient);
            startColor = StyleParser.withAlpha(endColor, 32);
            useGradient = false;
        }
        sweepLength = stripeWidth * COS_SLANT;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void draw(Canvas canvas) {
        try {
            if (host.getShine() > 0) {
                // Progress 1 moves the top edge to width*(1+tan30). For a 300x300 view that is
                // about 473.2, which puts the bottom-left corner at 473.2-173.2 = 300, the right
                // edge, so the stripe has just left the view.
                float startX = (width * TAN_SLANT + width) * host.getShine();
                path.reset();
                path.moveTo(startX, 0);
                // The bottom edge is shifted left by height*tan30, which makes the path a
                // parallelogram whose sides lean 30 degrees.
                path.lineTo(startX - height * TAN_SLANT, height);
                path.lineTo(startX - height * TAN_SLANT + stripeWidth, height);
                path.lineTo(startX + stripeWidth, 0);
                path.close();
                LinearGradient shader;
                // 支持渐变
                if (useGradient && gradientColors != null) {
                    // The gradient runs sweepLength long from the top-left point, 30 degrees below
                    // horizontal. CLAMP holds the end colors beyond it, and null positions spread
                    // the colors evenly.
                    shader = new LinearGradient(startX, 0, startX + sweepLength * COS_SLANT, sweepLength * SIN_SLANT,
                            gradientColors.colors, null, Shader.TileMode.CLAMP);
                } else {
                    shader = new LinearGradient(startX, 0, startX + sweepLength * COS_SLANT, sweepLength * SIN_SLANT,
                            new int[]{startColor, endColor, startColor}, null, Shader.TileMode.CLAMP);
                }
                paint.setShader(shader);

                // 支持圆角
                if (clipPath != null) {
                    // Confines drawing to the rounded rectangle built in onSizeChanged.
                    canvas.clipPath(clipPath, Region.Op.INTERSECT);
                }
                canvas.drawPath(path, paint);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;

        // 支持圆角
        try {
            RectF rect = new RectF(0, 0, w, h);
            // Adds a w-by-h rounded rectangle with the host's default radius for draw to clip
            // against.
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } catch (Throwable e) {

        }

    }
}
