/*
 * Base dialog that gets its content view from a subclass while being constructed, then sizes its
 * window as fractions of the default display's width and height each time it is shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

/**
 * 规格化 Dialog
 * 可以设置 width, height
 */
abstract class SizedDialog(context: Context) : Dialog(context, R.style.amv) {
    private val windowManager: WindowManager
    private val display: Display
    var inflater: LayoutInflater


    companion object {
        private const val DEFAULT_WIDTH_RATIO = 0.75f
        private const val DEFAULT_HEIGHT_RATIO = 0f
    }

    init {
        windowManager = context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 112)) as WindowManager
        display = windowManager.defaultDisplay
        inflater = LayoutInflater.from(context)
        // This runs inside the constructor, so a subclass's own property initializers have not run
        // yet; a null result throws at setContentView.
        val contentView = createContentView()
        setContentView(contentView!!)
    }

    abstract fun createContentView(): View?

    fun showWithSize(heightRatio: Float, widthRatio: Float) {
        super.show()
        val layoutParams = window!!.attributes
        // Example: a 1080-pixel-wide display with widthRatio 0.75 gives 810.
        layoutParams.width = (display.width * widthRatio).toInt()
        // A height ratio of 0 keeps the window's own height
        if (heightRatio != 0f) {
            layoutParams.height = (display.height * heightRatio).toInt()
        }
        // Reassigning the attributes makes the window apply the new size.
        window!!.attributes = layoutParams
    }

    override fun show() {
        // Plain show uses 75% width and leaves the height unchanged.
        showWithSize(DEFAULT_HEIGHT_RATIO, DEFAULT_WIDTH_RATIO)
    }
}
