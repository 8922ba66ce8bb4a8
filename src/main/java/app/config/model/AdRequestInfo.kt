/*
 * Carries an ad request's dpId, url and task id as Gson-mapped fields, with a model field that
 * defaults to a decoded string.
 */
package app.config.model

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.google.gson.annotations.SerializedName

class AdRequestInfo {
    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskId: String = ""

    @SerializedName("model")
    var model: String = StringDecoder.decode(byteArrayOf(), 143)

    companion object {
        @JvmField
        val PRESET_FIRST: String = StringDecoder.decode(byteArrayOf(), 186)

        @JvmField
        val PRESET_SECOND: String = StringDecoder.decode(byteArrayOf(), 183)

        @JvmField
        val PRESET_THIRD: String = Base64Decryptor.decodeString(byteArrayOf(), 81)
    }
}
