/*
 * Converts between pixels and density-independent or scale-independent units using the system
 * display metrics, and measures a view outside a layout pass. The four integer converters round to
 * nearest by adding 0.5 before truncating, while applyDimension returns an unrounded float. The
 * width and height getters each run a full measure through measureView and take one entry of its
 * width/height pair.
 */
package app.network

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DimensionUtils {

    /**
     * Example: 30px at density 2.0 gives 15 + 0.5 = 15.5, truncated to 15.
     */
    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    /**
     * The sp converters use scaledDensity, so the user's font scale changes the result.
     */
    fun pxToSp(px: Float): Int = (px / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    fun spToPx(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    fun measureView(view: View): IntArray {
        var layoutParams = view.layoutParams
        // A view without a parent may have no layout params, so a match-parent width and
        // wrap-content height are assumed.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // With a parent spec of 0, a fixed width is measured exactly, while MATCH_PARENT or
        // WRAP_CONTENT becomes unspecified and the view picks its own width.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        // Only a positive fixed height is exact; MATCH_PARENT, WRAP_CONTENT or 0 leave the height
        // unspecified.
        val heightSpec: Int = if (layoutParams.height > 0) {
            View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /** Converts [value] in the given TypedValue unit to pixels; unknown units give 0. */
    fun applyDimension(value: Float, unit: Int): Float {
        val dm = Resources.getSystem().displayMetrics
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * dm.density
            TypedValue.COMPLEX_UNIT_SP -> value * dm.scaledDensity
            // A point is 1/72 inch and a millimetre is 1/25.4 inch; all physical units use the
            // horizontal dpi.
            TypedValue.COMPLEX_UNIT_PT -> value * dm.xdpi * 0.013888889f
            TypedValue.COMPLEX_UNIT_IN -> value * dm.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * dm.xdpi * 0.03937008f
            else -> 0f
        }
    }

    /**
     * Each call measures the view again, so reading both width and height measures it twice.
     */
    fun getViewWidth(view: View): Int = measureView(view)[0]

    fun getViewHeight(view: View): Int = measureView(view)[1]
}
