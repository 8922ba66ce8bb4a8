/*
 * Releases the image view's drawable when it leaves the window and puts it back on reattach,
 * unless it is a BitmapDrawable whose bitmap is gone or recycled. Exceptions thrown while drawing
 * are logged and the image is cleared. An id-keyed view cache is filled lazily by lookups and
 * emptied on request.
 */
package com.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

class RecyclableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 视图缓存，用于高效查找子视图
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    /**
     * Holds the drawable captured at the last detach; it is not reset after being restored.
     */
    private var savedDrawable: Drawable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 恢复保存的图片，位图已回收时跳过
        savedDrawable?.let { drawable ->
            val isRecycled = drawable is android.graphics.drawable.BitmapDrawable &&
                    (drawable.bitmap == null || drawable.bitmap.isRecycled)
            // Only BitmapDrawable is checked, so any other drawable type is always restored.
            if (!isRecycled) {
                setImageDrawable(drawable)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 保存当前图片并清除
        savedDrawable = drawable
        // The reference is saved first, so clearing the image here does not lose it for the next
        // attach.
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // 绘制失败时记录异常并清除图片
            Logger2.logFormatted(
                e,
                StringDecoder.decryptString(
                    byteArrayOf(),
                    150
                )
            )
            // Clearing the image means later draws have no drawable left to raise the same
            // exception.
            setImageDrawable(null)
        }
    }

    /**
     * 清理视图缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 根据ID查找视图，带缓存机制
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // A miss falls back to findViewById, and only non-null results are stored.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
