package app.statusbar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * How an activity's status bar looks: collected with the setters, applied to the window by [commit].
 */
class StatusBarConfig private constructor(private val activity: Activity) {

    /** Dark icons and text in the status bar (for a light background). */
    var darkFont: Boolean = false
        private set

    /** Alpha of the dimming laid over the bar where dark icons can't be shown. */
    var darkFontAlpha: Float = 0f
        private set

    fun setDarkFont(dark: Boolean, alpha: Float): StatusBarConfig = apply {
        darkFont = dark
        darkFontAlpha = alpha
    }

    fun commit() {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkFont
    }

    companion object {
        @JvmStatic
        fun of(activity: Activity): StatusBarConfig = StatusBarConfig(activity)
    }
}
