/*
 * Persists a single long timestamp in the default MMKV store and reads 0 when nothing is stored.
 * One lazily created instance is shared by every caller.
 */
package app.startup2

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * Thin wrapper for timestamp persistence via MMKV.
 */
class TimestampStore private constructor() {

    /**
     * The non-null assertion throws if MMKV returns no default store.
     */
    private val store: MMKV = MMKV.defaultMMKV()!!

    var timestamp: Long
        get() = store.decodeLong(StringDecoder.decryptString(byteArrayOf(), 175), 0L)
        set(value) {
            store.encode(Base64Decryptor.decodeString(byteArrayOf(), 121), value)
        }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimestampStore() }
        val instance: TimestampStore by instanceLazy
    }
}
