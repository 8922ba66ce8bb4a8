package app.device.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect

/**
 * Notch check through the vendor's notch-size utility class (found by reflection): whether the
 * screen has a notch, and its size for the cutout rect; a device without the class has no notch here.
 */
class AdError2 : NotchChecker() {

    @SuppressLint("PrivateApi")
    private fun notchUtil(context: Context): Class<*>? = try {
        context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
    } catch (e: ClassNotFoundException) {
        null
    }

    override fun isNotched(context: Context): Boolean {
        val util = notchUtil(context) ?: return false
        return try {
            util.getMethod("hasNotchInScreen").invoke(util) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    override fun getCutoutRect(context: Context): Rect {
        val util = notchUtil(context) ?: return super.getCutoutRect(context)
        return try {
            val size = util.getMethod("getNotchSize").invoke(util) as IntArray
            rotatedInsetRect(context, size[1])
        } catch (e: Exception) {
            super.getCutoutRect(context)
        }
    }
}
