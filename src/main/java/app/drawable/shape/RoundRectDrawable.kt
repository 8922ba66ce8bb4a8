/*
 * Draws a filled rectangle with optional rounded corners and an optional outline stroke, switching
 * fill and stroke colors while pressed. Each bounds change copies the new bounds into a float
 * rectangle used for rounded drawing and for the view outline. In capsule mode the same update
 * also resets the corner radius to half the height. Pressed tracking, and so the pressed colors,
 * only takes effect when pressedColor is nonzero, because isStateful and onStateChange both check
 * it first.
 */
package app.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import common.util.display.DisplayUtils

/**
 * The context is used only to compute the default corner radius.
 */
class RoundRectDrawable(context: Context?, color: Int) : Drawable() {
    /**
     * Float copy of the drawable bounds, refreshed in onBoundsChange; rounded drawing and rounded
     * outlines read this, square ones read getBounds().
     */
    private val bounds = RectF()
    private val padding = Rect()
    private val pressedState = intArrayOf(android.R.attr.state_pressed)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val intrinsicSize = Point()

    /**
     * 形状绘制颜色
     */
    var color: Int = color
        set(value) {
            // Skipping equal values avoids needless redraws.
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    private var pressed = false

    /**
     * 按下时的颜色，仅在按下状态下重绘
     */
    var pressedColor = 0
        set(value) {
            if (field != value) {
                field = value
                // The pressed color is visible only while pressed, so a redraw is needed only
                // then.
                if (pressed) {
                    invalidateSelf()
                }
            }
        }

    /**
     * 画笔粗细
     */
    var strokeWidth = 1f

    var strokeColor = 0 // 画笔颜色
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var pressedStrokeColor = 0 // 按下的画笔颜色
        set(value) {
            if (field != value) {
                field = value
                if (pressed) {
                    invalidateSelf()
                }
            }
        }

    /**
     * 圆角幅度
     *
     */
    var cornerRadius: Float = if (context != null) DisplayUtils.dpToPx(context, 2) else 5f
        set(value) {
            // The default is 2dp converted to pixels, or 5 px when no context is given; every
            // factory passes none.
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * 胶囊形状，true为胶囊形状
     */
    var isCapsule = false

    fun setIntrinsicSize(intrinsicWidth: Int, intrinsicHeight: Int) {
        // Indexed assignment calls Point.set(x, y). A value of 0 or less falls back to 35 in the
        // intrinsic getters.
        intrinsicSize[intrinsicWidth] = intrinsicHeight
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * 设置padding 不设置为0时会阻止getPadding方法的调用
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Indexed assignment calls Rect.set(left, top, right, bottom). All zeros turns custom
        // padding off again.
        padding[left, top, right] = bottom
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // A pressed color of 0 means none was set, so the normal color is kept.
        paint.color = if (pressed && pressedColor != 0) pressedColor else color
        val strokeColor = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else strokeColor
        // Nothing is drawn when the fill and the stroke are both fully transparent black.
        if (paint.color == 0 && strokeColor == 0) {
            return
        }
        // The radius must exceed 1 to be drawn rounded; for example, 1.0 falls back to a plain
        // rectangle.
        if (cornerRadius > 1) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(getBounds(), paint)
        }
        if (strokeColor != 0) {
            // The fill style is saved and restored, so the next draw fills again; the color is
            // reset at the start of each draw.
            val style = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            if (cornerRadius > 1) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawRect(getBounds(), paint)
            }
            paint.style = style
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // For example, setIntrinsicSize(0, 48) gives width 35 and height 48.
        return if (intrinsicSize.y <= 0) 35 else intrinsicSize.y
    }

    override fun getIntrinsicWidth(): Int {
        return if (intrinsicSize.x <= 0) 35 else intrinsicSize.x
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        if (cornerRadius > 1) {
            // Float bounds are truncated to whole pixels for the outline.
            outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), cornerRadius)
        } else {
            outline.setRect(getBounds())
        }
        outline.alpha = 1f
    }

    override fun getPadding(padding: Rect): Boolean {
        // Only all-zero padding defers to the base class.
        return if (this.padding.left == 0 && this.padding.top == 0
                && this.padding.right == 0 && this.padding.bottom == 0) {
            super.getPadding(padding)
        } else {
            padding.set(this.padding)
            true
        }
    }

    override fun isStateful(): Boolean {
        // Without a pressed color the drawable does not ask to receive state changes.
        return if (pressedColor != 0) {
            true
        } else {
            super.isStateful()
        }
    }


    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        // For example, a height of 40 gives a radius of 20. The radius is recomputed only when the
        // bounds change, so turning on isCapsule later has no effect until the next bounds change.
        if (isCapsule) {
            cornerRadius = this.bounds.height() / 2.0f
        }
    }

    public override fun onStateChange(state: IntArray): Boolean {
        // A pressed stroke color alone does not update the pressed flag.
        if (pressedColor == 0) {
            return false
        }
        val old = pressed
        // The method returns true when the pressed flag flipped, so the framework redraws.
        pressed = StateSet.stateSetMatches(pressedState, state)
        return old != pressed || super.onStateChange(state)
    }

    companion object Factory {
        /**
         * 设置圆形形状
         *
         * @param color 设置要使用的颜色
         * @param cornerRadius 圆角大小
         * @return 圆形drawable
         */
        @JvmStatic
        fun createWithRadius(color: Int, cornerRadius: Float): RoundRectDrawable {
            // The radius set here replaces the 5 px default.
            return RoundRectDrawable(null, color).apply {
                this.cornerRadius = cornerRadius
            }
        }

        /**
         * 设置为胶囊形状
         *
         * @param color 设置要使用的颜色
         * @return 形状
         */
        @JvmStatic
        fun createCapsule(color: Int): RoundRectDrawable {
            // The radius is derived from the height once bounds are set.
            return RoundRectDrawable(null, color).apply {
                isCapsule = true
            }
        }

        /**
         * 设置为透明形状
         *
         * @param cornerRadius 圆角大小
         * @return 形状
         */
        @JvmStatic
        fun createTransparent(cornerRadius: Float): RoundRectDrawable {
            return RoundRectDrawable(null, Color.TRANSPARENT).apply {
                this.cornerRadius = cornerRadius
            }
        }
    }

    init {
        // Fill is the default style, which draw switches briefly to stroke.
        paint.style = Paint.Style.FILL
    }
}
