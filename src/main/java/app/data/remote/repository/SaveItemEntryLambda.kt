/*
 * Serializes the held ApiResponse of RemoteConfig2 to JSON and writes it to CacheStore under a
 * decoded key.
 */
package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder

class SaveItemEntryLambda(
    private val response: ApiResponse<app.config2.RemoteConfig2>,
) {
    fun saveItem(): Boolean {
        val json = JsonUtils.toJson2(response)
        // A null or empty serialization skips the write, and saveItem returns false.
        return if (json != null && json.isNotEmpty()) {
            CacheStore.putString(StringDecoder.decryptString(byteArrayOf(), 152), json)
            true
        } else false
    }
}
