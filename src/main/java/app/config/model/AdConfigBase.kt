/*
 * Gives ad-config subclasses a shared way to decide whether the configured ad type is valid.
 * isValidAdType picks one check according to FeatureFlags. Every check looks up a key in valueMap
 * through getValueOrDefault and compares the result with an expected value. Subclasses supply
 * loadConfig.
 */
package app.config.model

import app.crypto.Base64Decryptor
import app.flags.FeatureFlags
import com.strings.codec.runtime.StringDecoder

abstract class AdConfigBase {

    abstract fun loadConfig()

    /**
     * The first true branch wins. For example, if both isFirstFlag and isThirdFlag are true, only
     * matchesFirstType runs. The else branch uses the configured sdkType itself as the lookup key.
     */
    fun isValidAdType(): Boolean {
        return when {
            FeatureFlags.isFirstFlag() -> matchesFirstType()
            FeatureFlags.sdkTypes[0] == FeatureFlags.config.sdkType -> isSecondType()
            FeatureFlags.isThirdFlag() -> isThirdType()
            FeatureFlags.isFourthFlag() -> isFourthType()
            else -> getValueOrDefault(FeatureFlags.config.sdkType) == StringDecoder.decryptString(
                byteArrayOf(),
                216
            )
        }
    }

    fun matchesFirstType(): Boolean {
        return getValueOrDefault(StringDecoder.decryptString(byteArrayOf(), 138)) == Base64Decryptor.decodeString(
            byteArrayOf(),
            39
        )
    }

    fun isSecondType(): Boolean {
        return getValueOrDefault(StringDecoder.decryptString(byteArrayOf(), 194)) == StringDecoder.decryptString(
            byteArrayOf(),
            69
        )
    }

    fun isThirdType(): Boolean {
        return getValueOrDefault(Base64Decryptor.decodeString(byteArrayOf(), 250)) == Base64Decryptor.decodeString(
            byteArrayOf(),
            50
        )
    }

    fun isFourthType(): Boolean {
        return getValueOrDefault(StringDecoder.decryptString(byteArrayOf(), 69)) == Base64Decryptor.decodeString(
            byteArrayOf(),
            124
        )
    }

    // Falls back to the default when the key has no non-empty value
    fun getValueOrDefault(key: String): String {
        // A missing key and an empty value both take the default. With an empty valueMap, every
        // check compares that default against its own expected value.
        return valueMap[key].takeIf { !it.isNullOrEmpty() } ?: Base64Decryptor.decodeString(
            byteArrayOf(),
            29
        )
    }

    /**
     * linkedMapOf keeps insertion order, so the five pairs keep the order in which they are
     * written here.
     */
    val keyMap = linkedMapOf(
        Base64Decryptor.decodeString(
            byteArrayOf(),
            96
        ) to Base64Decryptor.decodeString(byteArrayOf(), 116),
        StringDecoder.decryptString(byteArrayOf(), 200) to Base64Decryptor.decodeString(
            byteArrayOf(),
            213
        ),
        StringDecoder.decryptString(byteArrayOf(), 46) to StringDecoder.decryptString(
            byteArrayOf(),
            115
        ),
        StringDecoder.decryptString(byteArrayOf(), 31) to StringDecoder.decryptString(
            byteArrayOf(),
            131
        ),
        StringDecoder.decryptString(byteArrayOf(), 242) to Base64Decryptor.decodeString(
            byteArrayOf(),
            40
        )
    )

    /**
     * valueMap starts empty, so every lookup returns the default until entries are put into it.
     */
    val valueMap = hashMapOf<String, String>()
    /**
     * This list is copied once during construction, after keyMap is initialised, so later changes
     * to keyMap do not show up in it.
     */
    val keyList = keyMap.keys.toList()


    /**
     * isFifthType uses the same lookup-and-compare pattern, but it is not one of the branches of
     * isValidAdType.
     */
    fun isFifthType(): Boolean {
        return getValueOrDefault(Base64Decryptor.decodeString(byteArrayOf(), 219)) == StringDecoder.decryptString(
            byteArrayOf(),
            62
        )
    }
}
