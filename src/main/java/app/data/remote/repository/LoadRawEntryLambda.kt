package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder

class LoadRawEntryLambda {
    fun loadRaw(): ApiResponse<app.config2.TrackingEvent>? {
        val j = CacheStore.getString(StringDecoder.decryptString(byteArrayOf(), 106))
        return if (j.isNotEmpty()) {
            JsonUtils.fromJsonWithType(j, LoadRawEntryTypeToken().type)
        } else null
    }
}
