/*
 * Shrinks the font of a TextView so its text, measured as one line, fits the width left after a
 * margin, and keeps the size between a minimum and a maximum. The bounds and the margin start from
 * density-scaled defaults, and three styled attributes can override them when the view is inflated
 * from XML. onMeasure records the available width. Each onDraw then measures the current text with
 * the view's paint, rescales and clamps the size, and applies it in pixels before drawing, so a
 * correct result depends on a measure pass having run first.
 */
package app.autosize.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import app.crypto.Base64Decryptor;
import app.event.toast.DensityUtil;
import app.bitmap.AppLog2;

/**
 * 自适应大小的TextView
 *
 */
@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    private int availableWidth;
    //最小的字体大小
    private float minTextSize = 4;
    //最大的字体大小
    private float maxTextSize = 10;
    //左右的margin
    private float margin = 6;


    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Defaults are 8dp, 14dp and 6dp converted to pixels. The attribute values are read by their
     * position in the requested array: position 2 sets the minimum, 1 the maximum and 0 the
     * margin, and an absent attribute keeps its default. The TypedArray is recycled once the
     * values are read.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        minTextSize = DensityUtil.dpToPx(context,8);
        maxTextSize = DensityUtil.dpToPx(context,14);
        margin = DensityUtil.dpToPx(context,6);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.dlq,R.attr.hj2,R.attr.a5l});
            minTextSize = typedArray.getDimension(2, minTextSize);
            maxTextSize = typedArray.getDimension(1, maxTextSize);
            margin = typedArray.getDimension(0, margin);
            typedArray.recycle();
        }

    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }


    /**
     * Adds up the per-character widths, each rounded up separately, so the total can slightly
     * exceed the paint's plain measurement: widths 3.2 and 4.0 give 4 + 4 = 8. A null or empty
     * string gives 0.
     */
    public int measureText(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textSize = getTextSize();// 取得当前的字体大小
        float textLength = measureText(getPaint(), getText().toString());

        // Scales the size in proportion to the overflow. For example, 300px of text at size 30 has
        // a ratio of 10, so with 200px available the size becomes 20. Before the first measure
        // availableWidth is 0, so any text drives the size to 0, and the minimum clamp then
        // corrects it. Text that already fits is never enlarged here.
        if (textLength > availableWidth) {
            float ratio =   textLength / textSize ;
            textSize = availableWidth / ratio;
        }
        if (textSize < minTextSize) {
            textSize = minTextSize;
        }

        // The maximum is checked after the minimum, so if the minimum is set larger than the
        // maximum, the maximum wins.
        if(textSize > maxTextSize){
            textSize = maxTextSize;
        }
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[0],198), Base64Decryptor.decodeString(new byte[0],200) + textSize);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[0],239), StringDecoder.decryptString(new byte[0],26)  + maxTextSize);

        // Applied in pixels because the bounds and the available width are all pixel values.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);

        // The margin is subtracted once from the width in the spec, not once per side.
        availableWidth = (int)(widthMeasure - margin);
    }

    /**
     * The setters only store the value; it takes effect on the next measure or draw.
     */
    public void setmMargin(float margin) {
        this.margin = margin;
    }

    public void setmMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
