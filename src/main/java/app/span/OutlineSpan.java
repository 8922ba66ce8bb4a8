/*
 * Outlines text by drawing it with a stroke paint, then optionally filling it over the stroke with
 * fillColor using the caller's paint.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import app.core.AdError2;

/**
 * 用于文本描边。
 * <p>
 * 先以{@link #strokeColor}和{@link #strokeWidth}绘制描边，{@link #fillColor}不为0时再以该颜色填充文本。
 */
public class OutlineSpan extends AlignedTextSpan {

    /**
     * Reused across draws and overwritten from the incoming paint each time, so its settings
     * follow that paint plus the stroke overrides.
     */
    public final Paint strokePaint = new Paint();
    /**
     * 文本填充的颜色，为0时不填充。
     */
    public int fillColor;
    public int strokeColor;
    public int strokeWidth;

    public OutlineSpan(AdError2 host) {
        super(host);
    }

    @Override
    public void drawGlyphs(@NonNull Canvas canvas,
                           @NonNull Paint paint,
                           CharSequence text,
                           float translateX,
                           int start,
                           int end,
                           float x,
                           int top,
                           int y,
                           int bottom) {
        strokePaint.set(paint);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        //需要先执行描边
        canvas.drawText(text, start, end, x, y, strokePaint);
        //填充色为0时不再绘制填充
        if (fillColor != 0) {
            // Sets the color on the caller's paint itself, which keeps fillColor after the call;
            // with fillColor 0 the paint's own color is left untouched.
            paint.setColor(fillColor);
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
