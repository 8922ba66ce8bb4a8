/*
 * An ImageView that paints its drawable through a BitmapShader clipped to a rounded rectangle
 * covering the whole view. The corner radius comes from the roundRadius attribute or setRadius. On
 * every draw, the drawable is turned into a bitmap and scaled uniformly so it covers the view. It
 * is anchored at the top-left corner, and any overflow is cropped by the rounded rectangle.
 */
package com.client.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cxt.app.R;

public class RoundedImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels; the constructor overwrites it, and it becomes 0 when the attribute
     * is absent.
     */
    private int radius = 10;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private BitmapShader shader;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.roundRadius});
        // Index 0 refers to the only attribute requested, roundRadius, and the value is converted
        // to whole pixels.
        radius = typedArray.getDimensionPixelOffset(0, 0);
    }

    /**
     * 将Drawable转换为统一Bitmap对象
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size, such as color drawables, are rendered at the
            // view's current size.
            int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        // A negative radius set through setRadius is clamped here, so it persists as 0.
        if (radius < 0) {
            radius = 0;
        }
        Bitmap bitmap = toBitmap(drawable);
        // CLAMP repeats edge pixels, but the scale below makes the bitmap cover the view, so the
        // edges are not normally seen.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (!(bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight())) {
            // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
    }

    /**
     * 设置圆角的弧度
     *
     * @param rad 需要设置的圆角弧度,单位:像素
     */
    public void setRadius(int rad) {
        // No invalidate is called, so the new radius shows up only on the next redraw.
        this.radius = rad;
    }
}
