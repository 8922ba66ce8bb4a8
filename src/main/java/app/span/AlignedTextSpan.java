/*
 * Draws a replaced text range placed horizontally by the host view's gravity, layout direction and
 * padding, and leaves the actual glyph painting to subclasses. The text layout first calls
 * getSize, which measures the range, stores the width and copies the paint's font metrics. Draw
 * then measures the range again, picks the x offset, calls drawGlyphs with that width and x, and
 * puts the paint's alpha back. The host must be a ViewHost, because draw casts it and any other
 * type throws ClassCastException.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AdError2;
import app.widget.ViewHost;

/**
 * 按照控件的gravity对齐绘制文本的{@link android.text.style.ReplacementSpan}<br/>
 * 注意，该类在{@link #getSize(Paint, CharSequence, int, int, Paint.FontMetricsInt)}给出了文本绘制的宽度。
 */
public abstract class AlignedTextSpan extends BaseAlignedSpan {
    /**
     * Width from the latest getSize call; draw measures the range afresh rather than reading this.
     */
    public float textWidth;

    public AlignedTextSpan(AdError2 host) {
        super(host);
    }

    /**
     * 绘制字形。
     *
     * @param start 要绘制的文本位于{@code text}中的起始位置。
     * @param end   要绘制的文本位于{@code text}中的结束位置。
     */
    public abstract void drawGlyphs(@NonNull Canvas canvas,
                                    @NonNull Paint paint,
                                    CharSequence text,
                                    float textWidth/*文本的实际宽度*/,
                                    @IntRange(from = 0) int start,
                                    @IntRange(from = 0) int end,
                                    float x,
                                    int top,
                                    int y,
                                    int bottom);

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Glyphs are drawn fully opaque; the incoming alpha is saved here and restored after
        // drawGlyphs, so the caller's paint keeps its alpha.
        final int originalAlpha = paint.getAlpha();
        if (originalAlpha != 255) {
            paint.setAlpha(255);
        }
        float translateX = paint.measureText(text, start, end);
        ViewHost viewHost = (ViewHost) host;
        // Space between the paddings, e.g. a canvas 500 wide with padding 20 and 30 gives 450.
        int canvasWidth = canvas.getWidth() - viewHost.view.getPaddingLeft() - viewHost.view.getPaddingRight();
        final int gravity = viewHost.view.getGravity();
        boolean rtl = (viewHost.view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        // START and END are tested before LEFT and RIGHT because Gravity.START contains the LEFT
        // bits and END the RIGHT bits. In RTL the two swap, so END keeps x while START pushes the
        // text right.
        if (rtl ? hasFlag(gravity, Gravity.END) : hasFlag(gravity, Gravity.START)) {
            //do nothing
        } else if (rtl ? hasFlag(gravity, Gravity.START) : hasFlag(gravity, Gravity.END)) {
            // With 450 available and 120 of text, x becomes 330; text wider than the space is
            // clamped to 0.
            x = Math.max(canvasWidth - translateX/*可用宽度 减去要绘制的文本的宽度*/, 0);
        } else if (hasFlag(gravity, Gravity.LEFT)) {
            //默认情况下，绘制的起点是left的横坐标，所以左对齐不需要刻意设置x的值。
        } else if (hasFlag(gravity, Gravity.RIGHT)) {
            //右对齐：文本的右边缘贴齐可用宽度的右边
            x = canvasWidth - translateX/*可用宽度 减去 要绘制的文本的宽度*/;
        } else if (hasFlag(gravity, Gravity.CENTER) || hasFlag(gravity, Gravity.CENTER_HORIZONTAL)) {
            //居中对齐：文本的左边缘和右边缘相较于可用宽度有相同的距离。
            x = Math.max((canvasWidth - translateX) / 2F/*可用宽度 减去 要绘制的文本的宽度*/, 0);
        }
        //else:默认是左对齐
        drawGlyphs(canvas, paint, text, translateX, start, end, x, top, y, bottom);
        paint.setAlpha(originalAlpha);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Stored for subclasses and then truncated as the span width, so 120.7 reports 120.
        textWidth = paint.measureText(text, start, end);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // fm is null when only the width is wanted; otherwise the line takes this paint's top,
        // ascent, descent and bottom.
        if (fm != null) {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        }
        //文本绘制的宽度
        return (int) textWidth;
    }
}
