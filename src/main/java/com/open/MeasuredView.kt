/*
 * A view that always measures its height as the status bar height reported by SystemBarStyler. Its
 * width still follows the normal measure spec.
 */
package com.open

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.feedback.SystemBarStyler

/**
 * 高度始终等于状态栏高度的视图
 */
class MeasuredView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度按常规方式解析，高度取状态栏高度
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // heightMeasureSpec is never read, so layout_height and any parent limit on height have no
        // effect here.
        val measuredHeight = SystemBarStyler.getStatusBarHeight(context)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
