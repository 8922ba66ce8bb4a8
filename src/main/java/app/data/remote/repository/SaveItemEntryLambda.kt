package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder

class SaveItemEntryLambda(
    private val response: ApiResponse<app.config2.RemoteConfig2>,
) {
    fun saveItem(): Boolean {
        val j = JsonUtils.toJson2(response)
        return if (j != null && j.isNotEmpty()) {
            CacheStore.putString(StringDecoder.decryptString(byteArrayOf(), 152), j)
            true
        } else false
    }
}
