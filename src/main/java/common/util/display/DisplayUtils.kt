package common.util.display

import android.content.Context

/**
 * Sizes on the display.
 */
object DisplayUtils {

    /** [dp] in pixels, not rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
