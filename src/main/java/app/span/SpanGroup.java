/*
 * Combines several replacement spans into one. Draw, measure and paint-state updates are forwarded
 * to every child in list order, and the reported size is the largest width any child has returned.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import app.core.AdError2;

/**
 * 多个{@link ReplacementSpan}的合集，这些合集将合在一起形成一个{@link ReplacementSpan}。<br/>
 * spans中所有的ReplacementSpan都将被绘制{@link #draw(Canvas, CharSequence, int, int, float, int, int, int, Paint)}。<br/>
 */
public class SpanGroup extends BaseAlignedSpan {
    public final List<ReplacementSpan> spans;
    public float maxWidth;

    public SpanGroup(AdError2 host, ReplacementSpan... spans) {
        super(host);
        // Arrays.asList wraps the varargs array in a fixed-size list, so adding or removing spans
        // throws; with no spans, getSize reports 0.
        this.spans = Arrays.asList(spans);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        for (ReplacementSpan span : spans) {
            span.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width;
        // Every child receives the same fm, so a later child that sets metrics replaces an earlier
        // one's.
        for (ReplacementSpan span : spans) {
            width = span.getSize(paint, text, start, end, fm);
            // maxWidth is never reset, so after widths 80 and then 50 in separate calls, the group
            // still reports 80.
            maxWidth = Math.max(maxWidth, width);
        }
        return (int) maxWidth;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        for (ReplacementSpan span : spans)
            span.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        super.updateMeasureState(p);
        for (ReplacementSpan span : spans)
            span.updateMeasureState(p);
    }
}
