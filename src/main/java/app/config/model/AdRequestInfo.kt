package app.config.model

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.google.gson.annotations.SerializedName as ooO0OoO_2

class AdRequestInfo {
    @ooO0OoO_2("dpId")
    var dpId: String = ""

    @ooO0OoO_2("url")
    var url: String = ""

    @ooO0OoO_2("taskid")
    var taskId: String = ""

    @ooO0OoO_2("model")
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
