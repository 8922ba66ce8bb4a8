/*
 * Draws a circle that grows and fades from the view's center, in a color from config or a fixed
 * default. createValuesHolders offers one 0-to-1 holder under the effect's name, draw reads the
 * host's ripple progress, and onSizeChanged supplies the center.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.util.StyleParser;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class RippleEffect extends Effect {
    private Paint paint;
    private int rippleColor;
    private static final int DEFAULT_COLOR = Color.parseColor(StringDecoder.decryptString(new byte[]{}, 38));
    private int centerX, centerY;
    public RippleEffect(BaseWidget host, JSONObject json) {
        super(host, json);
        paint = new Paint();
        paint.setAntiAlias(true);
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
        rippleColor = StyleParser.parseColor(json.optString(Base64Decryptor.decodeString(new byte[]{}, 214)), DEFAULT_COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            if (host.getRipple() > 0) {
                paint.setColor(rippleColor);
                // Opacity falls as the ripple grows: at progress 0.5 the alpha is (int)127.5 =
                // 127, and at 1.0 it is 0.
                paint.setAlpha((int) (255 * (1.0f - host.getRipple())));
                ((ViewGroup) (host.getView().getParent())).setClipChildren(true);
                // The radius is twice the shorter half-dimension times progress. For a 200x100
                // view the center is (100,50), so progress 0.5 gives radius 50 and progress 1.0
                // gives radius 100. Any throwable in draw, including a parent that is not a
                // ViewGroup, is caught, and the circle is skipped for that frame.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * host.getRipple(), paint);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Integer halves: a width of 201 gives centerX 100.
        centerX = w / 2;
        centerY = h / 2;
    }
}
