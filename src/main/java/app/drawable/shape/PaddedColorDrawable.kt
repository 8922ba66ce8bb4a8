/*
 * Drawable that fills its bounds with a solid color, inset by a separate padding on each side, and
 * reports fixed intrinsic sizes. Padding is stored by setPadding and read on each draw call.
 */
package app.drawable.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class PaddedColorDrawable(private val intrinsicWidth: Int, private val intrinsicHeight: Int) : Drawable() {

    /**
     * Square variant: width and height both equal size.
     */
    constructor(size: Int) : this(size, size)

    private val rect by lazy { Rect() }
    private val paint by lazy { Paint() }

    private var paddingRight = 0
    private var paddingLeft = 0
    private var paddingBottom = 0
    private var paddingTop = 0

    var color = 0

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    override fun draw(canvas: Canvas) {
        // A color of 0 means nothing is drawn.
        if (color != 0) {
            paint.color = color
            // Copies the bounds before insetting, so bounds stay unchanged. Example: bounds
            // (0,0,100,100) with padding left 10, top 5, right 10, bottom 5 gives the rect
            // (10,5,90,95).
            rect.set(bounds)
            rect.left = rect.left + paddingLeft
            rect.top = rect.top + paddingTop
            rect.right = rect.right - paddingRight
            rect.bottom = rect.bottom - paddingBottom
            canvas.drawRect(rect, paint)
        }
    }

    /**
     * New values apply from the next draw call.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.paddingLeft = left
        this.paddingTop = top
        this.paddingRight = right
        this.paddingBottom = bottom
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
