package app.files

import android.content.Context

/**
 * Whether the user has agreed to an agreement, kept in the app's preferences.
 */
class AgreementItem private constructor(private val key: String) {

    /** The preference key of this agreement. */
    fun agreementKey(): String = key

    fun hasAgreed(context: Context, key: String): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, false)

    companion object {
        private const val PREFERENCES = "agreement"

        /** The user agreement and privacy policy shown at first start. */
        @JvmField
        val payParams = AgreementItem("agreed")
    }
}
