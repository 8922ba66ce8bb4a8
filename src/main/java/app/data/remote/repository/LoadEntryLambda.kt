package app.data.remote.repository

import app.cache2.CacheStore
import app.crypto.Base64Decryptor
import app.model.message.ApiResponse
import app.network.JsonUtils

class LoadEntryLambda {
    fun load(): ApiResponse<app.config2.DelayConfig>? {
        val j = CacheStore.getString(Base64Decryptor.decodeString(byteArrayOf(), 150))
        return if (j.isNotEmpty()) {
            JsonUtils.fromJsonWithType(j, LoadEntryTypeToken().type)
        } else null
    }
}
