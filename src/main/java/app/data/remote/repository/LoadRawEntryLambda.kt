/*
 * Reads a JSON string from CacheStore under a decoded key and parses it into an ApiResponse of
 * TrackingEvent.
 */
package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder

class LoadRawEntryLambda {
    fun loadRaw(): ApiResponse<app.config2.TrackingEvent>? {
        val json = CacheStore.getString(StringDecoder.decryptString(byteArrayOf(), 106))
        // An empty cached string gives null, so callers must handle a missing entry.
        return if (json.isNotEmpty()) {
            JsonUtils.fromJsonWithType(json, LoadRawEntryTypeToken().type)
        } else null
    }
}
