/*
 * Draws outlined text by keeping a second, private TextView whose paint strokes the glyphs in the
 * stroke color, and painting it beneath this view's normal fill. Each layout step is mirrored to
 * that view: onMeasure copies the text and measures it, onLayout gives it the same bounds,
 * setLayoutParams shares the params, and onDraw paints it first.
 */
package com.lannelin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cxt.swwfksl.R;

/**
 * A TextView that can draw a stroke around it.
 */
public class OutlineTextView extends TextView {
    private TextView outlineView;

    /**
     * These defaults apply only until init reads the styled attributes.
     */
    private int strokeColor = 0xFF000000;
    private int strokeWidth = 10;

    public OutlineTextView(Context context) {
        super(context);
        outlineView = new TextView(context);
        init(null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineView = new TextView(context, attrs);
        init(attrs);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outlineView = new TextView(context, attrs, defStyle);
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        // Index 0 of the array is read as the width (2 when unset) and index 1 as the color
        // (opaque black when unset); the one-argument constructor reaches here with null attrs.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.omr, R.attr.se1});
        if (a != null) {
            strokeColor = a.getColor(1, 0xFF000000);
            strokeWidth = a.getInt(0, 2);
            a.recycle();
        }

        final TextPaint paint = outlineView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        outlineView.setTextColor(strokeColor);

        // Gravity is copied once, so a later setGravity on this view is not passed to the outline.
        outlineView.setGravity(getGravity());
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is drawn before super, so the filled text sits on top of it.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = outlineView.getText();
        // The text is synced here because setText is not overridden; postInvalidate schedules a
        // redraw with the new outline text.
        if (text == null || !text.equals(getText())) {
            outlineView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }

}
