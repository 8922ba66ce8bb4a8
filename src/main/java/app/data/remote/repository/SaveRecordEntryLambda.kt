package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils

class SaveRecordEntryLambda(
    private val response: ApiResponse<app.config2.RemoteConfig>,
) {
    fun saveRecord(): Boolean {
        val j = JsonUtils.toJson2(response)
        return if (j != null && j.isNotEmpty()) {
            CacheStore.putString(app.crypto.Base64Decryptor.decodeString(byteArrayOf(), 34), j)
            true
        } else false
    }
}
