/*
 * Shows a dialog that prints two byte counts as readable sizes, each followed by a decoded suffix,
 * and a third text derived from the used bytes. Tapping the subtitle pushes 1 to the observer of a
 * lazily created FragmentAutoDisposable, then dismisses the dialog.
 */
package app.cache.ui

import android.text.format.Formatter
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder
import app.lifecycle.rx.FragmentAutoDisposable
import app.ui.base2.BindingDialogFragment
import app.ui.databinding4.TextListBinding
import app.ui.helpers.UiUtils
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

class CacheSizeDialog(val usedBytes: Long, val cacheBytes: Long) : BindingDialogFragment<TextListBinding>(R.layout.d_p) {

    override fun onContentReady() {
        UiUtils.setClickAction(this.binding.subtitleText) {
            // The disposable is created on the first tap and reused on later taps.
            if (autoDisposable == null) {
                autoDisposable = FragmentAutoDisposable(this)
            }
            // Notify the subscriber, if still subscribed, then close
            val disposable = autoDisposable
            if (disposable != null) {
                val source = disposable.source
                if (source != null) {
                    val emitter = source.emitter
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.observer.onNext(1)
                    }
                }
            }
            dismissAllowingStateLoss()
        }

        binding.titleText.text = Formatter.formatFileSize(context, usedBytes) + StringDecoder.decryptString(byteArrayOf(), 93)
        binding.footerText.text = Formatter.formatFileSize(context, cacheBytes) + StringDecoder.decryptString(byteArrayOf(), 186)
        // The used bytes are scaled by 1e8, so 20,000,000 bytes gives 0.2.
        val diskSize = usedBytes / 1.0E8f
        // Below 0.375 the value is scaled by 250 (0.2 gives 50, at most 93); then it steps to 95,
        // 98 and finally 99 from 1.0 up.
        val positionB =
            if (diskSize < 0.375) (diskSize * 250).toInt() else if (diskSize < 0.5) 95 else if (diskSize < 1f) 98 else 99
        val builder = StringBuilder()
        // The bucketed value is appended with a decoded part into the builder, and a further
        // decoded string is added after it.
        ParamBuilder.appendDecoded(byteArrayOf(), 95, builder, positionB)
        binding.valueText.text = builder.append(
                Base64Decryptor.decodeString(byteArrayOf(), 212)
            ).toString()
    }

}
