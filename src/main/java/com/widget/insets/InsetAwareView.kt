/*
 * A spacer view whose measured height is the top system window inset. onApplyWindowInsets copies
 * the four insets into a shared Rect and requests a new layout when the top inset differs from the
 * current height. onMeasure then takes the width from its spec and the height from that stored top
 * inset. Once a positive top inset is stored, later inset dispatches are not read again.
 */
package com.widget.insets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.logging2.Logger2
import app.util.text.crypto.decode.TextDecoder
import com.strings.codec.runtime.StringDecoder

/**
 * 自适应状态栏高度的占位 View
 */
class InsetAwareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 18)
    }

    /**
     * Written only in onApplyWindowInsets and read in onMeasure, and a top of zero also counts as
     * not yet captured.
     */
    private val insetsRect = Rect()

    /**
     * Splits a measure spec into mode and size and lets the lambda choose the result.
     */
    private inline fun resolveMeasureSpec(
        measureSpec: Int, resolver: (mode: Int, size: Int) -> Int
    ): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return resolver(mode, size)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // A top inset of 0 leaves this check false, so each dispatch reads the insets again until
        // a positive top arrives.
        if (insetsRect.top > 0) return insets
        insetsRect.apply {
            left = insets.systemWindowInsetLeft
            top = insets.systemWindowInsetTop
            right = insets.systemWindowInsetRight
            bottom = insets.systemWindowInsetBottom
        }
        Logger2.logWarningMessage(
            StringDecoder.decode(byteArrayOf(), 56) + insetsRect +
                StringDecoder.decode(byteArrayOf(), 24) + hashCode() +
                TextDecoder.decode(byteArrayOf(), 235) + insets.isConsumed
        )
        if (insetsRect.top != measuredHeight) {
            requestLayout()
        }
        // Returned unchanged, so the insets are not consumed here.
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the spec size whatever its mode, so an AT_MOST spec of 1080 gives a width of 1080.
        val measuredWidth = resolveMeasureSpec(widthMeasureSpec) { _, width -> width }
        val measuredHeight = resolveMeasureSpec(widthMeasureSpec) { _, height -> height }
        // Height always follows the top window inset
        setMeasuredDimension(measuredWidth, insetsRect.top)
    }
}
