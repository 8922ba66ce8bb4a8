/*
 * Computes the part of an activity's visible window frame that is not covered by a display cutout,
 * and reports whether a cutout exists. On API 28 and later the cutout comes from the decor view's
 * root window insets. On API 26 and 27 a NotchChecker subclass is chosen by matching the
 * uppercased device brand against decoded strings. Below API 26 no inset is applied and hasNotch
 * returns false. getVisibleDisplayRect reads the window frame first and then shrinks it by the
 * chosen insets.
 */
package app.device.notch

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object CutoutUtil {

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getVisibleDisplayRect(activity: Activity): Rect {
        val rect = getWindowVisibleFrame(activity)

        // The API level picks the inset source: safe insets on 28+, the brand-specific checker on
        // 26–27, and otherwise a zero Rect that leaves the frame unchanged.
        val cutoutInsets = when {
            Build.VERSION.SDK_INT >= 28 -> getCutoutInsets(activity)
            Build.VERSION.SDK_INT >= 26 -> getNotchRectForOreo(activity)
            else -> Rect(0, 0, 0, 0)
        }

        // Each inset moves its edge inward. For example, a frame (0,0,1080,2340) with a top inset
        // of 80 becomes (0,80,1080,2340).
        rect.left += cutoutInsets.left
        rect.top += cutoutInsets.top
        rect.right -= cutoutInsets.right
        rect.bottom -= cutoutInsets.bottom

        return rect
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasNotch(activity: Activity): Boolean {
        return when {
            Build.VERSION.SDK_INT >= 28 -> getDisplayCutout(activity) != null
            Build.VERSION.SDK_INT >= 26 -> getNotchChecker().isNotched(activity)
            else -> false
        }
    }

    private fun getWindowVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    @RequiresApi(28)
    private fun getCutoutInsets(activity: Activity): Rect {
        val displayCutout = getDisplayCutout(activity)
        // A display without a cutout gives an empty Rect, so no edge of the frame moves.
        if (displayCutout == null) return Rect()
        return Rect(
            displayCutout.safeInsetLeft,
            displayCutout.safeInsetTop,
            displayCutout.safeInsetRight,
            displayCutout.safeInsetBottom
        )
    }

    @RequiresApi(28)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // rootWindowInsets is null when the decor view has no attached window. In that case this
        // throws, and the exception reaches callers of both public methods.
        val rootWindowInsets = activity.window.decorView.rootWindowInsets
            ?: throw NullPointerException(Base64Decryptor.decrypt(byteArrayOf(), 180))

        return rootWindowInsets.displayCutout
    }

    @RequiresApi(26)
    private fun getNotchRectForOreo(activity: Activity): Rect {
        val notchChecker = getNotchChecker()
        // The cutout rect is only looked up when the checker reports a notch.
        return if (notchChecker.isNotched(activity)) {
            notchChecker.getCutoutRect(activity)
        } else {
            Rect()
        }
    }

    @RequiresApi(26)
    private fun getNotchChecker(): NotchChecker {
        // Locale.ROOT keeps the uppercase conversion independent of the device's locale, so brand
        // matching does not vary with language settings.
        val brand = getBrand().uppercase(Locale.ROOT)
        return when (brand) {
            // A brand that matches none of these decoded strings gets the base NotchChecker, whose
            // isNotched returns false.
            Base64Decryptor.decrypt(byteArrayOf(), 176) -> ReflectiveNotchChecker()

            Base64Decryptor.decrypt(byteArrayOf(), 148) -> AdError2()

            StringDecoder.decode(byteArrayOf(), 21) -> ResourceNotchChecker()

            Base64Decryptor.decrypt(byteArrayOf(), 224) -> FeatureNotchChecker()

            else -> NotchChecker()
        }
    }

    private fun getBrand(): String = Build.BRAND

    /**
     * Logs the object's toString at debug level under a decoded tag; a null object is logged as
     * "null".
     */
    private fun logObject(o: Any?) {
        val s = o.toString()
        Log.d(StringDecoder.decode(byteArrayOf(), 139), s)
    }

}
