package app.logging

import app.network.ProcessNames
import app.core.base.switcher.PrinterSwitcher
import app.crypto.text.concat.StringConcat
import com.strings.codec.runtime.StringDecoder

/**
 * PrefixedLogger - thin facade over [PrinterSwitcher].
 *
 * - Applies a prefix, optionally extended by a process-derived suffix, to every tag.
 * - Use [createPrefixHolder] to attach a per-instance prefix.
 *
 */
class PrefixedLogger : PrinterSwitcher<Printer>(), Printer {
    private var prefix: String = StringDecoder.decode(byteArrayOf(), 131)
    private var enabled: Boolean = false

    /**
     * Stores the enabled flag.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Update the prefix; if the process name has a suffix after a colon,
     * that suffix is appended to the prefix.
     */
    fun setPrefix(prefix: String) {
        val suffix = ProcessNames.getSuffixAfterColon(ProcessNames.getProcessName())
        this.prefix = if (suffix.isNullOrEmpty()) {
            prefix
        } else {
            StringConcat.concatDecoded(byteArrayOf(), 97, StringConcat.builderOf(prefix), suffix)
        }
    }

    /**
     * Create a [TaggedLogger] whose tag starts as [initialPrefix] and can be changed later.
     */
    fun createPrefixHolder(initialPrefix: String): TaggedLogger {
        return object : TaggedLogger() {
            private var prefix: String = initialPrefix
            override var tag: String
                get() = prefix
                set(value) {
                    prefix = value
                }
        }
    }

    /**
     * The current prefix.
     */
    fun getPrefix(): String = prefix

    /**
     * Whether logging is enabled.
     */
    fun isEnabled(): Boolean = enabled

    /**
     * Joins the current prefix with the given tag.
     */
    private fun prefixedTag(tag: String): String {
        val builder = StringBuilder().append(prefix)
        return StringConcat.joinDecoded(byteArrayOf(), 103, builder, tag)
    }

    override fun createDefaultPrinter(): Printer = AndroidLogPrinter()

    /**
     * Core log delegate applying the prefix to the tag and delegating to the current printer.
     */
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        currentPrinter().log(priority, prefixedTag(tag), message, throwable)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 242)

        private val instanceLazy: Lazy<PrefixedLogger> = lazy { PrefixedLogger() }

        @JvmStatic
        fun getInstance(): PrefixedLogger = instanceLazy.value

        @JvmStatic
        fun logger(): PrefixedLogger = getInstance()
    }
}
