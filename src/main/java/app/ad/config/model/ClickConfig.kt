/*
 * Holds click settings that Gson fills from the annotated JSON keys, and renders them as text.
 */
package app.ad.config.model

import com.strings.codec.runtime.StringDecoder
import com.google.gson.annotations.SerializedName as FieldKey
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default, for example
 * hideClicks stays 5.
 */
data class ClickConfig(
    @FieldKey("laun_extra")
    var launchExtra : Int = 0,
    @FieldKey("hide_clicks")
    var hideClicks : Int = 5,
    @FieldKey("click_beha")
    var clickBehavior : String = Base64Decryptor.decodeString(byteArrayOf(),195)
) {
    /**
     * Appends a decoded label before each field, then hands the builder, clickBehavior and ')' to
     * the helper.
     */
    override fun toString(): String = StringBuilderHelper.appendAndBuild(StringBuilder().append(Base64Decryptor .decodeString(byteArrayOf(),198)).append(launchExtra).append(StringDecoder.decryptString(byteArrayOf(),110)).append
        (hideClicks).append(
        Base64Decryptor.decodeString(byteArrayOf(), 95)
    ), clickBehavior, ')')
}
