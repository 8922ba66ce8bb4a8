/*
 * Base checker that reports no notch and estimates the cutout size from a dimension resource. The
 * size is placed on the screen edge that matches the current display rotation. Subclasses override
 * isNotched and can reuse rotatedInsetRect with their own sizes.
 */
package app.device.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.InvocationTargetException

open class NotchChecker {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    open fun isNotched(context: Context): Boolean {
        return false
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    open fun getCutoutRect(context: Context): Rect {
        // getIdentifier returns 0 when no resource matches the decoded name, type and package.
        var resourceId = context.resources
            .getIdentifier(
                Base64Decryptor.decrypt(byteArrayOf(), 50),
                StringDecoder.decode(byteArrayOf(), 176),
                Base64Decryptor.decrypt(byteArrayOf(), 77)
            )

        // Only a positive id is turned into a pixel offset. A missing resource leaves 0, which
        // produces a zero-size inset.
        if (resourceId > 0) {
            resourceId = context.resources
                .getDimensionPixelOffset(resourceId)
        }

        return rotatedInsetRect(context, resourceId)
    }

    // Puts the inset on the side the cutout faces in the current rotation
    fun rotatedInsetRect(context: Context, cutout: Int): Rect {
        val windowManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 65)) as WindowManager
        // ROTATION_0 puts the inset on top, ROTATION_90 on the left and ROTATION_270 on the right,
        // while ROTATION_180 gets no inset. For example, a cutout of 80 at ROTATION_90 gives
        // Rect(80,0,0,0).
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> {
                Rect(cutout, 0, 0, 0)
            }
            Surface.ROTATION_270 -> {
                Rect(0, 0, cutout, 0)
            }
            Surface.ROTATION_0 -> {
                Rect(0, cutout, 0, 0)
            }
            else -> {
                Rect(0, 0, 0, 0)
            }
        }
    }
}
