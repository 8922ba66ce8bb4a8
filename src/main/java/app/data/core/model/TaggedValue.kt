package app.data.core.model

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

/**
 * Represents a tagged value with a kind and optional label metadata.
 *
 * @param T The type wrapped by this value.
 * @property kind The kind indicator of the value.
 * @property label A label describing the value.
 * @property value The actual wrapped value.
 */
data class TaggedValue<T>(
    val kind: Int,
    val label: String? = null,
    val value: T? = null
) {
    override fun toString(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 255) +
                kind +
                StringDecoder.decryptString(byteArrayOf(), 250) +
                label +
                Base64Decryptor.decodeString(byteArrayOf(), 211) +
                value +
                ")"
    }

    companion object {
        const val UNSET_KIND = -1
        const val DEFAULT_KIND = UNSET_KIND + 1

        /**
         * Create a TaggedValue with specified kind and label.
         *
         * @param kind The kind indicator.
         * @param label An optional label.
         */
        fun <T> create(kind: Int = UNSET_KIND, label: String? = null): TaggedValue<T> =
            TaggedValue(kind, label)

        /**
         * Wrap a value with default metadata.
         *
         * @param value The value to wrap.
         */
        fun <T> wrap(value: T?): TaggedValue<T> =
            TaggedValue(DEFAULT_KIND, StringDecoder.decryptString(
                byteArrayOf(), 94), value)
    }
}
