/*
 * Models a four-slot tab configuration that Gson fills from JSON, where each slot holds a TabEntry
 * of string settings named by the JSON keys on its fields. Entries compare and hash on four of
 * their five fields, so two entries that differ only in promoteId count as equal. The companion
 * strings are decoded once, when the class is first initialised.
 */
package app.config.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

class TabConfig {
    /**
     * The field: use-site target puts the annotation on the backing field, which is where Gson's
     * reflection reads it.
     */
    @field:JsonKey("tab4")
    var tab4: TabEntry? = null

    @field:JsonKey("tab1")
    var tab1: TabEntry? = null

    @field:JsonKey("tab2")
    var tab2: TabEntry? = null

    @field:JsonKey("tab3")
    var tab3: TabEntry? = null

    class TabEntry {

        @field:JsonKey("type")
        var type: String = ""

        @field:JsonKey("sdkType")
        var sdkType: String = ""

        @field:JsonKey("sdkAppid")
        var sdkAppid: String = ""

        @field:JsonKey("sdkCode")
        var sdkCode: String = ""

        @field:JsonKey("promoteld")
        var promoteId: String = ""

        // promoteId is not part of equality
        override fun equals(other: Any?): Boolean {
            return if (other is TabEntry) {
                val tab1 = other as? TabEntry
                // Compares type, sdkType, sdkAppid and sdkCode.
                type == tab1!!.type &&
                        sdkType == tab1.sdkType &&
                        sdkAppid == tab1.sdkAppid &&
                        sdkCode == tab1.sdkCode
            } else {
                // Any.equals is reference equality, so for an object that is not a TabEntry this
                // returns false.
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            // Hashes exactly the fields that equals compares, so equal entries get equal hashes;
            // e.g. type "a" with the other three empty gives 97*31*31*31 = 2889727.
            var result = type.hashCode()
            result = result * 31 + sdkType.hashCode()
            result = result * 31 + sdkAppid.hashCode()
            result = result * 31 + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Unlike equality, the text includes promoteId, and each value follows its own decoded
            // label.
            val builder = StringBuilder()
                .append(Base64Decryptor.decrypt(byteArrayOf(), 162)).append(type)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 93)).append(sdkType)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 176)).append(sdkAppid)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 1)).append(sdkCode)
                .append(StringDecoder.decode(byteArrayOf(), 76)).append(promoteId)
            // The finished builder and one more decoded piece go to
            // StringBuilderHelper.appendDecoded, and its return value is the string result.
            return StringBuilderHelper.appendDecoded(byteArrayOf(), 117, builder)
        }
    }

    companion object {
        @JvmField val TAB_TAG: String = Base64Decryptor.decrypt(byteArrayOf(), 31)
        @JvmField val TAB_LABEL: String = StringDecoder.decode(byteArrayOf(), 146)
        @JvmField val TAB_NAME: String = StringDecoder.decode(byteArrayOf(), 71)
        @JvmField val TAB_TITLE: String = StringDecoder.decode(byteArrayOf(), 21)
        @JvmField val TAB_MODE: String = Base64Decryptor.decrypt(byteArrayOf(), 180)
        @JvmField val TAB_KIND: String = StringDecoder.decode(byteArrayOf(), 110)
    }
}
