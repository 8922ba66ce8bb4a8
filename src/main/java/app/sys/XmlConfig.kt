package app.sys

import android.content.Context
import app.databinding.generated.EventLogger
import app.startup.base.AppContextHolder
import guard.strings.cipher.core.impl.StringCipher
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Parses a flat, single-root XML file into `key`/`value` [Entry] records.
 *
 * For each element nested directly under the root, the element's *last* text node
 * becomes its `value`, and elements with no text yield an empty string. Only the
 * root's direct children are read — deeper nesting is skipped.
 *
 * Subclasses supply the input stream and define:
 *  - [rootTag]    — the required root element name.
 *  - [openStream] — the source of the XML document.
 *
 * Call [load] before reading values via [getValue]; [getEntries] loads on demand.
 */
abstract class XmlConfig {

    companion object {
        /**
         * An XML config that parses the file at [assetPath] in the APK assets,
         * requiring document element [rootTag].
         */
        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlConfig =
            AssetXmlConfig(assetPath, rootTag)
    }

    data class Entry(var key: String, var value: String)

    private var entries: List<Entry> = ArrayList()
    private val entriesByKey = HashMap<String, Entry>(16)

    abstract val rootTag: String

    /** Opens the file backing this config. Called once per [load]. */
    abstract fun openStream(): InputStream

    /** Convenience Context accessor for subclasses that need to open resources. */
    val context: Context get() = AppContextHolder.getContext()

    /** Parses the underlying file and replaces the cached entries. Throws on I/O or XML errors. */
    fun load() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(StringCipher.decrypt(byteArrayOf(), 105), false)
        openStream().use { stream ->
            InputStreamReader(stream, StringCipher.decrypt(byteArrayOf(), 251)).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG) { }
                val parsed = parseEntries(parser)
                synchronized(this) {
                    entries = parsed
                    entriesByKey.clear()
                    for (e in parsed) entriesByKey[e.key] = e
                }
            }
        }
    }

    fun getValue(key: String): String {
        val entry = entriesByKey[key] ?: return ""
        return entry.value ?: ""
    }

    fun getEntries(): List<Entry> {
        if (entries.isEmpty()) {
            try {
                // A failed load is logged; whatever is cached (initially empty) is returned.
                load()
            } catch (e: Exception) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 194)).append(rootTag)
                EventLogger.logError(e, StringBuilderHelper.appendDecoded(byteArrayOf(), 195, builder))
            }
        }
        return entries
    }

    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)

        val out = ArrayList<Entry>()
        var currentEntry: Entry? = null
        while (true) {
            if (parser.next() == XmlPullParser.END_TAG && parser.name == rootTag) break
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // 직전 키안에 텍스트가 없이 자식태그가 있는 경우.. 자식태그 skip..
                    if (currentEntry != null) {
                        skipElement(parser)
                    }
                    currentEntry = Entry(parser.name, "")
                }
                XmlPullParser.TEXT -> {
                    currentEntry?.value = parser.text ?: ""
                }
                XmlPullParser.END_TAG -> {
                    currentEntry?.let { out.add(it) }
                    currentEntry = null
                }
            }
        }
        return out
    }

    private fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /** [XmlConfig] backed by an APK asset. */
    class AssetXmlConfig(
        private val assetPath: String,
        override val rootTag: String
    ) : XmlConfig() {
        override fun openStream(): InputStream = context.assets.open(assetPath)
    }
}
