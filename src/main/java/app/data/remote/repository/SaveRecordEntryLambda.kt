/*
 * Serializes the held ApiResponse of RemoteConfig to JSON and stores it in CacheStore under a
 * Base64Decryptor-decoded key.
 */
package app.data.remote.repository

import app.cache2.CacheStore
import app.model.message.ApiResponse
import app.network.JsonUtils

class SaveRecordEntryLambda(
    private val response: ApiResponse<app.config2.RemoteConfig>,
) {
    fun saveRecord(): Boolean {
        val json = JsonUtils.toJson2(response)
        // saveRecord returns true only after a non-empty JSON string has been written.
        return if (json != null && json.isNotEmpty()) {
            CacheStore.putString(app.crypto.Base64Decryptor.decodeString(byteArrayOf(), 34), json)
            true
        } else false
    }
}
