/*
 * Turns a byte count into a short readable string. It picks a scale by comparing the count against
 * powers of 1024 and formats the scaled value with a decoded pattern. Text is appended through
 * StringBuilderHelper, and one more piece is added when includeUnits is true.
 */
package app.data.usage

import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper

object ByteFormatter {
    private fun formatFloat(value: Float): String {
        return String.format(Base64Decryptor.decodeString(byteArrayOf(), 221), value)
    }
    fun format(bytes: Long, includeUnits: Boolean = false): String {
        var formatted = when {
            // Counts under 1024 are returned unscaled, e.g. 512 gives "512".
            bytes < 1024 -> "$bytes"
            // For example, 2048 bytes gives 2048 / 1024f = 2.0 before formatting.
            bytes < 1024L * 1024L -> StringBuilderHelper.appendDecodedString(
                byteArrayOf(), 1, StringBuilder().append(formatFloat(bytes / 1024f))
            )
            // The divisor 1.048576E6 equals 1024 * 1024, so 3,145,728 bytes scale to 3.0.
            bytes < 1024L * 1024L * 1024L -> StringBuilderHelper.appendDecryptedString(
                byteArrayOf(19, 81), 15, StringBuilder().append(formatFloat((bytes / 1.048576E6).toFloat()))
            )
            else -> StringBuilderHelper.appendDecryptedString(
                byteArrayOf(), 230, StringBuilder().append(formatFloat((bytes / 1.073741824E9).toFloat()))
            )
        }
        if (includeUnits) {
            formatted = StringBuilderHelper.appendDecryptedString(
                byteArrayOf(47, 124), 112, StringBuilderHelper.builderOf(formatted)
            )
        }
        return formatted
    }
}
