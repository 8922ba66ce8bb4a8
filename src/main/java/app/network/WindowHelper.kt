/*
 * Configures a window's system bars: drawing content behind them, hiding them immersively, setting
 * their colors and reading the status bar height. setFullScreenLayout, setImmersiveMode and
 * setLayoutFullscreen each overwrite the decor view's systemUiVisibility with a complete flag set
 * instead of adding to it, so the last call wins. Each of them also lets content extend into
 * short-edge display cutouts on Android P and later. The color setters write straight to the
 * window.
 */
package app.network

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.app.crypto.strings.StringDecryptor
import kotlin.math.roundToInt

object WindowHelper {

    fun setFullScreenLayout(window: Window) {
        applyTransparentStatusBar(window)
        enableDisplayCutout(window)
    }

    fun setImmersiveMode(window: Window) {
        // Hides the status and navigation bars; with IMMERSIVE_STICKY a swipe shows them briefly
        // and they hide again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        enableDisplayCutout(window)
    }

    fun setLayoutFullscreen(window: Window) {
        // Content draws behind both bars while they stay visible; LAYOUT_STABLE keeps the reported
        // insets constant.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        enableDisplayCutout(window)
    }

    fun getStatusBarHeight(context: Context): Int {
        // Stays 0 when the resource is not found or its lookup throws.
        var result = 0
        try {
            // getIdentifier returns 0 when no such resource exists, which the check below catches.
            val statusBarResId = Resources.getSystem().getIdentifier(
                StringDecryptor.decrypt(byteArrayOf(), 152),
                StringDecryptor.decrypt(byteArrayOf(), 189),
                StringDecryptor.decrypt(byteArrayOf(), 85)
            )

            if (statusBarResId > 0) {
                val screenHeight = context.resources.getDimensionPixelSize(statusBarResId)
                val realHeight = Resources.getSystem().getDimensionPixelSize(statusBarResId)
                // Resolves the same dimension with the app's and the system's metrics. Example: 72
                // at app density 3.0 against 48 at system density 2.0 takes the else branch, 72 *
                // 2.0 / 3.0 = 48.
                result = if (realHeight >= screenHeight) {
                    realHeight
                } else {
                    val currentDensity = context.resources.displayMetrics.density
                    val realDensity = Resources.getSystem().displayMetrics.density
                    ((screenHeight * realDensity) / currentDensity).roundToInt()
                }
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        return result
    }

    fun setStatusBarColor(window: Window, color: Int) {
        // The color shows only when the window draws system bar backgrounds and the bar is not
        // translucent.
        window.statusBarColor = color
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }

    fun setBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    private fun applyTransparentStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        // Translucent status for drawing under status bar
        val decor = window.decorView
        // Replaces all existing flags, clearing any earlier immersive or light-bar flags.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun enableDisplayCutout(window: Window) {
        // layoutInDisplayCutoutMode exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params: WindowManager.LayoutParams = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes makes the window apply the changed mode.
            window.attributes = params
        }
    }
}
