/*
 * Stores a TimeSnapshot as one pipe-delimited string in KeyValueFacade, using the caller's raw
 * argument as the key. parse reads that key and returns a filled TimeSnapshot, or null when the
 * text is empty, has the wrong field count or has a non-numeric field. save writes the three
 * fields in the same order that parse reads them back. Both methods log each step through
 * TokenHolder.debug.
 */
package app.sync.timing

import app.network.TokenHolder
import app.logging.TaggedLogger
import app.prefs2.KeyValueFacade
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

object SyncStateCodec {

    @JvmField
    val label = StringDecoder.decryptString(byteArrayOf(), 165)

    @JvmField
    val storeName = Base64Decryptor.decodeString(byteArrayOf(), 36)

    @JvmField
    val keyName = Base64Decryptor.decodeString(byteArrayOf(), 6)

    private val tag = StringDecoder.decryptString(byteArrayOf(), 219)

    /**
     * Returns null instead of throwing for bad input. For example, "5|1700|42" yields timestamp 5,
     * wallTime 1700 and elapsedRealtime 42, while "5|1700" fails the size check.
     */
    fun parse(raw: String): TimeSnapshot? {
        val logger = TokenHolder
        logger.debug(
            Base64Decryptor.decodeString(byteArrayOf(), 180),
            StringBuilderHelper.formatText(byteArrayOf(), 241, StringBuilder(), raw)
        )
        // A missing key falls back to the default, so it takes the same early-return path as
        // stored empty text.
        val data = KeyValueFacade.getString(raw, "")
        logger.debug(
            StringDecoder.decryptString(byteArrayOf(), 51),
            StringBuilderHelper.formatText(byteArrayOf(), 103, StringBuilder(), data)
        )
        if (data.isEmpty()) {
            logger.debug(
                StringDecoder.decryptString(byteArrayOf(), 81),
                StringDecoder.decryptString(byteArrayOf(), 213)
            )
            return null
        }
        // Stored as "timestamp|wallTime|elapsedRealtime"
        val parts = data.split("|")
        // Extra separators are rejected, not truncated: "1|2|3|4" splits into four parts and
        // returns null.
        if (parts.size != 3) {
            logger.debug(
                StringDecoder.decryptString(byteArrayOf(), 101),
                StringBuilderHelper.formatCount(
                    byteArrayOf(), 107,
                    StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 33)).append(parts.size)
                )
            )
            return null
        }
        val timestamp = parts[0].toLongOrNull()
        val wallTime = parts[1].toLongOrNull()
        val elapsed = parts[2].toLongOrNull()
        // toLongOrNull gives null for blank text, stray spaces or values outside the Long range,
        // so any such field ends the parse.
        if (timestamp == null || wallTime == null || elapsed == null) {
            logger.debug(
                StringDecoder.decryptString(byteArrayOf(), 112),
                Base64Decryptor.decodeString(byteArrayOf(), 34)
            )
            return null
        }
        val result = TimeSnapshot().also {
            it.timestamp = timestamp
            it.wallTime = wallTime
            it.elapsedRealtime = elapsed
        }
        logger.debug(
            StringDecoder.decryptString(byteArrayOf(), 151),
            StringDecoder.decryptString(byteArrayOf(), 153) + result
        )
        return result
    }

    /**
     * The serialized order must stay timestamp, wallTime, elapsedRealtime to match parse's indices
     * 0, 1 and 2. Reordering only one side would silently swap the values. The result is always
     * true, because putString's outcome is not checked.
     */
    fun save(raw: String, snapshot: TimeSnapshot): Boolean {
        val logger = TokenHolder
        val title = StringDecoder.decryptString(byteArrayOf(), 243)
        val builder = StringBuilder()
        StringBuilderHelper.appendText(byteArrayOf(), 232, builder, raw)
        logger.debug(
            title,
            builder
                .append(StringDecoder.decryptString(byteArrayOf(), 139))
                .append(snapshot)
                .toString()
        )
        val serialized = "${snapshot.timestamp}|${snapshot.wallTime}|${snapshot.elapsedRealtime}"
        KeyValueFacade.putString(raw, serialized)
        return true
    }
}
