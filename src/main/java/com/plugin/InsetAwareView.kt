package com.plugin

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.strings.codec.runtime.StringDecoder

class InsetAwareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        init {
            StringDecoder.decryptString(
                byteArrayOf(),
                187
            )
        }
    }

    @JvmField
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are recorded only until a top inset has been captured.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.apply {
            left = insets.systemWindowInsetLeft
            top = insets.systemWindowInsetTop
            right = insets.systemWindowInsetRight
            bottom = insets.systemWindowInsetBottom
        }
        // Trigger a layout only when the top inset differs from the measured height.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    // The height always follows the top system window inset.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        setMeasuredDimension(
            widthSize,
            systemInsets.top
        )
    }
}
