/*
 * Builds the styled text for a version line, a terms line and a privacy line, and publishes each
 * through its own LiveData for observers. loadAll runs the three loaders in turn. Each loader
 * wraps its text in a SpannableStringBuilder and marks target substrings with clickable spans.
 * linkify adds two highlight spans: a tap on either one reports an event, then sends a bug report
 * or email feedback. A span is only added when its target text is found.
 */
package app.agreement.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.feedback.FeedbackSender
import app.files.ThemeColorResolver
import app.startup.base.AppContextHolder
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

class LegalTextViewModel : BaseViewModel() {
    val versionText = MutableLiveData<CharSequence>()
    val termsText = MutableLiveData<CharSequence>()
    val privacyText = MutableLiveData<CharSequence>()

    /**
     * Nothing to clear here, so the LiveData fields keep their last published text.
     */
    override fun reset() {}

    fun loadAll() {
        loadVersion()
        loadTerms()
        loadPrivacy()
    }

    fun loadVersion() {
        val prefix = Base64Decryptor.decodeString(byteArrayOf(), 136)
        val fullText = prefix + AppLauncher.getAppName()

        val spannable = SpannableStringBuilder(fullText)
        // The empty action gives the app name link styling, but a tap on it does nothing.
        applySpan(spannable, AppLauncher.getAppName().toString()) {}
        // Assigning value directly must happen on the main thread.
        versionText.value = spannable
    }

    fun loadTerms() {
        val base = AppContextHolder.getString(R.string.b_c)
        val termsSpannable = linkify(base)
        termsText.value = termsSpannable
    }

    fun loadPrivacy() {
        val base = AppContextHolder.getString(R.string.mt)
        val spannable = linkify(base)
        privacyText.value = spannable
    }

    private fun applySpan(
        builder: SpannableStringBuilder,
        text: String,
        onClick: () -> Unit,
    ) {
        // indexOf matches only the first occurrence, so a target at 4 and again at 10 gets one
        // span covering 4 until 4 plus its length.
        val start = builder.indexOf(text)
        if (start == -1) return

        // With exclusive edges, text typed at either boundary later does not stretch the span.
        builder.setSpan(
            UnderlineClickSpan(onClick),
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun applyHighlightSpan(
        builder: SpannableStringBuilder,
        text: String,
        onClick: () -> Unit,
    ) {
        val start = builder.indexOf(text)
        if (start == -1) return

        builder.setSpan(
            HighlightClickSpan(onClick),
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    /**
     * Each pass styles only the first match of its target, and an absent target leaves the text
     * unchanged.
     */
    fun linkify(raw: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(raw)
        // The event is reported before the bug report is sent.
        applyHighlightSpan(builder, StringDecoder.decryptString(byteArrayOf(), 180)) {
            EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 185))
            FeedbackSender.sendBugReport()
        }
        applyHighlightSpan(builder, Base64Decryptor.decodeString(byteArrayOf(), 176)) {
            EventReporter.sendMessage(StringDecoder.decryptString(byteArrayOf(), 217))
            FeedbackSender.sendEmailFeedback()
        }
        return builder
    }

    class UnderlineClickSpan(
        private val action: () -> Unit,
    ) : android.text.style.ClickableSpan() {

        override fun onClick(widget: android.view.View) {
            action.invoke()
        }

        override fun updateDrawState(ds: android.text.TextPaint) {
            super.updateDrawState(ds)
            // parseColor throws IllegalArgumentException if the decoded value is not a valid color
            // string.
            ds.color = android.graphics.Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 76))
            ds.isUnderlineText = true
        }
    }

    class HighlightClickSpan(
        private val action: () -> Unit,
    ) : android.text.style.ClickableSpan() {

        override fun onClick(widget: android.view.View) {
            // Suppress the default selection highlight on tap
            if (widget is android.widget.TextView) {
                widget.highlightColor = 0
            }
            action.invoke()
        }

        override fun updateDrawState(ds: android.text.TextPaint) {
            super.updateDrawState(ds)
            // The primary color is resolved again on every draw, so it follows the current theme.
            ds.color = ThemeColorResolver.getPrimaryColor(AppContextHolder.getContext())
            ds.isUnderlineText = true
        }
    }
}
