/*
 * Draws a countdown as a filled circle, a progress arc that grows clockwise from the top, and the
 * remaining seconds in the centre. The constructor reads colours, sizes and the initial text from
 * styled attributes, then builds the paints and a StaticLayout from that text. setTimeLength sets
 * the full duration; start launches a CountDownTimer that ticks every 50 ms, recomputes sweepAngle
 * and text from that duration, and invalidates so onDraw repaints. A listener, if set, gets
 * onStart when start runs and onFinish2 when the timer finishes; stop cancels the timer without
 * notifying it.
 */
package com.eldevia.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.app.R;

import app.crypto.Base64Decryptor;
import app.bitmap.AppLog2;

/**
 * 圆形倒计时自定义控件
 */
public class CircularCountdownView extends View {
    private static final String TAG = CircularCountdownView.class.getSimpleName();
    /**
     * Colours are ARGB ints; the circle default has a partial alpha, so whatever is behind the
     * view shows through.
     */
    private static final int DEFAULT_CIRCLE_COLOR = 0x50555555;
    private static final int DEFAULT_ARC_COLOR = 0xff6adbfe;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    /**
     * Fallbacks used only when the attribute is absent; getDimension returns them unchanged, so
     * they act as pixels.
     */
    private static final float DEFAULT_TEXT_SIZE = 50F;
    private static final float DEFAULT_STROKE_WIDTH = 5F;
    private int circleColor;
    private int arcColor;
    private int textColor;
    private float textSize;
    private float strokeWidth;
    private String text;
    private String defaultText = "";

    private Paint fillPaint;
    private TextPaint textPaint;
    private Paint strokePaint;

    private StaticLayout textLayout;

    /**
     * Arc length in degrees drawn from the top; start, each tick and onFinish set it.
     */
    private float sweepAngle = 0;
    /**
     * Full countdown length in ms, 5000 until setTimeLength; start and onTick divide by it to get
     * the sweep.
     */
    private long durationMillis = 5000;
    //当前一共需要的时间

    public CountDownTimer timer = null;

    private CountDownListener listener;

    /**
     * Lets the anonymous timer in start reach the enclosing view's listener; returns null when
     * none is set.
     */
    public static CountDownListener getListener(CircularCountdownView mms) {
        return mms.listener;
    }


    public CircularCountdownView(Context context) {
        this(context, null);
    }

