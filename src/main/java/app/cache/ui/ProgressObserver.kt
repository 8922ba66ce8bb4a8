/*
 * Turns StatusResult updates into the cleaning screen's size text and progress animation, or into
 * a toast when the code is not NO_ID.
 */
package app.cache.ui

import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.Observer
import app.crypto.Base64Decryptor
import app.download.callback.StatusResult
import app.ui.databinding4.LottieFrameBinding
import app.ui.helpers.UiUtils
import com.strings.codec.runtime.StringDecoder

class ProgressObserver(
    val fragment: CacheCleanFragment,
    val context: Context
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        (t as StatusResult?)?.let {
            if (it.code == CacheCleanFragment.NO_ID) {
                // Missing data counts as size 0.
                val destId = (it.data as Long?) ?: 0L
                (fragment.binding as LottieFrameBinding).primaryText.text = Formatter.formatFileSize(context, destId) + Base64Decryptor.decodeString(byteArrayOf(), 194)
                // Relative to maxDistance and capped at 1; data twice maxDistance gives 2, which
                // is cut to 1.
                var startFraction = destId / fragment.playbackViewModel.maxDistance
                if (startFraction > 1f) {
                    startFraction = 1f
                }
                // Continues from the animator's current position instead of jumping back; with no
                // value yet it starts at 0.
                val currentFraction = (fragment.sizeAnimator.animatedValue as? Float) ?: 0f
                fragment.sizeAnimator.apply {
                    // Overwrites the 1 s, 0 to 1 setup; REVERSE with one repeat still applies, so
                    // it plays to the target and back.
                    duration = 200
                    setFloatValues(currentFraction, startFraction)
                    start()
                }
            } else {
                UiUtils.showToast(StringDecoder.decryptString(byteArrayOf(), 133))
            }
        }
    }

}
