/*
 * Turns a string key into a message by asking five nested groups in a fixed order and returning
 * the first non-null answer. Each group's resolve compares the key against labels produced by
 * Base64Decryptor or StringDecoder. On a match it returns the result of an ErrorMessages call;
 * otherwise it gives null so the next group is tried. Every group also keeps @JvmField strings
 * that are computed once, when that nested object is first initialized. Its resolve computes its
 * own labels afresh on each call. No mutable state is shared, so a result depends only on the key
 * and on what those decoders and ErrorMessages return.
 */
package app.config2

import app.crypto.Base64Decryptor
import app.resources.strings.locale.messages.errors.ErrorMessages
import com.strings.codec.runtime.StringDecoder

/**
 * Holds no state of its own. The nested objects are separate singletons, each initialized the
 * first time it is touched, so a lookup that stops early never initializes the later groups.
 */
object KeyResolver {

    // Asks each group of keys in turn; null when no group knows the key.
    fun resolve(key: String): String? {
        // Order decides precedence: if two groups would both match a key, only the earlier group's
        // message is returned. A miss costs every label in all five groups, 4 + 50 + 3 + 2 + 2 =
        // 61 decoder calls.
        return BasicKeyResolver.resolve(key)
            ?: ExtendedKeyResolver.resolve(key)
            ?: RareKeyResolver.resolve(key)
            ?: PairResolver.resolve(key)
            ?: ChoiceResolver.resolve(key)
    }

    object BasicKeyResolver {
        /**
         * These four fields run their decoder calls once, during the object initialization that
         * the first BasicKeyResolver.resolve call triggers. An exception thrown there surfaces as
         * an ExceptionInInitializerError, and later uses of the object then fail with
         * NoClassDefFoundError.
         */
        @JvmField val firstKey = StringDecoder.decryptString(byteArrayOf(-111), 158)
        @JvmField val secondKey = Base64Decryptor.decodeString(byteArrayOf(), 68)
        @JvmField val thirdKey = StringDecoder.decryptString(byteArrayOf(-77), 234)
        @JvmField val fourthKey = StringDecoder.decryptString(byteArrayOf(100), 56)

        fun resolve(key: String): String? {
            // Branch labels are evaluated top to bottom and compared with equals, stopping at the
            // first match. A key matching the third label therefore costs three decoder calls
            // here, and the ErrorMessages function is called only for the chosen branch.
            return when (key) {
                Base64Decryptor.decodeString(byteArrayOf(), 201) -> ErrorMessages.basicMessage1()
                Base64Decryptor.decodeString(byteArrayOf(), 54) -> ErrorMessages.basicMessage2()
                Base64Decryptor.decodeString(byteArrayOf(), 239) -> ErrorMessages.basicMessage3()
                // When no label equals the key, null is returned and KeyResolver.resolve moves on
                // to ExtendedKeyResolver.
                StringDecoder.decryptString(byteArrayOf(10), 39) -> ErrorMessages.basicMessage4()
                else -> null
            }
        }
    }

