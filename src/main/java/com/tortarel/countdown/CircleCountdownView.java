package com.tortarel.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.app.R;
import com.cynoria.headline.HeadlineAdAdapter;

import app.crypto.Base64Decryptor;
import app.bitmap.AppLog2;

/**
 * A circular countdown view that fills a circle, draws a ring-shaped arc starting at 12 o'clock
 * whose sweep grows from 0 to 360 degrees over duration milliseconds, and draws a block of text at
 * the center. The constructor turns the styled attributes into colors, a stroke width, the text
 * and its size, then builds the paints and a StaticLayout. onMeasure falls back to that layout's
 * size when a dimension is not exact. startCountdown runs a CountDownTimer whose ticks update
 * sweepAngle and call invalidate, so onDraw repaints the progress. When the timer finishes, any
 * listener set through setCountDownTimerListener is called.
 */
public class CircleCountdownView extends View {
    public static final String TAG = CircleCountdownView.class.getSimpleName();
    public CountdownListener listener;
    public Paint fillPaint;
    public Paint arcPaint;
    public int fillColor;
    public float strokeWidth;
    public int strokeColor;
    public String text;
    public float textSize;
    public int textColor;
    public StaticLayout textLayout;
    /**
     * Arc sweep in degrees, kept between 0 and 360; written by the timer callbacks and read by
     * onDraw.
     */
    public float sweepAngle = 0;
    /**
     * Timer length in milliseconds, and also the divisor in onTick; a value of zero would make the
     * tick fraction NaN or infinite.
     */
    public long duration = 5000;  // 5 seconds
    /**
     * Stays null until startCountdown first runs.
     */
    public CountDownTimer timer = null;

    public interface CountdownListener {
        void onFinish();
    }

    public void startCountdown() {
        if (null != this.listener) {
            AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 254));
        }
        // Cancelling the previous timer on a restart stops two timers from writing sweepAngle at
        // once.
        if (null != timer) {
            timer.cancel();
        }
        sweepAngle = 0;  // start from the beginning
        timer = new CountDownTimer(duration, 50) {  // update every 50 ms
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed fraction of duration mapped to degrees, e.g. with duration 5000 and 3750
                // ms left: 1250 / 5000 * 360 = 90.
                sweepAngle = ((float) (duration - millisUntilFinished) / duration) * 360;
                Log.d(TAG, StringDecoder.decryptString(new byte[]{}, 127) + sweepAngle);
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick need not land on zero remaining time, so the sweep is forced to a
                // full circle here.
                sweepAngle = 360;  // stop at the end
                invalidate();
                if (null != listener) {
                    AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 216));
                    listener.onFinish();
                }
            }
        }.start();

    }

    public CircleCountdownView(Context context) {
        this(context, null);
    }

    public CircleCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性值
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.xoc, R.attr.xqj, R.attr.sre, R.attr.ymo, R.attr.khv, R.attr.smh});
        // getColor and getDimension indices are positions in the int array above, not attribute
        // ids, so index 2 reads the third entry and index 1 reads the second.
        fillColor = a.getColor(0, 0x50555555);
        strokeWidth = a.getDimension(2, 15f);
        strokeColor = a.getColor(1, 0xff6ADBFE);
        text = a.getString(3);
        if (null == text) {
            text = Base64Decryptor.decodeString(new byte[]{}, 233);
        }
        textSize = a.getDimension(5, 50);
        textColor = a.getColor(4, Color.WHITE);
        a.recycle();

        // 圆内部填充颜色
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        // 绘制的文字的Layout
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 圆弧的画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(strokeColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // StaticLayout用于绘制文字
        int layoutWidth = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        textLayout = new StaticLayout(text, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    /**
     * Precondition: startCountdown must have run first, because timer starts as null.
     */
    public void cancelCountdown() {
        timer.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The shorter side sets the circle's diameter, so the circle fits in both directions.
        int length = Math.min(width, height);
        int centerX = width / 2;
        int centerY = height / 2;

        // 画圆内部填充
        canvas.drawCircle(centerX, centerY, length / 2, fillPaint);

        // 画圆弧
        RectF arcRect;
        // The arc box is the centered square inset by half the stroke width, so the stroke, which
        // is drawn centered on the box's edge, stays inside the view.
        if (width > height) {
            arcRect = new RectF(
                    centerX - length / 2 + strokeWidth / 2,
                    0 + strokeWidth / 2,
                    centerX + length / 2 - strokeWidth / 2,
                    height - strokeWidth / 2);
        } else {
            arcRect = new RectF(
                    strokeWidth / 2,
                    centerY - length / 2 + strokeWidth / 2,
                    width - strokeWidth / 2,
                    centerY - strokeWidth / 2 + length / 2);
        }

        // A start of -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(arcRect, -90, sweepAngle, false, arcPaint);

        // 绘制文字
        canvas.translate(centerX, centerY - textLayout.getHeight() / 2);
        textLayout.draw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With wrap_content or an unspecified spec, the view takes the text layout's size, which
        // does not include the stroke width.
        int viewWidth = textLayout.getWidth();
        int viewHeight = textLayout.getHeight();

        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : viewWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : viewHeight);

    }

    public void setCountDownTimerListener(CountdownListener listener) {
        this.listener = listener;
    }



}
