/*
 * Reads a JSON string from CacheStore under a decoded key and parses it into an ApiResponse of
 * DelayConfig.
 */
package app.data.remote.repository

import app.cache2.CacheStore
import app.crypto.Base64Decryptor
import app.model.message.ApiResponse
import app.network.JsonUtils

class LoadEntryLambda {
    fun load(): ApiResponse<app.config2.DelayConfig>? {
        val json = CacheStore.getString(Base64Decryptor.decodeString(byteArrayOf(), 150))
        // An empty cached string yields null without attempting to parse.
        return if (json.isNotEmpty()) {
            JsonUtils.fromJsonWithType(json, LoadEntryTypeToken().type)
        } else null
    }
}