    object ExtendedKeyResolver {
        /**
         * The 47 fields are filled when ExtendedKeyResolver is first touched. Through
         * KeyResolver.resolve, that happens only after BasicKeyResolver returns null, so that
         * first miss also pays for 47 extra decoder calls before any label comparison.
         */
        @JvmField val matchKey01 = Base64Decryptor.decodeString(byteArrayOf(), 205)
        @JvmField val matchKey02 = StringDecoder.decryptString(byteArrayOf(-20), 29)
        @JvmField val matchKey03 = Base64Decryptor.decodeString(byteArrayOf(), 54)
        @JvmField val matchKey04 = Base64Decryptor.decodeString(byteArrayOf(), 163)
        @JvmField val matchKey05 = StringDecoder.decryptString(byteArrayOf(-23), 4)
        @JvmField val matchKey06 = Base64Decryptor.decodeString(byteArrayOf(), 97)
        @JvmField val matchKey07 = Base64Decryptor.decodeString(byteArrayOf(), 185)
        @JvmField val matchKey08 = StringDecoder.decryptString(byteArrayOf(-20), 204)
        @JvmField val matchKey09 = StringDecoder.decryptString(byteArrayOf(6, 55), 78)
        @JvmField val matchKey10 = StringDecoder.decryptString(byteArrayOf(27), 99)
        @JvmField val matchKey11 = Base64Decryptor.decodeString(byteArrayOf(), 138)
        @JvmField val matchKey12 = StringDecoder.decryptString(byteArrayOf(-33), 102)
        @JvmField val matchKey13 = StringDecoder.decryptString(byteArrayOf(-16), 204)
        @JvmField val matchKey14 = Base64Decryptor.decodeString(byteArrayOf(), 237)
        @JvmField val matchKey15 = StringDecoder.decryptString(byteArrayOf(-14), 236)
        @JvmField val matchKey16 = Base64Decryptor.decodeString(byteArrayOf(), 98)
        @JvmField val matchKey17 = Base64Decryptor.decodeString(byteArrayOf(), 225)
        @JvmField val matchKey18 = StringDecoder.decryptString(byteArrayOf(-5), 87)
        @JvmField val matchKey19 = Base64Decryptor.decodeString(byteArrayOf(), 155)
        @JvmField val matchKey20 = StringDecoder.decryptString(byteArrayOf(-9), 108)
        @JvmField val matchKey21 = StringDecoder.decryptString(byteArrayOf(-8), 228)
        @JvmField val matchKey22 = Base64Decryptor.decodeString(byteArrayOf(), 194)
        @JvmField val matchKey23 = StringDecoder.decryptString(byteArrayOf(106), 130)
        @JvmField val matchKey24 = Base64Decryptor.decodeString(byteArrayOf(), 189)
        @JvmField val matchKey25 = Base64Decryptor.decodeString(byteArrayOf(), 98)
        @JvmField val matchKey26 = Base64Decryptor.decodeString(byteArrayOf(), 5)
        @JvmField val matchKey27 = Base64Decryptor.decodeString(byteArrayOf(), 1)
        @JvmField val matchKey28 = Base64Decryptor.decodeString(byteArrayOf(), 96)
        @JvmField val matchKey29 = StringDecoder.decryptString(byteArrayOf(), 91)
        @JvmField val matchKey30 = Base64Decryptor.decodeString(byteArrayOf(), 153)
        @JvmField val matchKey31 = StringDecoder.decryptString(byteArrayOf(24, 41), 174)
        @JvmField val matchKey32 = Base64Decryptor.decodeString(byteArrayOf(), 38)
        @JvmField val matchKey33 = StringDecoder.decryptString(byteArrayOf(), 187)
        @JvmField val matchKey34 = Base64Decryptor.decodeString(byteArrayOf(), 193)
        @JvmField val matchKey35 = StringDecoder.decryptString(byteArrayOf(81, 98), 118)
        @JvmField val matchKey36 = StringDecoder.decryptString(byteArrayOf(-48, -30), 137)
        @JvmField val matchKey37 = Base64Decryptor.decodeString(byteArrayOf(), 71)
        @JvmField val matchKey38 = Base64Decryptor.decodeString(byteArrayOf(), 13)
        @JvmField val matchKey39 = StringDecoder.decryptString(byteArrayOf(), 212)
        @JvmField val matchKey40 = Base64Decryptor.decodeString(byteArrayOf(), 109)
        @JvmField val matchKey41 = StringDecoder.decryptString(byteArrayOf(), 50)
        @JvmField val matchKey42 = StringDecoder.decryptString(byteArrayOf(), 208)
        @JvmField val matchKey43 = Base64Decryptor.decodeString(byteArrayOf(), 39)
        @JvmField val matchKey44 = Base64Decryptor.decodeString(byteArrayOf(), 31)
        @JvmField val matchKey45 = StringDecoder.decryptString(byteArrayOf(), 250)
        @JvmField val matchKey46 = StringDecoder.decryptString(byteArrayOf(), 224)
        @JvmField val matchKey47 = Base64Decryptor.decodeString(byteArrayOf(), 23)

