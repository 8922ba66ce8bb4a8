/*
 * Wraps a status code, an optional message and an optional payload; factory methods build payload
 * results with status 0 or payload-less results defaulting to status 1.
 */
package app.model

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

data class Resource<T>(
    @get:JvmName("getStatusCode") var status: Int,
    @get:JvmName("getMessageText") var message: String? = null,
    @get:JvmName("getPayloadValue") var payload: T? = null
) {
    /**
     * True for results made by createWithPayload.
     */
    fun isIdle() = status == idleState


    companion object Factory {
        val idleState = 0
        val activeState = 1

        fun <T> createWithPayload(data: T): Resource<T> {
            return Resource(idleState, Base64Decryptor.decodeString(byteArrayOf(), 111), data)
        }

        /**
         * Payload stays null here.
         */
        fun <T> createWithStatus(status: Int = activeState, message: String? = StringDecoder.decryptString(byteArrayOf(), 195)): Resource<T> {
            return Resource(status, message)
        }
    }
}