    public CircularCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices read below follow this array order: 0 circle colour, 1 arc colour, 2 stroke
        // width, 3 text, 4 text colour, 5 text size.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.countdownCircleColor, R.attr.countdownArcColor, R.attr.countdownStrokeWidth,
                R.attr.countdownText, R.attr.countdownTextColor, R.attr.countdownTextSize
        });
        circleColor = ta.getColor(0, CircularCountdownView.DEFAULT_CIRCLE_COLOR);
        strokeWidth = ta.getDimension(2, DEFAULT_STROKE_WIDTH);
        arcColor = ta.getColor(1, CircularCountdownView.DEFAULT_ARC_COLOR);
        text = ta.getString(3);
        // A missing text attribute falls back to defaultText so initPaints measures a non-null
        // string.
        if (text == null) {
            text = defaultText;
        }
        textSize = ta.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = ta.getColor(4, CircularCountdownView.DEFAULT_TEXT_COLOR);
        // Every value is already copied into fields, so the array can be recycled before
        // initPaints.
        ta.recycle();
        initPaints();
    }

    /**
     * 初始化画笔，主要是对其设置一些分格，比较繁琐而已，负责画圆环，文字等
     */
    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(circleColor);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(arcColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // The layout is as wide as the initial text measures, truncated to int, and is built only
        // here; later changes to text do not rebuild it.
        int maxWidth = (int) this.textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, maxWidth,
                Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false);
    }

    /**
     * 在画布上画主要内容，是一个圆形的背景、进度圆弧加上居中的文字
     */
    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The circle's diameter is the shorter side: a 200x120 view gets radius 60 centred at
        // (100,60).
        int min = Math.min(width, height);

        //绘制圆形背景
        canvas.drawCircle(width / 2, height / 2, min / 2, fillPaint);

        //从正上方（-90度）开始绘制进度圆弧
        if (width > height) {
            // Wider than tall: the arc sits in a square of side min, centred horizontally and
            // inset by half the stroke; 200x120 with stroke 5 gives (42.5, 2.5, 157.5, 117.5).
            RectF arcRect = new RectF(width / 2 - min / 2 + strokeWidth / 2, 0 + strokeWidth / 2, width / 2 + min / 2 - strokeWidth / 2, height - strokeWidth / 2);
            canvas.drawArc(arcRect, -90, sweepAngle, false, strokePaint);
        } else {
            // Otherwise the square is centred vertically with the same half-stroke inset.
            RectF arcRect = new RectF(0 + strokeWidth / 2, height / 2 - min / 2 + strokeWidth / 2, width - strokeWidth / 2, height / 2 - strokeWidth / 2 + min / 2);
            canvas.drawArc(arcRect, -90, sweepAngle, false, strokePaint);
        }

        //textPaint画笔在中心绘制文字
        canvas.drawText(text, width / 2, height / 2 - textPaint.descent() + textPaint.getTextSize() / 2, textPaint);
        //再用StaticLayout绘制文字布局
        canvas.translate(width / 2, height / 2 - textLayout.getHeight() / 2);
        // Draws the layout from initPaints at the translated origin, so it shows the constructor's
        // text on top of the current text drawn above.
        textLayout.draw(canvas);
    }

    /**
     * 非精确模式下按文字布局的宽高进行测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int suggestedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY sizes are used as given; AT_MOST and UNSPECIFIED both take the text layout's
        // size, so wrap_content gives a view as large as the initial text.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? suggestedWidth : textLayout.getWidth(),
                heightMode == MeasureSpec.EXACTLY ? suggestedHeight : textLayout.getHeight());
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * When the new text equals a string from Base64Decryptor.decodeString, the text size drops to
     * 35 and nothing shown resets it.
     */
    public void setEndText(String text) {
        this.text = text;
        if (textPaint != null && !TextUtils.isEmpty(text) && text.equals(Base64Decryptor.decodeString(new byte[]{}, 119))) {
            textPaint.setTextSize(35);
        }
        invalidate();
    }

    /**
     * 设置该圆形自定义控件的倒计时时长，同时更新Text
     */
    public void setTimeLength(long mills) {
        this.durationMillis = mills;
        // Shows whole seconds, truncated: 5999 ms displays 5.
        this.text = String.valueOf(durationMillis / 1000);
        invalidate();
    }

    /**
     * 启动倒计时功能，每隔50ms回调一次onTick方法，更新页面，该函数修改sweepAngle和text变量，修改后再invalidate网页面就发生变化
     */
    public void start(long msc) {
        // onStart fires before msc is checked, even when it is not positive.
        if (listener != null) {
            listener.onStart();
        }
        if (timer != null) {
            timer.cancel();
        }
        // A non-positive msc empties the arc and runs the timer for the full duration, with no
        // redraw until the first tick.
        if (msc <= 0) {
            sweepAngle = 0;
            msc = 0;
        } else {
            // With durationMillis 5000 and msc 2000 the arc starts at 3000/5000*360 = 216 degrees,
            // the text shows 2, and the timer below runs for 3000 ms.
            sweepAngle = (float) (durationMillis - msc) / durationMillis * 360;
            text = String.valueOf(msc / 1000);
            // When the seconds text matches a decoded string and msc is at least 50 ms, another
            // decoded string replaces it; onTick repeats this check.
            if (text.equals(Base64Decryptor.decodeString(new byte[]{}, 100)) && msc / 50 > 0) {
                text = Base64Decryptor.decodeString(new byte[]{}, 63);
            }
            invalidate();
        }
        AppLog2.logDebug2(TAG, Base64Decryptor.decodeString(new byte[]{}, 59) + durationMillis + StringDecoder.decryptString(new byte[]{}, 137) + msc);
        // Any earlier timer was cancelled above, so only this one updates sweepAngle and text.
        timer = new CountDownTimer(durationMillis - msc, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 1250 ms left of 5000 the sweep is 3750/5000*360 = 270 degrees.
                sweepAngle = (float) (durationMillis - millisUntilFinished) / durationMillis * 360;
                text = String.valueOf(millisUntilFinished / 1000);
                if (text.equals(StringDecoder.decryptString(new byte[]{}, 156)) && millisUntilFinished / 50 > 0) {
                    text = StringDecoder.decryptString(new byte[]{}, 253);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // Forces a full ring, since the last tick can arrive before the time runs out.
                sweepAngle = 360;
                invalidate();
                if (CircularCountdownView.getListener(CircularCountdownView.this) != null) {
                    CircularCountdownView.getListener(CircularCountdownView.this).onFinish2();
                }
            }
        }.start();
    }

    /**
     * Leaves the arc and text as they were and does not call the listener.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * onStart is called from start and onFinish2 from the timer's onFinish.
     */
    public interface CountDownListener {
        void onStart();
        void onFinish2();
    }

}