        /**
         * As an expression body, the when is the return value. Labels are rebuilt on every call
         * rather than read from the matchKey fields, so editing a matchKey initializer has no
         * effect on what this method matches; the branch label must be edited as well.
         */
        fun resolve(key: String): String? = when (key) {
            // Example trace: a key equal only to the fifth label costs labels one to five, five
            // decoder calls, before extendedMessage05 is returned. Added to BasicKeyResolver's
            // four misses, that is nine label decodes for the lookup.
            Base64Decryptor.decodeString(byteArrayOf(), 151) -> ErrorMessages.extendedMessage01()
            Base64Decryptor.decodeString(byteArrayOf(), 20) -> ErrorMessages.extendedMessage02()
            Base64Decryptor.decodeString(byteArrayOf(), 157) -> ErrorMessages.extendedMessage03()
            Base64Decryptor.decodeString(byteArrayOf(), 30) -> ErrorMessages.extendedMessage04()
            StringDecoder.decryptString(byteArrayOf(-121), 103) -> ErrorMessages.extendedMessage05()
            StringDecoder.decryptString(byteArrayOf(-80), 213) -> ErrorMessages.extendedMessage06()
            StringDecoder.decryptString(byteArrayOf(-69), 202) -> ErrorMessages.extendedMessage07()
            Base64Decryptor.decodeString(byteArrayOf(), 154) -> ErrorMessages.extendedMessage08()
            Base64Decryptor.decodeString(byteArrayOf(), 244) -> ErrorMessages.extendedMessage09()
            Base64Decryptor.decodeString(byteArrayOf(), 222) -> ErrorMessages.extendedMessage10()
            Base64Decryptor.decodeString(byteArrayOf(), 42) -> ErrorMessages.extendedMessage11()
            StringDecoder.decryptString(byteArrayOf(-126), 233) -> ErrorMessages.extendedMessage12()
            StringDecoder.decryptString(byteArrayOf(-69), 253) -> ErrorMessages.extendedMessage13()
            Base64Decryptor.decodeString(byteArrayOf(), 252) -> ErrorMessages.extendedMessage14()
            StringDecoder.decryptString(byteArrayOf(3), 174) -> ErrorMessages.extendedMessage15()
            StringDecoder.decryptString(byteArrayOf(116), 80) -> ErrorMessages.extendedMessage16()
            StringDecoder.decryptString(byteArrayOf(117), 128) -> ErrorMessages.extendedMessage17()
            StringDecoder.decryptString(byteArrayOf(118), 240) -> ErrorMessages.extendedMessage18()
            Base64Decryptor.decodeString(byteArrayOf(), 112) -> ErrorMessages.extendedMessage19()
            StringDecoder.decryptString(byteArrayOf(120), 208) -> ErrorMessages.extendedMessage20()
            StringDecoder.decryptString(byteArrayOf(121), 184) -> ErrorMessages.extendedMessage21()
            StringDecoder.decryptString(byteArrayOf(12), 227) -> ErrorMessages.extendedMessage22()
            Base64Decryptor.decodeString(byteArrayOf(), 108) -> ErrorMessages.extendedMessage23()
            Base64Decryptor.decodeString(byteArrayOf(), 28) -> ErrorMessages.extendedMessage24()
            Base64Decryptor.decodeString(byteArrayOf(), 227) -> ErrorMessages.extendedMessage25()
            StringDecoder.decryptString(byteArrayOf(), 204) -> ErrorMessages.extendedMessage26()
            Base64Decryptor.decodeString(byteArrayOf(), 15) -> ErrorMessages.extendedMessage27()
            StringDecoder.decryptString(byteArrayOf(81, 103), 182) -> ErrorMessages.extendedMessage28()
            Base64Decryptor.decodeString(byteArrayOf(), 103) -> ErrorMessages.extendedMessage29()
            Base64Decryptor.decodeString(byteArrayOf(), 122) -> ErrorMessages.extendedMessage30()
            StringDecoder.decryptString(byteArrayOf(-41, -18), 67) -> ErrorMessages.extendedMessage31()
            StringDecoder.decryptString(byteArrayOf(18, 35), 174) -> ErrorMessages.extendedMessage32()
            Base64Decryptor.decodeString(byteArrayOf(), 79) -> ErrorMessages.extendedMessage33()
            Base64Decryptor.decodeString(byteArrayOf(), 14) -> ErrorMessages.extendedMessage34()
            Base64Decryptor.decodeString(byteArrayOf(), 187) -> ErrorMessages.extendedMessage35()
            Base64Decryptor.decodeString(byteArrayOf(), 146) -> ErrorMessages.extendedMessage36()
            Base64Decryptor.decodeString(byteArrayOf(), 75) -> ErrorMessages.extendedMessage37()
            StringDecoder.decryptString(byteArrayOf(), 202) -> ErrorMessages.extendedMessage38()
            Base64Decryptor.decodeString(byteArrayOf(), 76) -> ErrorMessages.extendedMessage39()
            StringDecoder.decryptString(byteArrayOf(), 44) -> ErrorMessages.extendedMessage40()
            StringDecoder.decryptString(byteArrayOf(), 91) -> ErrorMessages.extendedMessage41()
            Base64Decryptor.decodeString(byteArrayOf(), 182) -> ErrorMessages.extendedMessage42()
            Base64Decryptor.decodeString(byteArrayOf(), 84) -> ErrorMessages.extendedMessage43()
            Base64Decryptor.decodeString(byteArrayOf(), 89) -> ErrorMessages.extendedMessage44()
            Base64Decryptor.decodeString(byteArrayOf(), 20) -> ErrorMessages.extendedMessage45()
            StringDecoder.decryptString(byteArrayOf(), 185) -> ErrorMessages.extendedMessage46()
            StringDecoder.decryptString(byteArrayOf(), 72) -> ErrorMessages.extendedMessage47()
            StringDecoder.decryptString(byteArrayOf(26, 43), 99) -> ErrorMessages.extendedMessage48()
            Base64Decryptor.decodeString(byteArrayOf(), 249) -> ErrorMessages.extendedMessage49()
            // Reached only after all 50 labels fail. Because matching stops at the first equal
            // label, a key that produces the same string as an earlier label always gets that
            // earlier label's message.
            StringDecoder.decryptString(byteArrayOf(), 52) -> ErrorMessages.extendedMessage50()
            else -> null
        }
    }

