package app.device.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect

/** Notch checker for phones whose system exposes the notch through the vendor's notch-size utility class. */
class AdError2 : NotchChecker() {
    private val className = "com.huawei.android.util.HwNotchSizeUtil"

    @SuppressLint("PrivateApi")
    override fun isNotched(context: Context): Boolean {
        return try {
            val utilClass = context.classLoader.loadClass(className)
            utilClass.getMethod("hasNotchInScreen").invoke(utilClass) as Boolean
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: Exception) {
            false
        }
    }

    @SuppressLint("PrivateApi")
    override fun getCutoutRect(context: Context): Rect {
        return try {
            val utilClass = context.classLoader.loadClass(className)
            val size = utilClass.getMethod("getNotchSize").invoke(utilClass) as IntArray
            rotatedInsetRect(context, size[1])
        } catch (e: Exception) {
            super.getCutoutRect(context)
        }
    }
}
