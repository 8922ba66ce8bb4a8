package common.util.display

import android.content.Context

/**
 * Conversions between density-independent pixels and pixels.
 */
object DensityUtils {

    /** [dp] in pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
