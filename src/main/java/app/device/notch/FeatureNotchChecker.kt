/*
 * Reports a notch when the package manager lists the system feature named by a decoded string.
 */
package app.device.notch

import android.content.Context
import com.strings.codec.runtime.StringDecoder

class FeatureNotchChecker : NotchChecker() {
    override fun isNotched(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(StringDecoder.decode(byteArrayOf(), 43))
    }
}
