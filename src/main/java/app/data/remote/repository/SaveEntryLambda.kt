/*
 * Serializes the held ApiResponse of TrackingEvent to JSON and writes it to CacheStore under a
 * decoded key.
 */
package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder

class SaveEntryLambda(
    private val response: ApiResponse<app.config2.TrackingEvent>,
) {
    fun save(): Boolean {
        val json = JsonUtils.toJson2(response)
        // A null or empty serialization writes nothing, and save returns false so the caller can
        // tell.
        return if (json != null && json.isNotEmpty()) {
            CacheStore.putString(StringDecoder.decryptString(byteArrayOf(), 48), json)
            true
        } else false
    }
}
