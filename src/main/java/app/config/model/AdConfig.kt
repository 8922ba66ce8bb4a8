/*
 * Holds ad settings mapped from JSON by Gson's SerializedName keys, plus read-only accessors
 * derived from them. Most fields are strings, and the derived getters turn them into ints or flags
 * on every read, each with its own fallback. The two nested parameter objects and the plain
 * strings are independent of one another. toString joins selected fields with labels through
 * ParamBuilder.finish.
 */
package app.config.model

import FormatPackage.ParamBuilder
import com.google.gson.annotations.SerializedName as FieldKey
import com.google.gson.annotations.SerializedName as FieldAlias
import app.crypto.Base64Decryptor
import app.host.fragment.model.AppIdParams
import app.host.fragment.model.AuthParams
import com.strings.codec.runtime.StringDecoder

class AdConfig {
    /**
     * The setter is private, so other code cannot replace ttConfig or baiduConfig, but Gson writes
     * backing fields by reflection and can still fill them from JSON; each stays null when its key
     * is absent.
     */
    @FieldKey("tt")
    var ttConfig: AppIdParams? = null
        private set

    @FieldKey("baidu")
    var baiduConfig: AuthParams? = null
        private set

    @FieldKey("sdkType")
    var sdkType = ""

    /**
     * The default is decoded when an AdConfig is constructed. Gson builds the object through the
     * no-argument constructor, so this value survives whenever the JSON lacks the key.
     */
    @FieldKey("useNewsAd")
    var useNewsAd: String = StringDecoder.decryptString(byteArrayOf(), 20)

    @FieldKey("newsFirstAd")
    var newsFirstAd: String = Base64Decryptor.decodeString(byteArrayOf(), 217)

    @FieldKey("newsAdInterval")
    var newsAdInterval: String = StringDecoder.decryptString(byteArrayOf(), 241)

    @FieldKey("newsFont")
    var newsFont: String = Base64Decryptor.decodeString(byteArrayOf(), 43)

    @FieldKey("appid")
    var appid = ""

    @FieldKey("code")
    var code = ""

    @FieldKey("appkey")
    var appkey = ""

    @FieldKey("list_msg")
    var listMsg = ""

    /**
     * FieldAlias is the same SerializedName annotation imported under another name, so s1 and t1
     * map to JSON keys exactly like the FieldKey fields.
     */
    @FieldAlias("s1")
    var s1 = ""

    @FieldAlias("t1")
    var t1 = ""

    @FieldKey("video_back")
    var videoBack = ""

    @FieldKey("video_base")
    var videoBase = ""

    @FieldKey("related_msg")
    var relatedMsg = ""

    /**
     * Any string that is not a plain integer falls back to 3. For example, "5" gives 5, while
     * "abc", "" and " 5" (with a leading space) all give 3.
     */
    val newsAdIntervalAsInt: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    /**
     * The fallback here is 1, not 3, so an empty newsFont reads as 1.
     */
    val newsFontAsInt: Int
        get() = newsFont.toIntOrNull() ?: 1

    val newsFirstAdAsInt: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    /**
     * The comparison is exact and case-sensitive. The expected value is decoded again on every
     * read, and the two getters below work the same way.
     */
    val isSdkTypeOne: Boolean
        get() = sdkType == Base64Decryptor.decodeString(byteArrayOf(), 8)

    val isSdkTypeTwo: Boolean
        get() = sdkType == StringDecoder.decryptString(byteArrayOf(), 254)

    val isSdkTypeThree: Boolean
        get() = sdkType == StringDecoder.decryptString(byteArrayOf(), 201)
            /**
     * 开关打开
     */
    val isUseNewsAd: Boolean get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * to string
     */
    override fun toString(): String {
        // Labels and values are appended in a fixed order. The builder, newsFont and a closing ']'
        // then go to ParamBuilder.finish, whose return value is the string produced.
        return ParamBuilder.finish(
            StringBuilder()
                .append(Base64Decryptor.decodeString(byteArrayOf(), 52))
                .append(sdkType)
                .append(StringDecoder.decryptString(byteArrayOf(), 47))
                .append(appid)
                .append(StringDecoder.decryptString(byteArrayOf(), 71))
                .append(useNewsAd)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 67))
                .append(newsFirstAd)
                .append(StringDecoder.decryptString(byteArrayOf(), 26))
                .append(newsAdInterval)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 254)),
            newsFont,
            ']'
        )
    }

    companion object {
        @JvmField
        val CONST_A = StringDecoder.decryptString(byteArrayOf(), 71)
        @JvmField
        val CONST_B = StringDecoder.decryptString(byteArrayOf(), 132)
        @JvmField
        val CONST_C = StringDecoder.decryptString(byteArrayOf(), 105)

        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp1() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp2() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp3() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp4() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp5() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp6() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp7() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp8() = Unit
        @Deprecated("no use")
        @JvmStatic
        fun deprecatedNoOp9() = Unit
    }
}
