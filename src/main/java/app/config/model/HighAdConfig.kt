/*
 * Holds Gson-mapped high-ad settings: an optional list of AppConfig.ConfigEntry styles and three
 * strings, whose constructed defaults stay whenever the JSON omits a key.
 */
package app.config.model

import com.google.gson.annotations.SerializedName as FieldKey
import com.strings.codec.runtime.StringDecoder

class HighAdConfig {
    @FieldKey("highAdStyle")
    var highAdStyles: List<AppConfig.ConfigEntry>? = null

    @FieldKey("minInterval")
    var minInterval: String? = StringDecoder.decryptString(byteArrayOf(), 47)

    /**
     * Unlike minInterval, this defaults to empty. Because the field is nullable, an explicit JSON
     * null can also be stored here.
     */
    @FieldKey("maxInterval")
    var maxInterval: String? = ""

    @FieldKey("highAdFas")
    var highAdFas: String = StringDecoder.decryptString(byteArrayOf(), 98)
}
