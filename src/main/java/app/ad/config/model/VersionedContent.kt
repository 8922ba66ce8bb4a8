package app.ad.config.model

import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as ooO0OoO_2

data class VersionedContent(
    @ooO0OoO_2("ver")
    private var _version: String = Base64Decryptor.decodeString(byteArrayOf(), 74),
    
    @ooO0OoO_2("content")
    private val _content: AdPlacementConfig?
) {
    fun getVersion(): String = _version
    fun setVersion(version: String) {
        _version = version
    }
    fun getContent(): AdPlacementConfig? = _content
}
