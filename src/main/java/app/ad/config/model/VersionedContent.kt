/*
 * Holds a Gson-mapped pair of a version string under "ver" and an optional AdPlacementConfig under
 * "content"; only the version can be replaced after construction.
 */
package app.ad.config.model

import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName

data class VersionedContent(
    @SerializedName("ver")
    private var _version: String = Base64Decryptor.decodeString(byteArrayOf(), 74),
    
    @SerializedName("content")
    private val _content: AdPlacementConfig?
) {
    fun getVersion(): String = _version
    fun setVersion(version: String) {
        _version = version
    }
    fun getContent(): AdPlacementConfig? = _content
}