    object RareKeyResolver {
        /**
         * These three decoder calls run once, the first time RareKeyResolver is touched. Via
         * KeyResolver.resolve, that needs both earlier groups to miss.
         */
        @JvmField val firstKey = Base64Decryptor.decodeString(byteArrayOf(), 182)
        @JvmField val secondKey = Base64Decryptor.decodeString(byteArrayOf(), 109)
        @JvmField val thirdKey = StringDecoder.decryptString(byteArrayOf(), 132)

        /**
         * Three labels are checked in order; a miss returns null, handing the key to PairResolver.
         */
        fun resolve(key: String): String? = when (key) {
            StringDecoder.decryptString(byteArrayOf(), 161) -> ErrorMessages.rareMessage1()
            StringDecoder.decryptString(byteArrayOf(), 207) -> ErrorMessages.rareMessage2()
            StringDecoder.decryptString(byteArrayOf(-64, -15), 198) -> ErrorMessages.rareMessage3()
            else -> null
        }
    }

    object PairResolver {
        /**
         * Initialized once, when PairResolver is first touched. An error thrown by the decoder
         * here makes every later lookup that reaches this group throw.
         */
        @JvmField val firstKey = StringDecoder.decryptString(byteArrayOf(-113, -66), 255)
        @JvmField val secondKey = Base64Decryptor.decodeString(byteArrayOf(), 151)

        /**
         * Only two labels: a key matching either gets pairMessage1 or pairMessage2, checked in
         * that order. Anything else falls through to ChoiceResolver.
         */
        fun resolve(key: String): String? = when (key) {
            Base64Decryptor.decodeString(byteArrayOf(), 9) -> ErrorMessages.pairMessage1()
            Base64Decryptor.decodeString(byteArrayOf(), 80) -> ErrorMessages.pairMessage2()
            else -> null
        }
    }

    object ChoiceResolver {
        /**
         * Both fields are decoded once, at first use of ChoiceResolver, never per call.
         */
        @JvmField val firstKey = Base64Decryptor.decodeString(byteArrayOf(), 184)
        @JvmField val secondKey = Base64Decryptor.decodeString(byteArrayOf(), 84)

        /**
         * As the last group, its null is the final answer of KeyResolver.resolve. A key reaching
         * here has already failed 4 + 50 + 3 + 2 = 59 labels, and this group adds at most two more
         * decoder calls.
         */
        fun resolve(key: String): String? = when (key) {
            Base64Decryptor.decodeString(byteArrayOf(), 89) -> ErrorMessages.choiceMessage1()
            Base64Decryptor.decodeString(byteArrayOf(), 104) -> ErrorMessages.choiceMessage2()
            else -> null
        }
    }
}
