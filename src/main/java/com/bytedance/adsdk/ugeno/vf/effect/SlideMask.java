/*
 * Masks a view so that only a growing part of it shows. host.getStretch() gives that part as a
 * fraction. The part can grow from one of four edges or as a circle from the centre. Everything
 * outside it is erased with a CLEAR xfermode on a hardware layer. The single animated value runs
 * from a configured start to 1 under this effect's name.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class SlideMask extends Effect {

    private String direction;
    private float initialValue;
    /**
     * The size flags let onSizeChanged keep only the first positive width and height.
     */
    private boolean widthUnset = true;
    private boolean heightUnset = true;
    private Paint paint;
    private PorterDuffXfermode clearMode;
    private float viewWidth;
    private float viewHeight;
    private Path rectPath;
    private Path circlePath;
    private Path remainPath;

    public SlideMask(BaseWidget widget, JSONObject json) {
        super(widget, json);
        paint = new Paint();
        paint.setAntiAlias(true);
        host.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);

        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        circlePath = new Path();
        rectPath = new Path();
        remainPath = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createValuesHolders() {
        // initialValue lets the animation begin partly revealed; with the default 0 it starts
        // fully masked.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getName(), initialValue, 1.0f);
        List<PropertyValuesHolder> list = new ArrayList<>();
        list.add(holder);
        return list;
    }

    @Override
    public void parseConfig() {
        // initialValue defaults to 0, and direction has its own default when the key is absent.
        initialValue = (float) json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 123), 0);
        direction = json.optString(Base64Decryptor.decodeString(new byte[]{}, 252), Base64Decryptor.decodeString(new byte[]{}, 229));
    }

    @Override
    public void draw(Canvas canvas) {
        // Non-positive stretch skips all clearing, so the view draws unmasked.
        if (host.getStretch() > 0) {
            // With viewWidth 200 and stretch 0.5, w is 100; the edge branches clear the remaining
            // 100 pixels on the far side.
            int w = (int) (viewWidth * host.getStretch());
            int h = (int) (viewHeight * host.getStretch());
            paint.setXfermode(clearMode);
            if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 3))) {
                canvas.drawRect(w, 0, viewWidth, viewHeight, paint);
            } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 28))) {
                canvas.drawRect(0, 0, viewWidth - w, viewHeight, paint);
            } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 125))) {
                canvas.drawRect(0, h, viewWidth, viewHeight, paint);
            } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 215))) {
                canvas.drawRect(0, 0, viewWidth, viewHeight - h, paint);
            } else if (direction.equals(StringDecoder.decryptString(new byte[]{}, 148))) {
                // The paths are reset each frame, because addCircle and addRect append to what a
                // path already holds.
                circlePath.reset();
                rectPath.reset();
                remainPath.reset();
                // The radius uses the width only, so at stretch 0.5 on a 200-wide view the circle
                // has radius 100.
                circlePath.addCircle(viewWidth / 2, viewHeight / 2, w, Path.Direction.CW);
                rectPath.addRect(viewWidth / 2, 0, viewWidth, viewHeight, Path.Direction.CW);
                // Subtracting the circle from each half leaves exactly the area outside it, which
                // is then cleared.
                rectPath.op(circlePath, Path.Op.DIFFERENCE);
                remainPath.addRect(0, 0, viewWidth / 2, viewHeight, Path.Direction.CW);
                remainPath.op(circlePath, Path.Op.DIFFERENCE);
                canvas.drawPath(rectPath, paint);
                canvas.drawPath(remainPath, paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Later size changes are ignored once a dimension is set. Until a positive size arrives,
        // the size stays 0 and every cleared area is empty.
        if (w > 0 && widthUnset) {
            viewWidth = w;
            widthUnset = false;
        }

        if (h > 0 && heightUnset) {
            viewHeight = h;
            heightUnset = false;
        }
    }
}
