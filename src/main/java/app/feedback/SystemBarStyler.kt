/*
 * Helpers for edge-to-edge window styling: the status bar height, the keyguard state,
 * systemUiVisibility flags, bar colors and the display-cutout mode. Public setters return this
 * object through apply so calls can be chained. setFullscreenLayout, setImmersiveMode and
 * applyTransparentBars each overwrite the whole systemUiVisibility value, so the last call wins.
 * addStatusBarPadding relies on getStatusBarHeight to push a view's content below the status bar.
 */
package app.feedback

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import kotlin.math.roundToInt

object SystemBarStyler {

    /**
     * Looks up a system dimension by its decoded name. If the app's resources report more pixels
     * than the system resources, the app value is rescaled by systemDens/density; for example, 72
     * px with density 3.0 and system density 2.75 gives 66. Returns 0 when the id is missing or
     * the resource is not found.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val androidResourceId = Resources.getSystem().getIdentifier(
                Base64Decryptor.decodeString(byteArrayOf(), 179),
                StringDecoder.decryptString(byteArrayOf(), 23),
                StringDecoder.decryptString(byteArrayOf(), 131)
            )
            if (androidResourceId > 0) {
                val height = context.resources.getDimensionPixelSize(androidResourceId)
                val systemHeight = Resources.getSystem().getDimensionPixelSize(androidResourceId)
                if (systemHeight < height) {
                    val density = context.resources.displayMetrics.density
                    val systemDens = Resources.getSystem().displayMetrics.density
                    val heightPx = height.toFloat()
                    return (heightPx * systemDens / density).roundToInt()
                }
                return systemHeight
            }
        } catch (_: Resources.NotFoundException) {
        }
        return 0
    }

    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 21)) as? KeyguardManager
        // Returns false when the service is unavailable or is not a KeyguardManager.
        return keyguardManager?.isKeyguardLocked ?: false
    }

    fun setFullscreenLayout(window: Window) = apply {
        // Plain assignment clears any flags set earlier, including the immersive flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        applyShortEdgesCutout(window)
    }

    fun setImmersiveMode(window: Window) = apply {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        applyShortEdgesCutout(window)
    }

    fun applyTransparentBars(window: Window) = apply {
        applyTransparentStatusBar(window)
        applyShortEdgesCutout(window)
    }

    private fun applyTransparentStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Does nothing below API 28. The attributes object is assigned back so the window applies the
     * changed mode.
     */
    private fun applyShortEdgesCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun setStatusBarColor(window: Window, color: Int) = apply {
        window.statusBarColor = color
    }

    fun setNavigationBarColor(window: Window, color: Int) = apply {
        window.navigationBarColor = color
    }

    /**
     * Gives the status bar and the navigation bar the same color.
     */
    fun setBarColors(
        window: Window,
        color: Int
    ) = apply {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * Grows the view's height and top padding by the status bar height, so the content area keeps
     * its size. The view must already have layout params. WRAP_CONTENT and MATCH_PARENT are not
     * pixel values, so those cases wait for layout and turn the measured height into a fixed one.
     * For example, a fixed 56 px with a 24 px bar becomes 80 px with 24 more top padding. Repeated
     * calls add the height again.
     */
    fun addStatusBarPadding(context: Context, view: View) = apply {
        val statusBarHeight = getStatusBarHeight(context)
        val params = view.layoutParams
        val isFixedOrMaxHeight = params.height != ViewGroup.LayoutParams.WRAP_CONTENT &&
                params.height != ViewGroup.LayoutParams.MATCH_PARENT
        if (!isFixedOrMaxHeight) {
            // Wrapped or matched heights are only known after layout
            view.post {
                params.height = view.height + statusBarHeight
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + statusBarHeight,
                    view.paddingRight,
                    view.paddingBottom
                )
                view.layoutParams = params
            }
        } else {
            params.height += statusBarHeight
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
            view.layoutParams = params
        }
    }
}
