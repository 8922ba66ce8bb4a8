/*
 * Pushes each non-null RequestOptions into the StatusFragment's DetailBinding: timeout sets the
 * progress bar, and host, query, accept and content type fill their text views. Host, accept and
 * content type go through applySpans with the argument 12 before display. A null emission only
 * logs a message and leaves every view unchanged.
 */
package app.battery.fragment

import androidx.lifecycle.Observer
import app.text.span.applySpans
import app.fragment.LogHelper
import app.request.options.RequestOptions
import com.strings.codec.runtime.StringDecoder
import app.battery.databinding.DetailBinding

class DetailObserver(
    val fragment: StatusFragment
) : Observer<RequestOptions?> {
    override fun onChanged(value: RequestOptions?) {
        val initialState = StatusFragment.INITIAL_STATE
        LogHelper.logMessage(StringDecoder.decryptString(byteArrayOf(), 195))
        if (value != null) {
            (fragment.binding as DetailBinding).progressBar.setProgress(value.timeout)
            val spannableHostString = applySpans(
                value.host, arrayOf(
                    StringDecoder.decryptString(byteArrayOf(), 118)
                ), 12, false
            )
            (fragment.binding as DetailBinding).hostView.text = spannableHostString
            (fragment.binding as DetailBinding).queryView.text = value.query

            (fragment.binding as DetailBinding).acceptView.text = value.accept
            (fragment.binding as DetailBinding).contentTypeView.text = value.contentType

            // This replaces the plain accept text assigned just above; the later assignment is
            // what stays on screen.
            val spannableAcceptString = applySpans(
                value.accept, arrayOf(
                    StringDecoder.decryptString(byteArrayOf(), 237)
                ), 12, false
            )
            (fragment.binding as DetailBinding).acceptView.text = spannableAcceptString

            // Passed an empty array, unlike the host and accept calls, which each pass one entry.
            val spannableContentTypeString = applySpans(
                value.contentType, arrayOf(
                ), 12, false
            )
            (fragment.binding as DetailBinding).contentTypeView.text = spannableContentTypeString

        }
    }
}
