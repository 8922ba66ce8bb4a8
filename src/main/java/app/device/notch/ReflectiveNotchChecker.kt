/*
 * Detects a notch by reflectively calling a single-int static method on a class named by a decoded
 * string, once for each of two flag values, and casting the result to Boolean. The device counts
 * as notched if either call returns true.
 */
package app.device.notch

import android.annotation.SuppressLint
import android.content.Context
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.InvocationTargetException

class ReflectiveNotchChecker : NotchChecker() {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun isNotched(context: Context): Boolean {
        // The non-short-circuit or queries both flags on every call.
        return this.hasNotchFlag(0x00000020) or this.hasNotchFlag(0x00000008)
    }

    @SuppressLint("PrivateApi")
    private fun hasNotchFlag(flag: Int): Boolean {
        try {
            val systemClass = Class.forName(Base64Decryptor.decrypt(byteArrayOf(), 181))
            val method = systemClass.getMethod(StringDecoder.decode(byteArrayOf(), 186), Int::class.javaPrimitiveType)
            // Any receiver is ignored when a static method is invoked. A non-Boolean result throws
            // ClassCastException, and access or invocation failures propagate to the caller.
            val notchResult = method.invoke(systemClass, flag)
            return notchResult as Boolean
        } catch(e : ClassNotFoundException) {
            e.printStackTrace()
        } catch(e: NoSuchMethodException) {
            e.printStackTrace()
        }

        return false
    }
}
