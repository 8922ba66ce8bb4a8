/*
 * Reveals a view with a moving white gradient edge. The animated progress is read back as
 * host.getRubIn(). Each draw clears the part of the view beyond the revealed length using a CLEAR
 * xfermode. It then paints a transparent-to-white gradient over the revealed part, shifted so it
 * follows the edge, and fades it during the last tenth of progress. parseConfig must set direction
 * before onSizeChanged builds the size-dependent gradient, and draw needs both.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.motion.Orientation;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 文件描述: 渐变幕布
 */
public class GradientSlideMask extends Effect {

    /**
     * Read by parseConfig with a default; matched against four values to choose the reveal edge.
     */
    private String direction;
    private View view;
    private Paint paint;
    private Matrix matrix;
    private PorterDuffXfermode clearMode;
    private float viewWidth;
    private float viewHeight;
    private Paint gradientPaint;
    /**
     * Null until onSizeChanged finds a matching direction.
     */
    private LinearGradient gradient;

    public GradientSlideMask(BaseWidget widget, JSONObject json) {
        super(widget, json);
        this.view = host.getView();
        paint = new Paint();
        paint.setAntiAlias(true);
        // Draws the view into a hardware layer, so the CLEAR-mode rectangles erase to transparency
        // within that layer.
        this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        gradientPaint = new Paint();
        matrix = new Matrix();
    }

    @Override
    public List<PropertyValuesHolder> createValuesHolders() {
        List<PropertyValuesHolder> list = new ArrayList<>();
        // Both holders animate from 0 to 1; the second uses the vertical orientation's property
        // name.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(StringDecoder.decryptString(new byte[]{}, 174), 0.0f, 1.0f);
        list.add(holder);
        PropertyValuesHolder rubIn = PropertyValuesHolder.ofFloat(Orientation.VERTICAL.getPropertyName(), 0.0f, 1.0f);
        list.add(rubIn);
        return list;
    }

    @Override
    public void parseConfig() {
        direction = json.optString(Base64Decryptor.decodeString(new byte[]{}, 8), Base64Decryptor.decodeString(new byte[]{}, 197));
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // At zero progress nothing is cleared or painted.
            if (host.getRubIn() > 0) {
                // With viewWidth 400 and progress 0.25, w is 100: x 100 to 400 is cleared and the
                // gradient covers x 0 to 100.
                int w = (int) (viewWidth * host.getRubIn());
                int h = (int) (viewHeight * host.getRubIn());
                paint.setXfermode(clearMode);
                if (direction.equals(StringDecoder.decryptString(new byte[]{}, 27))) {
                    canvas.drawRect(w, 0, viewWidth, viewHeight, paint);
                    // The gradient is defined relative to the origin, so translating its matrix
                    // moves it along with the current edge.
                    matrix.setTranslate(w, viewHeight);
                    gradient.setLocalMatrix(matrix);
                    gradientPaint.setShader(gradient);
                    // From progress 0.9 to 1 alpha falls toward 0; at 0.95 it is (int) 12.75 = 12.
                    if (host.getRubIn() <= 1 && host.getRubIn() > 0.90f) {
                        gradientPaint.setAlpha((int) (255 - 255 * host.getRubIn()));
                    }
                    canvas.drawRect(0, 0, w, viewHeight, gradientPaint);
                } else if (direction.equals(StringDecoder.decryptString(new byte[]{}, 119))) {
                    canvas.drawRect(0, 0, viewWidth - w, viewHeight, paint);
                    matrix.setTranslate(viewWidth - w, 0);
                    gradient.setLocalMatrix(matrix);
                    gradientPaint.setShader(gradient);
                    if (host.getRubIn() <= 1 && host.getRubIn() > 0.90f) {
                        gradientPaint.setAlpha((int) (255 - 255 * host.getRubIn()));
                    }
                    canvas.drawRect(viewWidth, viewHeight, viewWidth - w, 0, gradientPaint);
                } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 139))) {
                    canvas.drawRect(0, h, viewWidth, viewHeight, paint);
                    // 渐变位置跟随拉伸长度移动
                    matrix.setTranslate(0, h);
                    gradient.setLocalMatrix(matrix);
                    gradientPaint.setShader(gradient);
                    // 收取时渐变透明处理
                    if (host.getRubIn() <= 1 && host.getRubIn() > 0.90f) {
                        gradientPaint.setAlpha((int) (255 - 255 * host.getRubIn()));
                    }
                    canvas.drawRect(0, 0, viewWidth, h, gradientPaint);
                } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 118))) {
                    canvas.drawRect(0, 0, viewWidth, viewHeight - h, paint);
                    // 渐变位置跟随拉伸长度移动
                    matrix.setTranslate(0, viewHeight - h);
                    gradient.setLocalMatrix(matrix);
                    gradientPaint.setShader(gradient);
                    // 收取时渐变透明处理
                    if (host.getRubIn() <= 1 && host.getRubIn() > 0.90f) {
                        gradientPaint.setAlpha((int) (255 - 255 * host.getRubIn()));
                    }
                    canvas.drawRect(viewWidth, viewHeight, 0, viewHeight - h, gradientPaint);
                }
            }
        } catch (Throwable e) {
            // Any failure during drawing, such as a gradient never created, is logged and the
            // frame continues without the mask.
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 113), e.getMessage());
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // The size is stored on every call, so after a resize the widths used by draw follow the
        // new size.
        viewWidth = w;
        viewHeight = h;
        // 初始化渐变
        if (direction.equals(StringDecoder.decryptString(new byte[]{}, 191))) {
            // Each gradient runs from transparent (color 0) to white with CLAMP, so points past
            // its ends keep the end colours.
            gradient = new LinearGradient(-viewWidth, 0, 0, viewHeight, 0, Color.WHITE, Shader.TileMode.CLAMP);
        } else if (direction.equals(StringDecoder.decryptString(new byte[]{}, 72))) {
            gradient = new LinearGradient(viewWidth, 0, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
        } else if (direction.equals(StringDecoder.decryptString(new byte[]{}, 23))) {
            gradient = new LinearGradient(0, -viewHeight, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
        } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 13))) {
            gradient = new LinearGradient(0, viewHeight, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
        }
    }
}
