/*
 * Data class pairing a CPU percentage string with a mutable list of per-core entries, using Gson
 * serialized-name annotations so the JSON keys stay fixed even if properties are renamed.
 */
package app.camera.characteristics

import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as FieldKey
import com.strings.codec.runtime.StringDecoder

data class CpuUsage(
    @field:FieldKey("cpuPercent")
    var cpuPercent: String = Base64Decryptor.decodeString(byteArrayOf(), 84),

    @field:FieldKey("coreRealTimeList")
    val coreRealTimeList: MutableList<CpuCore> = mutableListOf()
) {
    /**
     * The text is built from decoder results joined with cpuPercent and the list's own toString,
     * then closed with a parenthesis.
     */
    override fun toString(): String =
        Base64Decryptor.decodeString(byteArrayOf(), 5) + cpuPercent +
            StringDecoder.decode(byteArrayOf(), 233) + coreRealTimeList + ")"
}
