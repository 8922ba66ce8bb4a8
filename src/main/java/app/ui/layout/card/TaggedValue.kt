/*
 * Pairs a generic value with a LinkStatus owner and a tag that defaults to empty, so equality and
 * copy cover all three fields.
 */
package app.ui.layout.card

import app.page.state.holder.LinkStatus
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

data class TaggedValue<T>(
    val value: T,
    val owner: LinkStatus,
    val tag: String = ""
) {
    /**
     * Labels each field, and StringBuilderHelper.appendAndFinish produces the result.
     */
    override fun toString(): String {
        // Field labels are kept encoded and decoded at runtime
        val sb = StringBuilder()
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 90)).append(value)
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 136)).append(owner)
        sb.append(StringDecoder.decryptString(byteArrayOf(), 93)).append(tag)
        return StringBuilderHelper.appendAndFinish(byteArrayOf(), 178, sb)
    }
}
