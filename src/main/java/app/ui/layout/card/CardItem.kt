/*
 * Holds the data for one card: identity and content are fixed in the constructor, while span
 * count, click listener, child provider, scroll offset and note are mutable state set afterwards.
 * Extra values of any type sit in a map that is created only on the first putExtra. Field labels
 * for toString and the companion's label strings come from calls to Base64Decryptor and
 * StringDecoder rather than literals.
 */
package app.ui.layout.card

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.model.AdCallback
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

/**
 * As a data class, equals, hashCode and copy use only these nine constructor values, so the anchor
 * view and bitmap are compared with their own equals.
 */
data class CardItem(
    val itemId: Int,
    val title: String,
    val subtitle: String,
    val anchorView: View,
    val position: Int,
    val tags: List<String>?,
    val caption: String,
    val footer: String,
    val thumbnail: Bitmap?
) {
    /**
     * Properties declared in the body are left out of equals, hashCode and copy, so two cards that
     * differ only here compare equal.
     */
    var spanCount: Int = 0
    var clickListener: View.OnClickListener? = null
    var childProvider: AdCallback<ViewGroup, List<View>>? = null
    var scrollOffset: Int = 0
    /**
     * Stays null until the first putExtra, so getExtra returns null both for a key that was never
     * stored and when nothing was ever stored.
     */
    private var extras: MutableMap<String, Any>? = null
    var note: String = ""

    fun getExtra(key: String): Any? = extras?.get(key)

    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = HashMap()
        }
        // Storing under an existing key replaces the earlier value.
        extras!![key] = value
    }

    companion object {
        @JvmField
        val LABEL_1 = Base64Decryptor.decodeString(byteArrayOf(), 133)
        @JvmField
        val LABEL_2 = StringDecoder.decryptString(byteArrayOf(), 241)
        @JvmField
        val LABEL_3 = StringDecoder.decryptString(byteArrayOf(), 193)
        @JvmField
        val LABEL_4 = Base64Decryptor.decodeString(byteArrayOf(), 153)
        @JvmField
        val LABEL_5 = Base64Decryptor.decodeString(byteArrayOf(), 3)
        @JvmField
        val LABEL_6 = StringDecoder.decryptString(byteArrayOf(), 213)
        @JvmField
        val LABEL_7 = StringDecoder.decryptString(byteArrayOf(), 94)
        @JvmField
        val LABEL_8 = Base64Decryptor.decodeString(byteArrayOf(), 68)
        @JvmField
        val LABEL_9 = StringDecoder.decryptString(byteArrayOf(), 84)
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_2 = 2
        const val VIEW_TYPE_3 = 3
        const val VIEW_TYPE_4 = 4
    }

    /**
     * Writes a label before each of the nine constructor fields in declaration order, then passes
     * the builder to StringBuilderHelper.appendAndBuild for the final string; body properties are
     * not shown.
     */
    override fun toString(): String {
        // Field labels are kept encoded and decoded at runtime
        val sb = StringBuilder()
        // Same arguments as LABEL_4, but decoded again on every call.
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 153)).append(itemId)
        sb.append(StringDecoder.decryptString(byteArrayOf(), 228)).append(title)
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 77)).append(subtitle)
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 72)).append(anchorView)
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 143)).append(position)
        sb.append(StringDecoder.decryptString(byteArrayOf(), 114)).append(tags)
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 62)).append(caption)
        sb.append(StringDecoder.decryptString(byteArrayOf(), 156)).append(footer)
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 4)).append(thumbnail)
        return StringBuilderHelper.appendAndBuild(byteArrayOf(-39), 222, sb)
    }
}
