package app.gradient.style

import android.graphics.Color

/**
 * How a gradient drawable is built: its shape [type] (a GradientDrawable shape constant), corner
 * radius, and the gradient's angle and colours.
 */
class GradientStyle {
    var type: Int = 0

    var cornerRadius: Float = 0f

    var angle: Int = 0
        private set

    var colors: IntArray? = null
        private set

    /** Colours given as colour strings; the center colour sits between start and end when given. */
    fun setGradient(angle: Int, startColor: String, endColor: String, centerColor: String?) {
        this.angle = angle
        colors = if (centerColor == null) {
            intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        } else {
            intArrayOf(Color.parseColor(startColor), Color.parseColor(centerColor), Color.parseColor(endColor))
        }
    }
}
