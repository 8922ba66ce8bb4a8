/*
 * Fills aligned text with a linear gradient built from colors and positions, setting a new shader
 * on the paint for each draw.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import app.core.AdError2;

/**
 * 实现不规则渐变，通过{@link #positions}配置渐变颜色的逻辑，<br/>
 * 例如：使文本首尾两侧的渐变色相同，中间存在空白来过度这两个颜色。<br/>
 */

public class GradientSpan extends AlignedTextSpan {
    /**
     * 渐变的颜色数组。
     *
     * @see #positions
     */
    public int[] colors;
    /**
     * 该数组与{@link #colors}相对应，表示颜色的坐标。
     * 如果设置为null，那么颜色将均匀分布。
     */
    public float[] positions;
    /**
     * 渐变色的方向：1为竖直渐变，其余值为水平渐变。
     */
    public int gradientMode;

    public GradientSpan(AdError2 host) {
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
        // colors needs at least two entries, and positions, when not null, needs the same length,
        // or LinearGradient throws IllegalArgumentException.
        Shader shader;
        // Mode 1 spans the font's height from canvas y 0 (top -30 and bottom 8 give 38), mirrored
        // past it; otherwise the gradient runs from x to x plus the measured width and restarts
        // for each drawn range.
        if (gradientMode == 1) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            //竖直渐变
            shader = new LinearGradient(0, 0, 0, (int) (fm.bottom - fm.top), colors, positions, Shader.TileMode.MIRROR);
        } else {
            //渐变的范围只是要绘制的文本，即使有新换行，从头开始进行渐变。
            shader = new LinearGradient(x, 0, x + translateX, 0, colors, positions, Shader.TileMode.REPEAT);
        }
        // The shader remains on the caller's paint after drawing.
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
