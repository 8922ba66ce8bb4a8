package app.rewrite

import app.bitmap.KeyValueStore
import app.logging2.Logger2
import app.crypto.Base64Decryptor
import app.support.text.format.TextBuilders
import com.strings.codec.runtime.StringDecoder

class Rewriter {
    private val replacements = HashMap<String, String>()

    fun replace(
        value: String,
        replacementDefinitions: String?,
        block: (replacement: String) -> Unit,
    ) {
        for (pattern in replacements.keys) {
            if (value.contains(pattern)) {
                val replacement = replacements[pattern] ?: ""

                if (replacement.isNotEmpty()) {
                    parseRules(replacementDefinitions)

                    lookupInstance().errorMessage(
                        TextBuilders.of(value).append(StringDecoder.decryptString(byteArrayOf(), 70))
                            .append(replacement).toString()
                    )
                    block(replacement)
                    return
                }
                // A matching pattern without a replacement ends the search
                break
            }
        }

        lookupInstance().warnMessage(
            TextBuilders.of(value).append(Base64Decryptor.decodeString(byteArrayOf(), 49)).toString()
        )
        block("")
    }

    // Only entries made of exactly two parts are stored; the rest are just logged
    private fun parseRules(rules: String?) {
        if (rules.isNullOrEmpty()) return

        val items = rules.split(StringDecoder.decryptString(byteArrayOf(), 162))
        for (rewrite in items) {
            val entry = rewrite.split(StringDecoder.decryptString(byteArrayOf(), 71))

            if (entry.size == 2) {
                KeyValueStore.putString3(entry[0], entry[1])
                lookupInstance().errorMessage(StringDecoder.decryptString(byteArrayOf(), 26) + entry)
            } else {
                lookupInstance().errorMessage(Base64Decryptor.decodeString(byteArrayOf(), 4) + entry + "]")
            }
        }
    }

    @Synchronized
    fun addReplacement(pattern: String, replacement: String): Rewriter {
        replacements[pattern] = replacement
        lookupInstance().errorMessage(StringDecoder.decryptString(byteArrayOf(), 11) + replacements)

        return resolve()
    }

    private fun lookupInstance(): Logger2.TagLogger {
        return Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 155))
    }

    companion object {
        // singleton
        fun resolve(): Rewriter {
            return lazyInstance.value
        }

        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Rewriter() }
    }
}
