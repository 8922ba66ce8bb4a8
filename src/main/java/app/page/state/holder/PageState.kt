/*
 * Holds mutable state for one page entry, keyed by key: a lifecycle owner, several AdRenderer
 * references (page, current, next, previous), counters, a callback card, a lazily created
 * parameter map and a title. Callers read and assign the fields directly. putParam is the only
 * method that fills params, and toString builds its summary through StringBuilderHelper.build.
 */
package app.page.state.holder

import androidx.lifecycle.LifecycleOwner
import app.ui.layout.card.CardItem
import ads.loader.session.view.AdRenderer
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

/**
 * As a data class, equals, hashCode and copy use only the five constructor properties, so two
 * states that differ only in body fields such as currentPage, params or title compare equal.
 */
data class PageState(
    val key: String,
    var owner: LifecycleOwner? = null,
    var page: AdRenderer? = null,
    var timestamp: Long = 0,
    var retryCount: Int = 0,
) {
    var currentPage: AdRenderer? = null

    var nextPage: AdRenderer? = null

    var loadCount = 0

    var callback: CardItem? = null

    var previousPage: AdRenderer? = null

    var pageIndex = 0

    var position = 0

    var params: HashMap<String, String>? = null

    var title: String = ""

    /** Stores both values in [params] under two fixed parameter keys, creating the map on first use. */
    fun putParam(key: String, value: String) {
        if (params == null) {
            params = hashMapOf()
        }
        // Both puts use fixed keys, so a repeated call replaces the earlier key/value pair instead
        // of adding entries.
        params?.put(StringDecoder.decryptString(byteArrayOf(), 3), key)
        params?.put(Base64Decryptor.decodeString(byteArrayOf(), 77), value)
    }

    /**
     * owner and page are shown only as null or not null, body fields other than title and position
     * are left out, and position goes to StringBuilderHelper.build as a separate argument along
     * with ')'.
     */
    override fun toString(): String {
        return StringBuilderHelper
            .build(
                StringBuilder()
                    .append(Base64Decryptor.decodeString(byteArrayOf(), 176))
                    .append(key)
                    .append(Base64Decryptor.decodeString(byteArrayOf(), 85))
                    .append(owner != null)
                    .append(StringDecoder.decryptString(byteArrayOf(), 58))
                    .append(page != null)
                    .append(StringDecoder.decryptString(byteArrayOf(), 81))
                    .append(timestamp)
                    .append(Base64Decryptor.decodeString(byteArrayOf(), 124))
                    .append(retryCount)
                    .append(Base64Decryptor.decodeString(byteArrayOf(), 128))
                    .append(title)
                    .append(StringDecoder.decryptString(byteArrayOf(), 162)),
                position,
                ')'
            )
    }
}
