/*
 * Detects a notch by reading a string through a reflectively found static two-String method,
 * called with a key and a default, and comparing the result with a decoded expected value. The
 * cutout size comes from its own dimension resource, and when that resource is missing or zero it
 * falls back to the base class's lookup.
 */
package app.device.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

class ResourceNotchChecker : NotchChecker() {
    /**
     * The class name is decoded once per instance, at construction.
     */
    private val className = Base64Decryptor.decrypt(byteArrayOf(), 163)

    @SuppressLint("PrivateApi")
    fun callStringMethod(key: String, defaultValue: String): String {
        // Any Exception is printed before the default is returned, and other Throwables return the
        // default without printing.
        try {
            val systemClass = Class.forName(className)
            val getMethod =
                systemClass.getMethod(Base64Decryptor.decrypt(byteArrayOf(), 190), String::class.java, String::class.java)
            val notchResult = getMethod.invoke(
                systemClass,
                key,
                defaultValue
            )
            return notchResult as String
        } catch (e: java.lang.Exception) {
            try {
                e.printStackTrace()
            } catch (e: Throwable) {
            }
        } catch (e: Throwable){
            return defaultValue
        }
        return defaultValue
    }

    override fun isNotched(context: Context): Boolean {
        val callStringMethodResult = callStringMethod(
            StringDecoder.decode(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 64)
        )
        // Only an exact match counts as notched. The default returned after a failure is compared
        // like any other result.
        return callStringMethodResult == Base64Decryptor.decrypt(byteArrayOf(), 43)
    }

    override fun getCutoutRect(context: Context): Rect {
        var resourceId = context.resources.getIdentifier(
            Base64Decryptor.decrypt(byteArrayOf(), 252),
            StringDecoder.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 199)
        )
        if (resourceId > 0) resourceId = context.resources.getDimensionPixelSize(resourceId)
        // A zero value, whether from a missing resource or a zero size, defers to the base lookup.
        // Any other size is placed by rotation.
        return if (resourceId == 0) {
            super.getCutoutRect(context)
        } else this.rotatedInsetRect(context, resourceId)
    }
}
