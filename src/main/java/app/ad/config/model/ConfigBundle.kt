/*
 * Groups a list of versioned content and lists of menu items keyed by string, with both fields
 * nullable.
 */
package app.ad.config.model

import com.strings.codec.runtime.StringDecoder
import com.google.gson.annotations.SerializedName as FieldKey

data class ConfigBundle(
    @FieldKey("tiwai_config")
    var tiwaiConfigs: List<VersionedContent>?,

    @FieldKey("materials")
    var materials: HashMap<String, List<MenuItem>>? = null
) {
    /**
     * Joins decoded labels with both fields; a null field prints as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 190) +
                tiwaiConfigs +
                StringDecoder.decryptString(byteArrayOf(), 211) +
                materials + ")"
    }
}
